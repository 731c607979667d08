/*
 * Shows editing tool categories as icon-and-label rows with a single selection that the adapter
 * tracks itself. Each bound row takes its icon from a fixed category-to-drawable mapping and
 * colors both label and icon from selectedPosition. A click, when isClickable allows it, moves
 * selectedPosition to that row, refreshes the old and new rows, and then reports the model through
 * onSelectionChanged.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.beauty2.ColorIds
import app.beauty2.DrawableRes
import app.databinding.ImageAndTextBinding
import app.util.setDebouncedClickListener
import app.util.setFontFromResource
import clothes.ClothesConfigHolder
import clothes.ClothesSdk
import data.model.ToolsClothesModel

class ToolsAdapter : RecyclerView.Adapter<ToolsAdapter.ToolsViewHolder>() {


    private var items: MutableList<ToolsClothesModel> = mutableListOf()
    /**
     * Starting at 0 makes the first row show as selected before any click. null means no selection
     * and can only be set from outside.
     */
    var selectedPosition: Int? = 0
    var onSelectionChanged: ((ToolsClothesModel) -> Unit)? = null
    var isClickable = true

   private val settings by lazy {
      ClothesConfigHolder.configClothes
  }
    inner class ToolsViewHolder(private val binding: ImageAndTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(toolsClothesModel: ToolsClothesModel, position: Int) {

            // When fonts.fontRegular is null, the label keeps whatever font the view already has.
            val fontFamilyIndex = settings.fonts.fontRegular
            fontFamilyIndex?.let {
                binding.text.setFontFromResource(it)
            }
            // Matching is exact and case-sensitive, so a category such as "Dress" or "hair" gets
            // icToolOther.
            val imageResId = when (toolsClothesModel.category) {
                "Jacket" -> DrawableRes.icToolJacket
                "Top" -> DrawableRes.icToolTop
                "Hair" -> DrawableRes.icToolHair
                "Bottom" -> DrawableRes.icToolBottom
                else -> DrawableRes.icToolOther
            }
            binding.image.setImageResource(imageResId)
            val isSelected = selectedPosition == position

            val context = ClothesSdk.application

            binding.text.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isSelected) ColorIds.toolSelected else ColorIds.toolDefault
                )
            )

// Image tint (use setImageTintList, not setIconTint)
            binding.image.imageTintList = ContextCompat.getColorStateList(
                context,
                if (isSelected) ColorIds.toolSelected else ColorIds.toolDefault
            )
            // Only "Hair" gets a suffix and shows as "Hair Style"; every other category is shown
            // unchanged.
            binding.text.text = if (toolsClothesModel.category == "Hair") "${toolsClothesModel.category} Style" else toolsClothesModel.category

            binding.root.setDebouncedClickListener {
                if (!isClickable){
                    return@setDebouncedClickListener
                }
                // The field is updated before notifying, so the rebinds read the new value.
                // Clicking the row that is already selected notifies that same row twice.
                val oldPosition = selectedPosition
                selectedPosition = position

                if (oldPosition != null) {
                    notifyItemChanged(oldPosition)
                }
                // selectedPosition was assigned a non-null Int just above, so the !! cannot throw
                // here.
                notifyItemChanged(selectedPosition!!)

                // The callback runs after both refreshes have been requested.
                onSelectionChanged?.invoke(toolsClothesModel)
            }



        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolsAdapter.ToolsViewHolder {
        return ToolsViewHolder(
            ImageAndTextBinding.inflate(
            LayoutInflater.from(parent.context), parent, false )
        )
    }

    /**
     * selectedPosition is left as it is, so the same index stays selected in the new list.
     */
    fun setItems(newItems: List<ToolsClothesModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ToolsAdapter.ToolsViewHolder, position: Int) {
        holder.bind(items[position],position)
    }

}
