/*
 * Styles the add-photo card from the UI config. A tap reports the holder's adapter position to the
 * adapter's onItemClick callback, if one is set.
 */
package app.gallery3

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardItemBinding

class PickerItemViewHolder(
    val fragment: PhotoAdapter,
    val binding: CardItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.root.setOnClickListener {
            onItemClick(fragment, this, it)
        }
        binding.contentLayout.setBackgroundColor(fragment.uiConfig.colors.backgroundAddPhoto)
        binding.labelText.setTextColor(fragment.uiConfig.colors.textAddPhoto)
        binding.labelText.typeface =
            ResourcesCompat.getFont(binding.root.context, fragment.uiConfig.font.body)
        binding.iconImage.imageTintList = ColorStateList.valueOf(
            fragment.uiConfig.colors.tintIconAddPhoto
        )
    }

    companion object {

        fun onItemClick(fragment: PhotoAdapter, holder: PickerItemViewHolder, view: View) {
            // The position is read at click time, so it matches the holder's current place.
            // RecyclerView returns NO_POSITION (-1) when there is none.
            fragment.onItemClick?.invoke(holder.adapterPosition)
        }
    }
}
