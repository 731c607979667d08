/*
 * Shows an image that has already been saved and offers sharing and follow-up navigation. The view
 * model is filled from the launching intent; then the preview is sized to the stored aspect ratio
 * and shown from its URI. Each share button first requests an interstitial ad and then passes the
 * preview URI and a fixed caption to a ShareUtils target. The close, home and expand buttons leave
 * the screen in different ways, and a stored preference decides which of two share buttons is
 * shown.
 */
package com.elrino.artimindchatbox.classes.main.synevan.save

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import K3.AdManager
import analytics5.AnalyticsEventTracker
import app.binding2.PreviewLayoutBinding as ResultLayoutBinding
import app.compat.BundleBuilder
import app.ads5.openPickStyle
import app.gallery2.EventName
import app.gallery2.MediaPicker
import app.ids.LayoutIds
import com.elrino.artimindchatbox.utils.BasePrefers
import app.image2.ShareUtils
import app.crop.SyneVanSaveViewModel
import app.ui.base2.BaseActivity

class SyneVanSaveSuccessActivity : BaseActivity<ResultLayoutBinding>() {

    private val viewModel: Lazy<SyneVanSaveViewModel> =
        viewModels()

    /**
     * Registered as a field because result launchers must be registered before the activity is
     * started; any returning result goes to openAiToolsTab.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { openAiToolsTab(it) }

    companion object {
        /**
         * Each handler is a companion extension, so it can reach private members such as
         * getViewModel and navigateBackAndFinish.
         */
        private fun SyneVanSaveSuccessActivity.openAiToolsTab(it: ActivityResult) {
            navigateBackAndFinish(BundleBuilder.bundleOf("is_select_tab_ai_tools" to true))
        }

        private fun SyneVanSaveSuccessActivity.shareViaIntent(view: View) {
            AdManager.getInstance().showInterstitialAd()
            // The ad request comes before the URI check, so a missing preview URI still shows the
            // ad but skips the share.
            val sourceUri = getViewModel().getPreviewUri() ?: return
            ShareUtils.shareUriToFacebookWithHashtag(
                this,
                sourceUri,
                "https://play.google.com/store/apps/details?id=com.example.studio #StudioApp")
        }

        private fun SyneVanSaveSuccessActivity.shareImageViaIntent(view: View) {
            AdManager.getInstance().showInterstitialAd()
            val sourceUri = getViewModel().getPreviewUri() ?: return
            ShareUtils.shareUriToInstagramWithText(
                this,
                sourceUri,
                "https://play.google.com/store/apps/details?id=com.example.studio #StudioApp",
                "image/*")
        }

        /**
         * Share with Twitter app
         */
        private fun SyneVanSaveSuccessActivity.shareImageWithChooser(view: View) {
            AdManager.getInstance().showInterstitialAd()
            val sourceUri = getViewModel().getPreviewUri() ?: return
            ShareUtils.shareUriToTwitterWithText(
                this,
                sourceUri,
                "https://play.google.com/store/apps/details?id=com.example.studio #StudioApp",
                "image/*")
        }

        /**
         * Share Tiktok
         */
        private fun SyneVanSaveSuccessActivity.shareImageToApp(view: View) {
            AdManager.getInstance().showInterstitialAd()
            val sourceUri = getViewModel().getPreviewUri() ?: return
            ShareUtils.shareUriToTiktok(
                this,
                sourceUri,
                "https://play.google.com/store/apps/details?id=com.example.studio #StudioApp",
                "image/*")
        }

        private fun SyneVanSaveSuccessActivity.shareImageWithDefaults(view: View) {
            AdManager.getInstance().showInterstitialAd()
            // Follows the same pattern as the other share handlers, using a share helper that
            // targets a package.
            val sourceUri = getViewModel().getPreviewUri() ?: return
            ShareUtils.shareUriToPackageWithText(
                this,
                sourceUri,
                "https://play.google.com/store/apps/details?id=com.example.studio #StudioApp",
                "image/*")
        }

        private fun SyneVanSaveSuccessActivity.onCloseClick(view: View) {
            // Routing through the dispatcher lets any registered back callback decide the outcome,
            // rather than calling finish directly.
            onBackPressedDispatcher.onBackPressed()
        }

        private fun SyneVanSaveSuccessActivity.onExpandClick(view: View) {
            // Set before the intent is built, so the picker opened next sees the style-picking
            // generator type.
            MediaPicker.getInstance().generatorType = EventName.AI_PICK_STYLE
            AnalyticsEventTracker.getInstance().createPickPhotoIntent(this).apply {
                // CLEAR_TOP together with SINGLE_TOP reuses a picker instance already in the task
                // and drops the activities above it, rather than stacking a new copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("KEY_OPEN_FEATURE", "Expand")
                startActivity(this)
            }
        }

        private fun SyneVanSaveSuccessActivity.onHomeClick(view: View) {
            // Home leaves with an empty bundle, through the same path the activity-result callback
            // uses with the tools-tab flag.
            navigateBackAndFinish(BundleBuilder.createEmptyBundle())
        }
    }

    private fun getViewModel(): SyneVanSaveViewModel = viewModel.value


    /**
     * Opens style picking and then finishes, so this screen leaves the back stack.
     */
    private fun navigateBackAndFinish(bundle: Bundle) {
        openPickStyle(this)
        finish()
    }

    /**
     * For example, a width of 9 and a height of 16 give the ratio "9:16", so the image view keeps
     * that width-to-height proportion within its constraints.
     */
    private fun applyPreviewLayout() {
        val binding = getBinding() as ResultLayoutBinding
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentLayout)
        constraintSet.setDimensionRatio(
            binding.avatarImage.id,
            "${getViewModel().getRatioWidth()}:${getViewModel().getRatioHeight()}"
        )
        constraintSet.applyTo(binding.contentLayout)
    }

    override fun onBindingCreated() {
        super.onBindingCreated()
        // Reads the preview URI and the ratio from the intent; applyPreviewLayout and every share
        // handler depend on these values.
        getViewModel().loadFromIntent(intent)
    }

    override fun getLayoutId(): Int = LayoutIds.syneVanSave

    override fun initData() {
        super.initData()
        val binding = getBinding() as ResultLayoutBinding
        with(binding) {
            imageFour.setOnClickListener { shareViaIntent(it) }
            imageFive.setOnClickListener { shareImageViaIntent(it) }
            imgShareTwitter.setOnClickListener { shareImageWithChooser(it) }
            imgShareTikTok.setOnClickListener { shareImageToApp(it) }
            imageSix.setOnClickListener { shareImageWithDefaults(it) }
            imageOne.setOnClickListener { onCloseClick(it) }
            bottomLayout.setOnClickListener { onExpandClick(it) }
            imageThree.setOnClickListener { onHomeClick(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        applyPreviewLayout()
        val binding = getBinding() as ResultLayoutBinding
        with(binding) {
            // The result screen saved the image before opening this one: the shared save layout's saving cover goes.
            llLoading.visibility = View.GONE
            avatarImage.setImageURI(
                getViewModel()
                    .getPreviewUri()
            )

            // Exactly one of the TikTok and Twitter share buttons is visible, chosen by the stored
            // preference.
            if (BasePrefers.getInstance().isTiktokEnabled()) {
                imgShareTikTok.visibility = View.VISIBLE
                imgShareTwitter.visibility = View.GONE
            } else {
                imgShareTikTok.visibility = View.GONE
                imgShareTwitter.visibility = View.VISIBLE
            }
        }
    }
}
