/*
 * Shows aspect-ratio options as card rows, each with a ratio text, a start icon, a locked or
 * default background and an end icon that marks options for users who are not premium. Items are
 * copied in by setItems. The premium status is read from PurchaseManager on each bind, so
 * refresh() must be called after it changes for the end icons to update. A click passes both the
 * row position and the item bound to it.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.style2.AspectRatioConfig
import app.ui.base.BaseViewHolder
import app.ui.binding2.CardRowBinding
import billing.PurchaseManager
import res.DrawableIds

class OptionAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<AspectRatioConfig>()
    private var clickListener: ((Int, AspectRatioConfig) -> Unit)? = null

    fun refresh() {
        notifyDataSetChanged()
    }

    fun setItems(items: ArrayList<AspectRatioConfig>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ((Int, AspectRatioConfig) -> Unit)?) {
        clickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is OptionViewHolder) {
            holder.binding.root.setOnClickListener {
                // Both the index and the item are captured at bind time, so the listener needs no
                // lookup into the adapter's list.
                clickListener?.invoke(position, item)
            }
            holder.binding.rootLayout.background =
                holder.itemView.context.resources.getDrawable(
                    if (item.isLocked)
                        DrawableIds.optionLockedBackground
                    else DrawableIds.optionDefaultBackground, null
                )
            holder.binding.titleView.text = item.ratioText
            holder.binding.iconStart.setImageDrawable(
                holder.itemView.context.resources.getDrawable(
                    item.ratioLabelRes, null
                )
            )
            // Shown only for a visible option when the user is not premium: isVisible true with
            // premium false gives VISIBLE, while premium true hides it on every row.
            holder.binding.iconEnd.visibility =
                if (item.isVisible && !PurchaseManager.getInstance().isPremium)
                    View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardRowBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return OptionViewHolder(binding)
    }

    inner class OptionViewHolder(
        val binding: CardRowBinding
    ) : BaseViewHolder(binding)
}
