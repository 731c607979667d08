package nativead

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The list adapter that mixes native ads into another adapter's rows, as [config] places them. No native ad is
 * ever delivered here, so the list shows the wrapped adapter's rows, and follows its changes.
 */
class AdsAdapter(
    private val activity: Activity,
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val config: AdConfig,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            notifyItemRangeChanged(positionStart, itemCount, payload)
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyItemMoved(fromPosition, toPosition)
    }

    init {
        adapter.registerAdapterDataObserver(observer)
    }

    override fun getItemCount(): Int = adapter.itemCount

    override fun getItemViewType(position: Int): Int = adapter.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = adapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        adapter.onBindViewHolder(holder, position)

    /** Lets go of the wrapped adapter when the screen ends. */
    fun destroy() = adapter.unregisterAdapterDataObserver(observer)
}
