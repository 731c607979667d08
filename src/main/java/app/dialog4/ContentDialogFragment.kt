/*
 * Shows a confirmation dialog whose four texts come from a DialogContent enum value held in the
 * arguments. create() builds the instance, putting the content and three flags in a Bundle and
 * setting the listener as a plain field. setupViews fills the texts, hides the ad-reward icon when
 * asked or for premium users, optionally hides the message and applies cancelability. The positive
 * and negative buttons notify the listener and then dismiss. The close button only dismisses, and
 * a back or outside cancel reports onCancel2.
 */
package app.dialog4

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.base4.BaseBindingFragment
import app.beauty2.R
import app.compat.getSerializableCompat
import app.databinding.VslExpandDialogActionInResultBinding as ExitDialogBinding
import billing.PurchaseManager
import app.ui.view.setBackgroundWithCallback

class ContentDialogFragment : BaseBindingFragment<ExitDialogBinding>() {

    interface ContentDialogListener {
        fun onPositive()
        fun onNegative()
        fun onCancel2()
    }

    private var listener: ContentDialogListener? = null

    /**
     * requireArguments throws when no arguments are set; a missing or unreadable entry falls back
     * to Exit.
     */
    private val contentDialog by lazy {
        requireArguments().getSerializableCompat(
            KEY_CONTENT_DIALOG,
            DialogContent::class.java
        ) ?: DialogContent.Exit
    }

    /**
     * Defaults to false both when the key is absent and when there are no arguments.
     */
    private val isAdsRewardGone: Boolean by lazy {
        arguments?.getBoolean(GONE_ADS_REWARD, false) == true
    }

    private val isContentGone: Boolean by lazy {
        arguments?.getBoolean(GONE_CONTENT_DIALOG, false) == true
    }

    /**
     * Defaults to true both when the key is absent and when there are no arguments.
     */
    private val isDialogCancelable: Boolean by lazy {
        arguments?.getBoolean(IS_CANCELABLE, true) ?: true
    }

    companion object {

        private const val KEY_CONTENT_DIALOG = "KEY_CONTENT_DIALOG"
        private const val GONE_ADS_REWARD = "GONE_ADS_REWARD"
        private const val GONE_CONTENT_DIALOG = "GONE_CONTENT_DIALOG"
        private const val IS_CANCELABLE = "IS_CANCELABLE"

        fun create(
            isAdsRewardGone: Boolean,
            isContentGone: Boolean,
            contentDialog: DialogContent,
            listener: ContentDialogListener,
            isCancelable: Boolean = true,
        ): ContentDialogFragment {

            return ContentDialogFragment().apply {

                // The listener is not in the Bundle; it exists only on the instance create()
                // returns.
                this.listener = listener

                val bundle = Bundle().apply {
                    putSerializable(KEY_CONTENT_DIALOG, contentDialog)
                    putBoolean(GONE_ADS_REWARD, isAdsRewardGone)
                    putBoolean(GONE_CONTENT_DIALOG, isContentGone)
                    putBoolean(IS_CANCELABLE, isCancelable)
                }

                arguments = bundle
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.vsl_expand_dialog_action_in_result

    override fun setupViews() {

        // Clears the window background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(null)

        initClicks(binding)

        binding.tvTitle.setText(contentDialog.titleRes)
        binding.tvContent.setText(contentDialog.messageRes)
        binding.tvPositive.setText(contentDialog.positiveRes)
        binding.tvNegative.setText(contentDialog.negativeRes)

        // The icon is visible only if the caller did not hide it and the purchase check reports
        // non-premium; this is checked once, when the views are set up.
        binding.imgAdsReward.isVisible = !isAdsRewardGone && !isPremiumUser()
        binding.tvContent.isGone = isContentGone

        binding.tvPositive.isSelected = true
        binding.tvNegative.isSelected = true

        // When false, back presses and outside touches do not cancel the dialog, so onCancel2
        // cannot fire.
        isCancelable = isDialogCancelable
    }

    private fun initClicks(binding: ExitDialogBinding) {
        binding.btnClose.setOnClickListener(::onCloseClick)

        binding.btnPositive.setBackgroundWithCallback(R.drawable.bg_btn_positive, ::onPositiveClick)
        // The negative action is attached to the text view itself, while the positive action uses
        // its container button.
        binding.tvNegative.setBackgroundWithCallback(R.drawable.bg_btn_negative, ::onNegativeClick)
    }

    /**
     * Only a cancel reaches here; the close button dismisses without calling any listener method.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel2()
    }

    override fun onStart() {
        super.onStart()
        // 95% of the screen width, wrap content height
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The listener runs before the dialog is dismissed; negative clicks follow the same order.
     */
    private fun onPositiveClick() {
        listener?.onPositive()
        dismiss()
    }

    private fun onNegativeClick() {
        listener?.onNegative()
        dismiss()
    }

    private fun isPremiumUser(): Boolean {
        return PurchaseManager.getInstance().isPremium()
    }


}
