/*
 * Shows ThumbnailItem rows with a Glide-loaded, center-cropped image, a title and a count in
 * parentheses. setItems copies the given list and redraws every row, and it is the only method
 * here that triggers a redraw. Clicks report the bound position to the registered listener, if
 * any.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.style2.ThumbnailItem
import app.ui.base.BaseViewHolder
import app.ui.binding2.ItemBadgeBinding
import com.bumptech.glide.Glide
import imaging.ImageOptions

class ThumbnailAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ThumbnailItem>()
    private var clickListener: ((Int) -> Unit)? = null

    fun setItems(items: ArrayList<ThumbnailItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ((Int) -> Unit)?) {
        clickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is ThumbnailViewHolder) {
            holder.binding.root.setOnClickListener {
                clickListener?.invoke(position)
            }
            Glide.with(context)
                .load(item.url)
                .a(ImageOptions().centerCrop())
                .into(holder.binding.iconImage)
            
            holder.binding.labelText.text = item.title
            // A leading space and parentheses are added here, so a count of 12 shows as " (12)"
            // right after the title.
            holder.binding.valueText.text = " (${item.count})"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is not attached to parent here because RecyclerView adds it itself; parent only
        // supplies layout parameters.
        val binding =  ItemBadgeBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ThumbnailViewHolder(binding)
    }

    inner class ThumbnailViewHolder(
        val binding: ItemBadgeBinding
    ) : BaseViewHolder(binding)
}
