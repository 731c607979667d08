/*
 * Shows a dialog built from a card layout whose text comes from an AdsDialogType. create only
 * constructs it. The layout is inflated and bound in onCreate, which runs when the dialog is first
 * shown. The title row acts as the positive button and the subtitle row as the negative one. Each
 * calls the optional listener and then dismisses, while the icon dismisses with no callback.
 */
package ads.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.beauty2.DrawableRes
import app.databinding.ItemCardWithLinearBinding
import app.ui.util.setBackgroundAndClick

class ContentDialog(
    context: Context,
    private val dialogType: AdsDialogType,
    private val showReward: Boolean,
    private val listener: Listener?
) : Dialog(context) {
    /**
     * Only assigned in onCreate, so nothing may touch it before the dialog is shown.
     */
    private lateinit var binding: ItemCardWithLinearBinding

    interface Listener {
        fun onPositive()
        fun onNegative()
    }

    companion object {
        fun create(
            context: Context,
            showReward: Boolean,
            contentDialog: AdsDialogType,
            listener: Listener?
        ): ContentDialog {
            return ContentDialog(
                context,
                contentDialog,
                showReward,
                listener
            )
        }

        /**
         * The clicked view is ignored.
         */
        private fun onDismissClick(dialog: ContentDialog, view: View) {
            dialog.dismiss()
        }

        private fun onPositiveClick(dialog: ContentDialog) {
            dialog.listener?.onPositive()
            dialog.dismiss()
        }

        private fun onNegativeClick(dialog: ContentDialog) {
            dialog.listener?.onNegative()
            dialog.dismiss()
        }
    }

    /**
     * The views are reused under other names. titleText carries the positive action and
     * subtitleText the negative one.
     */
    private fun bindClickListeners(binding: ItemCardWithLinearBinding) {
        binding.iconView.setOnClickListener { onDismissClick(this, it) }
        binding.titleText.setBackgroundAndClick(DrawableRes.positiveButtonBackground) { onPositiveClick(this) }
        binding.subtitleText.setBackgroundAndClick(DrawableRes.negativeButtonBackground) { onNegativeClick(this) }
    }

    private fun bindContent() {
        bindClickListeners(binding)
        binding.badgeText.setText(dialogType.titleRes)
        binding.priceText.setText(dialogType.messageRes)
        // Marks the message view selected, which a TextView needs for marquee scrolling if its
        // layout enables it.
        binding.priceText.isSelected = true
        binding.subtitleText.setText(dialogType.buttonRes)

        // The action icon shows only when showReward is false.
        binding.actionIcon.visibility = if (showReward) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.tagLayout.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemCardWithLinearBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Clears the window's default background so only the layout's own background shows.
        window?.setBackgroundDrawable(null)
        // Sets the width to 95% of the screen, so a 1080 px wide display gives 1026 px.
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.95).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Must run after the binding is inflated, or the lateinit access throws.
        bindContent()
    }
}
