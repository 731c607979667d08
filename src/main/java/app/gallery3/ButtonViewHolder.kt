/*
 * Styles a card from the adapter's UI config and makes a tap invoke the adapter's retry callback.
 */
package app.gallery3

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardDetailBinding

class ButtonViewHolder(
    val fragment: PhotoAdapter,
    val binding: CardDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.labelText.setTextColor(fragment.uiConfig.colors.textPrimary)
        binding.labelText.typeface =
            ResourcesCompat.getFont(binding.root.context, fragment.uiConfig.font.body)
        // Each bind sets a new listener, which replaces the one from any earlier bind.
        binding.root.setOnClickListener { onButtonClick(fragment, it) }
    }

    companion object {

        fun onButtonClick(fragment: PhotoAdapter, view: View) {
            // Nothing happens when no retry callback is set, and the view is not used.
            fragment.onRetryActionCallback?.invoke()
        }
    }
}
