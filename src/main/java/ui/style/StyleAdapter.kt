/*
 * Lists style items with a thumbnail and a name, and tints the name of the selected row. Selection
 * is kept both as a position and as the item at that position. A row is highlighted when its
 * position matches or when it equals the remembered item. Clicks go to an optional listener and
 * can be switched off without removing that listener. Selecting on click is left to the caller
 * through setSelectedPosition.
 */
package ui.style

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.beauty2.ColorIds
import app.beauty2.DrawableRes
import app.databinding.ItemRoundedImageBinding
import app.style.StyleItem
import com.bumptech.glide.Glide
import fitting.sdk.FittingConfig
import fitting.sdk.FittingSdk

class StyleAdapter : RecyclerView.Adapter<StyleAdapter.StyleViewHolder>() {

    private val data = mutableListOf<StyleItem>()
    private val styleConfig: FittingConfig by lazy { FittingSdk.config }
    private var onItemClick: ((StyleItem, Int) -> Unit)? = null

    private var selectedPosition: Int = RecyclerView.NO_POSITION

    private var selectedItem: StyleItem? = null

    private var clickEnabled: Boolean = true

    inner class StyleViewHolder(private val binding: ItemRoundedImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: StyleItem, position: Int) = with(binding) {
            textView.text = item.name
            Glide.with(root)
                .load(item.thumbnailUrl)
                .placeholder(DrawableRes.placeholder)
                .error(DrawableRes.placeholder)
                .override(221, 300)
                .into(imageView)

            // The item stays highlighted by position or by the remembered item
            val isSelected = selectedPosition == position || item == selectedItem
            // Because selection is matched by position or by equality, more than one row can show
            // as selected at once.
            val color = if (isSelected) {
                ColorIds.selectedText
            } else {
                ColorIds.defaultText
            }
            textView.setTextColor(ContextCompat.getColor(root.context, color))

            root.setOnClickListener {
                if (!clickEnabled) return@setOnClickListener
                onItemClick?.invoke(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val binding = ItemRoundedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<StyleItem>) {
        data.clear()
        data.addAll(newItems)
        // This is a full refresh. The selection fields are kept, so the old position or an equal
        // item can still highlight a row in the new list.
        notifyDataSetChanged()
    }

    fun getOnItemClick(): ((StyleItem, Int) -> Unit)? {
        return onItemClick
    }

    fun setOnItemClick(listener: ((StyleItem, Int) -> Unit)?) {
        onItemClick = listener
    }

    fun isClickEnabled(): Boolean {
        return clickEnabled
    }

    fun setClickEnabled(enabled: Boolean) {
        clickEnabled = enabled
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun clearSelection() {
        val oldPos = selectedPosition
        // Nothing is refreshed when no position is selected. selectedItem is left set, so a row
        // holding an equal item keeps its highlight.
        if (oldPos == RecyclerView.NO_POSITION) return
        selectedPosition = RecyclerView.NO_POSITION
        notifyItemChanged(oldPos)
    }

    fun setSelectedPosition(position: Int) {
        val oldPos = selectedPosition
        selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(oldPos)
        // When nothing was selected by position, the remembered item's row is refreshed too, for
        // example after clearSelection left selectedItem set.
        if (oldPos == RecyclerView.NO_POSITION) {
            selectedItem?.let { notifyItemChanged(data.indexOf(it)) }
        }
        // For example, setSelectedPosition(2) on five items remembers data[2], and NO_POSITION
        // clears it. Any other position must be a valid index into data, or this throws.
        selectedItem = if (position != RecyclerView.NO_POSITION) {
            data[position]
        } else {
            null
        }
    }

    companion object
}
