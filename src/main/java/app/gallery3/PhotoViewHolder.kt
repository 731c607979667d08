/*
 * Shows a photo thumbnail, a GIF label and a selection highlight driven by the adapter's shared
 * selection LiveData. Each bind registers one observer tied to the bound photo and first removes
 * the observer from the previous bind, so a recycled holder stops reacting for its old photo. A
 * click sets the selection, which notifies every observing holder.
 */
package app.gallery3

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DetailItemBinding
import com.bumptech.glide.Glide
import photopicker.R
import photopicker.model.Photo

class PhotoViewHolder(
    val fragment: PhotoAdapter,
    val binding: DetailItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Removes the observer added by the last bind. It is null before the first bind.
     */
    private var removeSelectionObserver: (() -> Unit)? = null

    fun bindPhoto(photo: Photo) {

        Glide.with(binding.imgPhoto)
            .load(photo.uri)
            .override(200, 200)
            .into(binding.imgPhoto)

        // Resets to the default look. The new observer then gets the current selection, if any,
        // once the lifecycle owner is active.
        binding.selectionView.background = fragment.defaultBackground

        // The observer captures this photo and binding, and is removed when this holder is
        // bound again.
        removeSelectionObserver?.invoke()
        val observer = FunctionWrapper { current: Photo? ->
            onSelectionChanged(photo, binding, fragment, current)
        }
        removeSelectionObserver = { fragment.selection.removeObserver(observer) }
        fragment.selection.observe(fragment.lifecycleOwner, observer)
        binding.gifMarkerLabel.apply {
            setTextColor(fragment.uiConfig.colors.textPrimary)
            backgroundTintList = ColorStateList.valueOf(
                fragment.uiConfig.colors.primary
            )
            setBackgroundResource(R.drawable.bg_gif_label)
            typeface = ResourcesCompat.getFont(binding.root.context, fragment.uiConfig.font.body)
            visibility = if (photo.isGif) View.VISIBLE else View.GONE
        }

        // Prepare click listener.
        binding.root.setOnClickListener { onPhotoClick(photo, fragment, it) }
    }

    companion object {

        fun onSelectionChanged(
            photo: Photo,
            binding: DetailItemBinding,
            fragment: PhotoAdapter,
            selected: Photo?
        ) {
            // Photos are compared by id, so the highlight follows a matching id even when the
            // objects differ.
            if (photo.id == selected!!.id) {
                binding.selectionView.background = fragment.selectedBackground
                binding.viewSelected.visibility = View.VISIBLE
            } else {
                binding.selectionView.background = fragment.defaultBackground
                binding.viewSelected.visibility = View.INVISIBLE
            }
        }

        fun onPhotoClick(photo: Photo, fragment: PhotoAdapter, view: View) {
            // Equal photos are skipped, so observers are not notified for an unchanged selection.
            if (photo != fragment.selection.value) {
                fragment.selection.value = photo
            }
        }
    }


}
