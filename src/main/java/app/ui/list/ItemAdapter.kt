/*
 * Adapter that renders ItemModel entries as rows of two images: the item's own image at the end
 * and a correct or incorrect marker at the start. It keeps its own copy of the list, which
 * submitItems replaces as a whole.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.beauty2.DrawableRes
import app.databinding.GuidelineImagesBinding
import app.ui.model.ItemModel

class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    private val itemList = mutableListOf<ItemModel>()

    class ItemViewHolder(
        private val binding: GuidelineImagesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Both branches set startImage, so a recycled holder never keeps the previous item's
        // marker.
        fun bind(item: ItemModel) {
            binding.endImage.setImageResource(item.imageRes)
            if (item.isCorrect) {
                binding.startImage.setImageResource(DrawableRes.ic_guideline_correct)
            } else {
                binding.startImage.setImageResource(DrawableRes.ic_guideline_incorrect)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            GuidelineImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Copies the items, so later changes to the caller's list appear only after another call.
     * notifyDataSetChanged redraws every row without diffing.
     */
    fun submitItems(items: List<ItemModel>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }
}
