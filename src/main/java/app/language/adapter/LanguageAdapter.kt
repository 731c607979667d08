/*
 * Shows BitmapLayerItem crops with their text in CardGroupBinding rows, with the bitmaps loaded
 * through Glide. Selection is kept on the items themselves, while disabledIds records items that
 * can no longer change; setItems resets both. Taps and setItemSelected change selection only for
 * enabled items, and disableSelectedItems turns the current selection into disabled entries.
 * onItemClick reports only tap-driven changes, with the new state.
 */
package app.language.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardGroupBinding
import app.layer.BitmapLayerItem
import com.bumptech.glide.RequestManager

/**
 * The objects found in the erase screen's image: a crop and a name each. A tap toggles the object's
 * selection; objects already removed are dimmed and can no longer be selected.
 */
class LanguageAdapter(
    private val glide: RequestManager,
    private val onItemClick: (BitmapLayerItem, Boolean) -> Unit,
) : RecyclerView.Adapter<LanguageAdapter.ObjectViewHolder>() {

    /**
     * The adapter's own copy, refilled by setItems.
     */
    private val items = mutableListOf<BitmapLayerItem>()
    /**
     * Ids of items that ignore taps and setItemSelected.
     */
    private val disabledIds = mutableSetOf<String>()

    class ObjectViewHolder(val binding: CardGroupBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(newItems: List<BitmapLayerItem>) {
        items.clear()
        items.addAll(newItems)
        disabledIds.clear()
        // The whole list is replaced, so every row is refreshed.
        notifyDataSetChanged()
    }

    fun setItemSelected(id: String, selected: Boolean) {
        val index = items.indexOfFirst { it.id == id }
        // An unknown id or a disabled item is ignored.
        if (index < 0 || id in disabledIds) return
        items[index].isSelected = selected
        notifyItemChanged(index)
    }

    fun hasSelectedItems(): Boolean = items.any { it.isSelected }

    fun getSelectedItems(): List<BitmapLayerItem> = items.filter { it.isSelected }

    /** Marks the selected objects as removed: they are unselected and stay disabled. */
    fun disableSelectedItems() {
        // The index drives the per-row refresh of each newly disabled item.
        items.forEachIndexed { index, item ->
            if (item.isSelected) {
                item.isSelected = false
                disabledIds.add(item.id)
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObjectViewHolder =
        ObjectViewHolder(CardGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ObjectViewHolder, position: Int) {
        val item = items[position]
        val disabled = item.id in disabledIds
        with(holder.binding) {
            glide.load(item.bitmap).into(thumbnail)
            captionText.text = item.text
            badgeImage.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
            outerCard.isSelected = item.isSelected
            // Disabled rows are drawn at 40% opacity.
            root.alpha = if (disabled) 0.4f else 1f
            root.setOnClickListener {
                // Checked again at tap time, since the item may have been disabled after this row
                // was bound.
                if (item.id in disabledIds) return@setOnClickListener
                item.isSelected = !item.isSelected
                // Uses the holder's current position, because the position given at bind time can
                // be out of date by the time of the tap.
                notifyItemChanged(holder.bindingAdapterPosition)
                onItemClick(item, item.isSelected)
            }
        }
    }
}
