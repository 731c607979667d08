/*
 * Builds and shows a dialog whose title, message and two button labels come from a
 * ContentDialogType. newInstance puts that type and a flag for hiding the reward image into the
 * argument bundle, and the lazy fields read them back on first access. The reward image is also
 * hidden for premium users. Positive and negative clicks call the listener first and then dismiss.
 * The close button only dismisses.
 */
package app.dialog2

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.base3.BaseBindingFragment
import app.beauty2.DrawableRes
import app.beauty2.LayoutIds
import app.compat.getSerializableCompat
import app.databinding.VslEnhanceDialogActionInResultBinding as DialogAdsRewardBinding
import app.view.setBackgroundResourceAndRun
import billing.PurchaseManager

class AdsRewardDialog : BaseBindingFragment<DialogAdsRewardBinding>() {

    interface ButtonListener {
        fun onPositive();
        fun onNegative()
    }

    // ContentDialogType.ShowAdsReward or ServiceFailure
    private val contentDialog: ContentDialogType by lazy { readContentDialog() }                   // 내용
    /**
     * Lazy, so the bundle is read once; it is false when the fragment has no arguments or the key
     * is absent.
     */
    private val goneAdsReward: Boolean by lazy { readGoneAdsReward() }              // 광고제거 표시
    /**
     * Kept only in memory, not in the bundle; when it is null, a click still dismisses without
     * calling anything.
     */
    private var listener: ButtonListener? = null            // 리스너


    override val layoutId: Int
        get() = LayoutIds.dialogAdsReward

    override fun setupViews() {
        // Removes the window's own background so that only the inflated layout's background is
        // drawn.
        dialog?.window?.setBackgroundDrawable(null)
        val binding = this.binding
        bindButtons(binding)
        binding.tvTitle.setText(contentDialog.titleRes)
        binding.tvMessage.setText(contentDialog.messageRes)
        binding.tvPositive.setText(contentDialog.positiveRes)
        binding.tvNegative.setText(contentDialog.negativeRes)
        // For example, goneAdsReward false with a non-premium user gives VISIBLE; if either one is
        // true, the image is GONE.
        binding.imgAdsReward.visibility = if (goneAdsReward || isPremium) View.GONE else View.VISIBLE
        binding.tvPositive.isSelected = true
        binding.tvNegative.isSelected = true
    }

    override fun onStart() {
        super.onStart()
        // Width is 95% of the screen, so 1080 px gives 1026 px. This is set in onStart, when the
        // dialog window exists.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.95).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * requireArguments throws if no bundle was set; a null lookup falls back to ServiceFailure.
     */
    private fun readContentDialog() : ContentDialogType =
        requireArguments().getSerializableCompat("KEY_CONTENT_DIALOG", ContentDialogType::class.java)
            ?: ContentDialogType.ServiceFailure

    private fun readGoneAdsReward() = arguments?.getBoolean("GONE_ADS_REWARD", false) ?: false

    /**
     * Asked again on each access, so it reflects purchase status at the moment setupViews runs.
     */
    private val isPremium: Boolean
        get() = PurchaseManager.getInstance().isPremium()


    private fun bindButtons(binding: DialogAdsRewardBinding) {
        binding.btnClose.setOnClickListener(this::dismissOnClick)
        // The negative action is bound to the text view itself, not to a separate button.
        binding.btnPositive.setBackgroundResourceAndRun(DrawableRes.bg_btn_positive, this::onPositiveClick)
        binding.tvNegative.setBackgroundResourceAndRun(DrawableRes.bg_btn_negative, this::onNegativeClick)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * The listener is called before dismiss, so it still runs while the fragment is attached.
     */
    private fun onPositiveClick() {
        listener?.onPositive()
        dismiss()
    }

    private fun onNegativeClick() {
        listener?.onNegative()
        dismiss()
    }

    companion object Factory {
        fun newInstance(
            goneAdsReward: Boolean,
            contentDialog: ContentDialogType,
            listener: ButtonListener
        ): AdsRewardDialog {
            // These keys must match the strings that readContentDialog and readGoneAdsReward look
            // up.
            val bundle = Bundle()
            bundle.putSerializable("KEY_CONTENT_DIALOG", contentDialog)
            bundle.putBoolean("GONE_ADS_REWARD", goneAdsReward)

            val dialog = AdsRewardDialog()
            dialog.listener = listener
            dialog.arguments = bundle
            return dialog
        }
    }
}
