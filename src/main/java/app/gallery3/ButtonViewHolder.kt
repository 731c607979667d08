package app.gallery3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardDetailBinding

class ButtonViewHolder(
    val fragment: PhotoPickerFragment,
    val binding: CardDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Colour and font are read from uiConfig on every bind.
     */
    fun bind() {
        binding.labelText.setTextColor(fragment.uiConfig.style.colors.textColor)
        binding.labelText.typeface =
            I1.h_2.g(binding.root.context, fragment.uiConfig.style.fonts.fontRes)
        binding.root.setOnClickListener { onButtonClick(fragment, it) }
    }

    companion object {

        /**
         * This does nothing while onRetryActionCallback is null.
         */
        fun onButtonClick(fragment: PhotoPickerFragment, view: View) {
            fragment.onRetryActionCallback?.invoke()
        }
    }
}
