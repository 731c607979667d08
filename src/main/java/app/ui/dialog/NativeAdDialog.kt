/*
 * Builds a themed Dialog with a title, message, a positive and a negative action and a close icon,
 * with each text and button optional. onCreate prepares the window, inflates the layout, then
 * applies texts, then visibility and enabled state, then click listeners. The positive action is
 * bound to layoutContainer rather than textC, and the close icon dismisses without calling either
 * callback.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.ui.binding2.ItemDetailBinding
import res.StyleRes

internal class NativeAdDialog constructor(
    private val context: Context,
    private val onPositiveButtonClick: () -> Unit,
    private val onNegativeButtonClick: () -> Unit,
    private val title: String? = null,
    private val message: String? = null,
    private val positiveButtonText: String? = null,
    private val negativeButtonText: String? = null,
    private val showPositiveButton: Boolean = true,
    private val showNegativeButton: Boolean = true,
    private val adNativeId: String= ""
) : Dialog(context,StyleRes.nativeAdDialogTheme) {
    private lateinit var binding: ItemDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tap outside the dialog dismisses it without calling either callback.
        setCanceledOnTouchOutside(true)
        // A transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature must come before setContentView; calling it afterwards throws
        // AndroidRuntimeException.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = ItemDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindTexts()
        setupViews()
        bindClickListeners()
    }

    private fun setupViews() {
        binding.textC.visibility = if (showPositiveButton) View.VISIBLE else View.GONE
        binding.textB.visibility = if (showNegativeButton) View.VISIBLE else View.GONE
        // A disabled container does not deliver clicks, so hiding the positive button also blocks
        // the positive callback.
        binding.layoutContainer.isEnabled = showPositiveButton
    }


    private fun bindTexts() {
        // A null text leaves whatever the layout already shows.
        title?.let { binding.textD.text = title }
        message?.let { binding.textA.text = message }
        positiveButtonText?.let { binding.textC.text= positiveButtonText }
        negativeButtonText?.let { binding.textB.text= negativeButtonText }
    }

    private fun bindClickListeners() {
        // The whole container acts as the positive button, not textC alone.
        binding.layoutContainer.setOnClickListener { onPositiveClick(it) }
        binding.textB.setOnClickListener { onNegativeClick(it) }
        binding.iconView.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The callback runs first, then the dialog is dismissed.
     */
    private fun onPositiveClick(view: View) {
        onPositiveButtonClick()
        dismiss()
    }

    private fun onNegativeClick(view: View) {
        onNegativeButtonClick()
        dismiss()
    }
}
