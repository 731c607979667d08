/*
 * Shows a confirmation dialog whose title, message, button labels and optional button icon all
 * come from a ContentDialogType. newInstance puts the type and a showContent flag into the
 * arguments Bundle and sets the listener on the instance. setupView reads these back, styles each
 * view from sharedComponent and wires debounced clicks. Positive and negative taps notify the
 * listener and then dismiss, while the close button only dismisses.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lanvarix.BaseLanvaRixFragment
import app.click.setOnDebouncedClickListener
import app.databinding.ItemTextOverlayBinding
import app.ui.util2.setStyleAndText
import app.ui.util2.setTypefaceAndText

class ContentDialogFragment : BaseLanvaRixFragment<ItemTextOverlayBinding>() {

    /**
     * Clicks call this with a safe call, so when it is null a tap still dismisses the dialog.
     */
    private var listener: Listener? = null

    /**
     * Read lazily on first use, falling back to Exit when the stored value is missing or not a
     * ContentDialogType; requireArguments throws if the fragment has no arguments at all.
     */
    private val contentDialog:  ContentDialogType by lazy {
         requireArguments().getSerializable("KEY_CONTENT_DIALOG") as? ContentDialogType ?: ContentDialogType.Exit
    }

    companion object {

        fun newInstance(
            contentDialog: ContentDialogType,
            listener: Listener,
            showContent: Boolean
        ): ContentDialogFragment {
            val args = Bundle()

            // setupView reads this back with a default of true, so the message shows unless false
            // is passed.
            args.putBoolean("KEY_IS_SHOW_CONTENT", showContent)
            args.putSerializable("KEY_CONTENT_DIALOG", contentDialog)
            val fragment = ContentDialogFragment()
                fragment.listener = listener
            fragment.arguments = args
            return fragment
        }

    }

    override fun inflateBinding(inflater: LayoutInflater): ItemTextOverlayBinding {
        return ItemTextOverlayBinding.inflate(inflater)
    }


    interface Listener {
        fun onPositiveClick()
        fun onNegativeClick()
    }


    /**
     * Sizing is applied here rather than in setupView; e.g. on a 1080 px wide screen the window
     * becomes 1026 px wide, with height following its content.
     */
    override fun onStart() {
        super.onStart()
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt() // 95% screen width
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun setupView() {
        // Clearing the window background leaves only the inflated layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(null)
        val showContent = requireArguments().getBoolean("KEY_IS_SHOW_CONTENT", true)
        bindClickListeners(binding)

        binding.tvPositive.isSelected = true
        binding.tvNegative.isSelected = true
        // Only the positive button gets the shared background; the negative keeps the one from its
        // layout.
        binding.tvPositive.setBackgroundResource(sharedComponent.buttons().backgroundRes())

        binding.tvTitle.setStyleAndText(
            sharedComponent.texts().titleStyleRes(),
            sharedComponent.colors().titleColorRes(),
            contentDialog.titleRes
        )
        // When false, tvContent's visibility is left as the layout sets it.
        if(showContent) {
            binding.tvContent.setStyleAndText(
                sharedComponent.texts().contentStyleRes(),
                sharedComponent.colors().contentColorRes(),
                contentDialog.messageRes
            )
            binding.tvContent.visibility = View.VISIBLE
        }
        binding.tvPositive.setTypefaceAndText(
            sharedComponent.texts().buttonStyleRes(),
            contentDialog.positiveRes
        )
        // Unlike the positive button, the negative one is also tinted with the title colour.
        binding.tvNegative.setStyleAndText(
            sharedComponent.texts().buttonStyleRes(),
            sharedComponent.colors().titleColorRes(),
            contentDialog.negativeRes
        )
        // The icon goes on the left side of the positive label; the zeros leave the other sides
        // without a drawable.
        contentDialog.imageRes?.let {
            binding.tvPositive.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
        }
    }

    private fun bindClickListeners(binding: ItemTextOverlayBinding) {
        binding.btnClose.setOnDebouncedClickListener { onCloseClicked(it) }
        binding.tvPositive.setOnDebouncedClickListener { onPositiveClicked(it) }
        binding.tvNegative.setOnDebouncedClickListener { onNegativeClicked(it) }
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    /**
     * The listener is notified before dismiss, so its callback runs while the fragment is still
     * attached.
     */
    private fun onPositiveClicked(v: View) {
        listener?.onPositiveClick()
        dismiss()
    }

    private fun onNegativeClicked(v: View) {
        listener?.onNegativeClick()
        dismiss()
    }

}
