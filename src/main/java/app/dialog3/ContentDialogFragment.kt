/*
 * Dialog screen whose texts come from a DialogType passed in arguments and whose two panel buttons
 * report to a ContentDialogListener before dismissing. newInstance is the entry point: it stores
 * the type and the ads flag in arguments and keeps the listener in a field. initViews binds the
 * clicks, fills the texts from the type and hides actionIcon when the flag is set or the user is
 * premium.
 */
package app.dialog3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.beauty2.DrawableRes
import app.beauty2.LayoutIds
import app.compat.getSerializableCompat
import app.databinding.ItemCardBinding2
import app.imageutil2.setBackgroundAndOnClick
import billing.PurchaseManager
import ui.base.BaseFragment

class ContentDialogFragment : BaseFragment<ItemCardBinding2>() {
    /**
     * Falls back to ServiceFailed when the key is absent; requireArguments still throws if no
     * arguments were set at all.
     */
    private val contentDialog by lazy { requireArguments().getSerializableCompat(KEY_CONTENT_DIALOG, DialogType::class.java) ?: DialogType.ServiceFailed }
    /**
     * False when arguments are missing or the key was never put.
     */
    private val isGoneAdsReward by lazy { arguments?.getBoolean(KEY_GONE_ADS_REWARD) == true }

    private var listener: ContentDialogListener? = null

    interface ContentDialogListener {
        fun onPositive()
        fun onNegative()
    }

    override val layoutId: Int = LayoutIds.dialog_content

    override fun initViews() {
        // Clears the window background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(null)
        binding.run {
            bindButtons()
            badgeText.setText(contentDialog.badge())
            titleText.setText(contentDialog.title())
            priceText.setText(contentDialog.price())
            subtitleText.setText(contentDialog.subtitle())
            actionIcon.visibility = if (isGoneAdsReward || isPremiumUser()) View.GONE else View.VISIBLE
            // A TextView must be selected for marquee ellipsizing to scroll, if the layout uses
            // it.
            priceText.isSelected = true
            subtitleText.isSelected = true
        }
    }

    private fun isPremiumUser() = PurchaseManager.getInstance().isPremium()

    private fun ItemCardBinding2.bindButtons() {
        // Unlike the panel buttons, this tap dismisses without calling the listener.
        iconView.setOnClickListener {  onPositiveClick(it) }
        headerPanel.setBackgroundAndOnClick(
            backgroundRes = DrawableRes.bg_btn_positive,
            callback = ::onPositiveAction
        )
        subtitleText.setBackgroundAndOnClick(
            backgroundRes = DrawableRes.bg_btn_negative,
            callback = ::onNegativeAction
        )
    }

    private fun onPositiveAction(){
        listener?.onPositive()
        dismiss()
    }

    private fun onNegativeAction(){
        listener?.onNegative()
        dismiss()
    }

    private fun onPositiveClick(view: View) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the listener reference once the view is gone, so any later callback is a no-op.
        listener = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.95).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    companion object {
        private const val KEY_CONTENT_DIALOG = "KEY_CONTENT_DIALOG"
        private const val KEY_GONE_ADS_REWARD = "GONE_ADS_REWARD"
        fun newInstance(
            gone: Boolean,
            contentDialog: DialogType,
            listener: ContentDialogListener
        ) =
            ContentDialogFragment().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putSerializable(KEY_CONTENT_DIALOG, contentDialog)
                    putBoolean(KEY_GONE_ADS_REWARD, gone)
                }
            }
    }
}
