/*
 * Shows clothing styles as thumbnail-and-title rows with single selection. setItems replaces the
 * backing list and rebinds every row, and bind reads selectedPosition to pick the divider tint and
 * title color, so a selection change only needs its old and new rows refreshed. Clicks go to
 * onItemClick with the item and its bound position. The adapter never moves the selection on a
 * click; only setSelectedPosition and clearSelection change it.
 */
package app.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.beauty2.ColorIds
import app.beauty2.DrawableRes
import app.databinding.ImageTextItemBinding
import app.util.setDebouncedClickListener
import app.util.setFontFromResource
import clothes.ClothesConfigHolder
import clothes.ClothesSdk
import com.bumptech.glide.Glide
import data.model.StyleClothesModel

class StylesAdapter : RecyclerView.Adapter<StylesAdapter.StyleViewHolder>() {

    private var items: MutableList<StyleClothesModel> = mutableListOf()
    /**
     * -1 means no row is selected. The private setter limits changes to setSelectedPosition and
     * clearSelection.
     */
    var selectedPosition = -1
        private set
    var onItemClick: ((StyleClothesModel, Int) -> Unit)? = null
    /**
     * Checked inside the click listener when a click fires, so toggling it takes effect without
     * rebinding any rows.
     */
    var isClickable = true

   /**
    * The configClothes reference is fetched once, on the first bind, and kept for the adapter's
    * lifetime.
    */
   private val settings by lazy {
        ClothesConfigHolder.configClothes
    }

    inner class StyleViewHolder(private val binding: ImageTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(stylesClothesModel: StyleClothesModel, position: Int) {
            // When fonts.fontRegular is null, the title keeps whatever font the view already has.
            val fontFamilyIndex = settings.fonts.fontRegular
            fontFamilyIndex?.let {
                binding.title.setFontFromResource(it)
            }
            binding.title.text = stylesClothesModel.displayName
            // An empty thumbnail string loads the fallback drawable instead. The placeholder
            // drawable covers both loading and failure, and the image is requested at 221x300.
            Glide.with(ClothesSdk.application)
                .load(stylesClothesModel.thumbnail.ifEmpty { DrawableRes.styleThumbnailFallback })
                .placeholder(DrawableRes.styleThumbnailPlaceholder) // optional
                .error(DrawableRes.styleThumbnailPlaceholder)         // optional
                .override(221, 300)            // Optional: resize
                .into(binding.image)

            // Compares against the position given at bind time, so with selectedPosition 2 only
            // the row bound at position 2 gets the selected colors.
            val isSelected = selectedPosition == position
            // Set dynamic tint
            binding.divider.setBackgroundTintList(
                ColorStateList.valueOf(
                    ClothesSdk.application.getColor(
                        if (isSelected) ColorIds.styleDividerSelected else ColorIds.styleDividerDefault
                    )
                )
            )

            binding.title.setTextColor(
                ContextCompat.getColor(ClothesSdk.application,if (isSelected) ColorIds.styleTitleSelected else ColorIds.styleTitleDefault)
            )

            // The listener is set again on every bind, so a recycled view reports its current
            // model and position rather than the ones it held before.
            binding.root.setDebouncedClickListener {
                if (!isClickable)
                    return@setDebouncedClickListener
                onItemClick?.invoke(stylesClothesModel, position)
            }
        }
    }


    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : StyleViewHolder {
        val binding = ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StyleViewHolder(binding)
    }


    fun setItems(newItems: List<StyleClothesModel>) {
        items.clear()
        items.addAll(newItems)
        // selectedPosition is not reset here, so it keeps pointing at the same index in the new
        // list.
        notifyDataSetChanged()
    }

    fun clearSelection() {
        val oldPosition = selectedPosition
        // When nothing is selected there is no row to refresh, so the method returns without
        // notifying.
        if(oldPosition == -1) return
        selectedPosition = -1
        notifyItemChanged(oldPosition) // Refresh the old selection
    }

    /**
     * Moving the selection from 1 to 4, for example, refreshes rows 4 and 1. The position is not
     * checked against the item count.
     */
    fun setSelectedPosition(pos: Int) {
        val oldPosition = selectedPosition
        selectedPosition = pos
        // Refresh the old and new selected items
        notifyItemChanged(pos)
        notifyItemChanged(oldPosition)
    }


    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    companion object

}
