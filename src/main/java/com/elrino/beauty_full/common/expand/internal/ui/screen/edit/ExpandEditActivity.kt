/*
 * Hosts the photo-expand editing screen, where a user picks a ratio, adjusts how far each side
 * extends, optionally types a prompt, and requests a generated image. Clicks go to private
 * handlers that call the view model. Its success and failure callbacks come back through
 * runOnUiThread and update the result view, loading dialog and failure counter. The view model's
 * bitmap LiveData and result-state flow drive the loading dialog. Generated paths are cached per
 * ratio, so switching ratios can restore an earlier result without generating again.
 */
package com.elrino.beauty_full.common.expand.internal.ui.screen.edit

import ui.ratio.RatioAdapter
import adrequest.ResultHelper
import ads.banner2.BannerAd
import app.analytics8.Analytics
import app.analytics8.EventTimer
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.base4.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.databinding.VslExpandActivityPhotoExpandPreviewBinding as ActivityExpandEditBinding
import app.di5.DIContainer
import app.dialog4.CharacterInputDialog
import app.dialog4.ContentDialogFragment
import app.dialog4.DialogContent
import app.expand4.ExpandScaleRatioSide
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.loading.LoadingDialog
import app.ui.util2.isNetworkConnected
import app.expand.ExpandRatio
import app.beauty2.LayoutIds
import app.beauty2.StringRes
import app.analytics8.EventTimer as ResultTimer
import app.ui.util2.sendEmail
import app.ui.util2.showToast
import app.ui.view.setDebouncedClickListener as attachDebouncedClick
import app.ui.view.showFadingText
import app.expand3.ExpandEditViewModel
import java.lang.ref.WeakReference

class ExpandEditActivity(private val layoutRes: Int = LayoutIds.activityExpandEdit) :
    BaseActivity<ActivityExpandEditBinding>() {

    companion object {
        private const val EXTRA_IMAGE_PATH = "KEY_BUNDLE_PATH_IMAGE_ORIGIN"
        private const val EXTRA_SINGLE_FEATURE = "KEY_BUNDLE_IS_SINGLE_FEATURE"

        /**
         * Launches the screen with the source image path and whether it runs as a single feature.
         * That flag later decides whether back simply finishes or hands off to the all-features
         * action.
         */
        fun start(context: Activity, imagePath: String?, isSingleFeature: Boolean) {
            context.startActivity(createIntent(context, imagePath, isSingleFeature))
        }

        private fun createIntent(context: Activity, imagePath: String?, isSingleFeature: Boolean): Intent =
            Intent(context, ExpandEditActivity::class.java).apply {
                putExtra(EXTRA_IMAGE_PATH, imagePath)
                putExtra(EXTRA_SINGLE_FEATURE, isSingleFeature)
            }
    }

    /**
     * Created on first access through the DI view-model factory, so every later access shares one
     * instance.
     */
    private val viewModel: ExpandEditViewModel by lazy {
        DIContainer.viewModelCreator.getViewModel(this, ExpandEditViewModel::class.java)
    }
    private var loadingDialog: LoadingDialog? = null
    private var promptDialog: CharacterInputDialog? = null
    private var isSingleFeature: Boolean = false
    /**
     * Set after the report email is launched and consumed in onStart, so the confirmation toast
     * appears once the user returns.
     */
    private var pendingShareMessage = false


    /**
     * Built on first access; null when the view model provides no banner config, and the banner
     * container is then hidden.
     */
    private val bannerAd: BannerAd? by lazy { buildBannerAd() }

    override fun onSetupViewModels() {
        super.onSetupViewModels()
        // Single-feature sessions just finish on back. Otherwise back is passed to the
        // all-features action with the original path, and this activity does not finish itself
        // here.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isSingleFeature) {
                    finish()
                } else {
                    handleBackPress(this@ExpandEditActivity)
                }
            }
        })
        binding.btnBack.setOnClickListener { onBackClick(this, it) }
        observeStatus()
        binding.layoutQuickPrompt.pdEdtQuickPrompt.setOnClickListener { showPromptDialog(this, it) }
        binding.result.onReportIconClick = { shareResult(this) }
        binding.layoutQuickPrompt.btnGenerate.setOnClickListener { onGenerateClick(this, it) }
        binding.imgApprove.attachDebouncedClick { onApproveClick(this, it) }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so the ad icon tracks the view model's reward setting after
        // returning from an ad or another screen.
        binding.layoutQuickPrompt.imgAdIcon.isVisible = viewModel.isRewardDisabled
    }

    override fun onStart() {
        super.onStart()
        // Consumes the flag set by shareResult, so the toast shows once per sent report.
        if (pendingShareMessage) {
            showToast(getString(StringRes.reportSentMessage))
            pendingShareMessage = false
        }
    }

    override fun onInitViews() {
        super.onInitViews()
        isSingleFeature = intent.getBooleanExtra(EXTRA_SINGLE_FEATURE, false)
        if (bannerAd != null) {
            binding.flBannerAds.isVisible = true
            bannerAd?.setBannerContainer(binding.flBannerAds)
            bannerAd?.requestAds(ResultHelper.AdConfig.create())
        } else {
            binding.flBannerAds.isVisible = false
        }
        // When no free generation is available, a rewarded ad is offered right away on entry.
        if (!viewModel.canGenerate()) {
            viewModel.showRewardAd(WeakReference(this))
        }
        // The loading dialog stays up until the bitmap observer fires, which dismisses it even
        // when the bitmap is null.
        showLoadingDialog()
        viewModel.loadOriginal(this)
        val menuAdapter = RatioAdapter().apply {
            // The first ratio becomes the initial selection, so buildRatioList must not be empty
            // or first() throws NoSuchElementException.
            viewModel.setSelectedRatio(viewModel.buildRatioList().first())
            setRatios(viewModel.buildRatioList())
            setOnRatioSelected { ratio -> onRatioSelected(this@ExpandEditActivity, ratio) }
        }
        binding.layoutQuickPrompt.recyclerViewMenu.adapter = menuAdapter

        // Add keyboard visibility listener to dismiss prompt dialog when keyboard hides
        addKeyboardListener { isVisible -> onKeyboardVisibilityChanged(this@ExpandEditActivity, isVisible) }
    }

    override fun getLayoutResId(): Int = layoutRes


    /**
     * Shared by fresh results and cached per-ratio results. It stores the path under the selected
     * ratio, records it as the latest output and clears the downloading and generating flags. The
     * bitmap is loaded asynchronously by Glide, so setGenerating(false) runs before the result
     * view shows the image.
     */
    private fun applyGeneratedImage(filePath: String) {
        viewModel.sendEvent("success")
        viewModel.selectedRatio?.let { viewModel.putRatioPrompt(it, filePath) }
        viewModel.saveAfterGenPath(filePath)
        viewModel.setDownloading(false)
        Glide.with(this)
            .asBitmap()
            .load(filePath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.result.setResultBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        viewModel.setGenerating(false)
    }

    private fun generateRequested() {
        // Without an available generation, a confirm dialog is shown. Confirming watches a
        // rewarded ad and then submits, while cancel and dismiss do nothing.
        if (!viewModel.canGenerate()) {
            showConfirmDialog(
                blurBg = false,
                showAds = false,
                content = DialogContent.ConfirmExpand,
                onConfirm = { confirmExpandAction(this) },
                onCancel = { defaultCancelAction() },
                onDismiss = { defaultDismissAction() },
            )
        } else {
            submitGeneration()
        }
    }

    private fun submitGeneration() {
        // The prompt is trimmed, so a prompt of only whitespace is sent as empty.
        val prompt = binding.layoutQuickPrompt.pdEdtQuickPrompt.text.trim().toString()
        // The four side scales currently set on the result view define how far the image is
        // extended on each side.
        val ratio = binding.result.run { ExpandScaleRatioSide(leftScale, rightScale, topScale, bottomScale) }
        requestGeneration(ratio, prompt)
    }

    private fun onGenerateSuccess(filePath: String) {
        // Marshalled to the main thread so view updates are safe whichever thread the view model
        // calls back on.
        runOnUiThread {
            viewModel.checkAndShowRewardAd(WeakReference(this@ExpandEditActivity))
            binding.result.clearReportShown()
            applyGeneratedImage(filePath)
        }
    }

    private fun onGenerateFailure(ratio: ExpandScaleRatioSide, prompt: String, error: Int) {
        runOnUiThread {
            // The failure counter lives in the shared file source, so it persists across calls.
            // For example, with a maximum of 3, the first three failures only show the fading
            // message and increment it. The next failure finds 3 ≥ 3 and shows the service-failure
            // dialog instead.
            val counter = DIContainer.services.getFileSource().countGenFailed
            if (counter >= DIContainer.uiConfig.getMaxGenFailureCount()) {
                viewModel.sendEvent("service_failure")
                // Retrying from the dialog reuses the same ratio and prompt and skips the
                // canGenerate check.
                showServiceFailureDialog { requestGeneration(ratio, prompt) }
            } else {
                handleFailureCode(error)
            }
        }
    }

    private fun requestGeneration(ratio: ExpandScaleRatioSide, prompt: String) {
        // A missing original path is passed as an empty string rather than null.
        viewModel.generate(
            viewModel.pathOriginal ?: "",
            ratio,
            prompt,
            { onGenerateSuccess(it) },
            { error -> onGenerateFailure(ratio, prompt, error) }
        )
    }

    private fun handleFailureCode(error: Int) {
        // handleFailureCode is the only place here that increments the counter; finishWithResult
        // resets it to zero.
        DIContainer.services.getFileSource().apply { countGenFailed += 1 }
        // Code 1002 is logged as service_failure and every other code as gen_failure; both show
        // the same fading message.
        if (error == 1002) {
            viewModel.sendEvent("service_failure")
            binding.tvGenerateFailed.showFadingText(getString(StringRes.generateFailedMessage))
        } else {
            viewModel.sendEvent("gen_failure")
            binding.tvGenerateFailed.showFadingText(getString(StringRes.generateFailedMessage))
        }
    }

    private fun showGenerateFailed() {
        binding.tvGenerateFailed.showFadingText(getString(StringRes.generateFailedMessage))
    }

    private fun confirmExpandAction(activity: ExpandEditActivity) {
        // The submission runs only in the callback passed to showRewardAdThen.
        activity.viewModel.showRewardAdThen(WeakReference(activity)) { proceedAfterConfirm(activity) }
    }

    private fun proceedAfterConfirm(activity: ExpandEditActivity) = activity.submitGeneration()

    private fun defaultCancelAction() {
        // No-op
    }

    private fun defaultDismissAction() {
        // No-op
    }

    private fun showServiceFailureDialog(retryAction: () -> Unit) {
        // The loading dialog is dismissed first so it does not cover the blocking dialog.
        loadingDialog?.dismissIfShowing()
        // Here the positive button leaves the screen with the current result, and the negative
        // button retries.
        showConfirmDialog(
            blurBg = true,
            showAds = false,
            content = DialogContent.ServiceFailure,
            onConfirm = { finishWithResult(this) },
            onCancel = { retryAction.invoke() },
            onDismiss = { defaultNoAction() },
        )
    }

    private fun defaultNoAction() {
        // No-op
    }

    private fun finishWithResult(activity: ExpandEditActivity) {
        // Resetting before leaving means the next session starts with a fresh failure count.
        DIContainer.services.getFileSource().countGenFailed = 0
        DIContainer.actionConfig.onCloseResult(
            activity,
            activity.viewModel.pathOriginal.orEmpty(),
            activity.viewModel.pathAfterGen,
            activity.isSingleFeature
        )
        activity.finish()
    }

    private fun showConfirmDialog(
        blurBg: Boolean,
        showAds: Boolean,
        content: DialogContent,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Each call creates a new fragment, shown without a tag.
        ContentDialogFragment.create(
            blurBg,
            showAds,
            content,
            DialogActionListener(onConfirm, onCancel, onDismiss)
        ).show(supportFragmentManager, null)
    }

    private fun buildBannerAd(): BannerAd? = viewModel.createBannerConfig()?.let { cfg -> BannerAd(this, this, cfg) }

    private fun observeStatus() {
        // A null bitmap skips the view update but still dismisses the loading dialog.
        viewModel.bitmapLiveData.observe(this) { bitmap ->
            if (bitmap != null) {
                Log.d("OriginBitmap", "Received bitmap: $bitmap")
                binding.result.setOriginBitmap(bitmap)
            }
            loadingDialog?.dismiss()
        }
        // flowWithLifecycle collects only while the activity is at least STARTED. Loading shows
        // the dialog, the four terminal states dismiss it, and any other string is ignored.
        viewModel.resultFlow.flowWithLifecycle(lifecycle).onEach { state ->
            when (state) {
                "loading" -> showLoading(this)
                "success", "service_failure", "no_internet", "gen_failure" -> loadingDialog?.dismissIfShowing()
            }
        }.launchIn(lifecycleScope)
    }

    private fun showLoading(activity: ExpandEditActivity) {
        activity.showLoadingDialog()
    }

    private fun showLoadingDialog() {
        // The dialog is created once and reused on later calls.
        if (loadingDialog == null) loadingDialog = LoadingDialog(this, getString(StringRes.loadingMessage))
        loadingDialog?.show()
    }

    private fun onBackClick(activity: ExpandEditActivity, view: View) {
        DIContainer.actionConfig.onBackClick()
        // Dispatching through the back dispatcher sends the button through the same single-feature
        // check as the system back gesture.
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private fun handleBackPress(activity: ExpandEditActivity) {
        DIContainer.actionConfig.onOpenAllFeature(activity.viewModel.pathOriginal, WeakReference(activity))
    }

    private fun showPromptDialog(activity: ExpandEditActivity, view: View) {
        val dialog = CharacterInputDialog(activity)
        // The dialog opens with the current prompt text, and its callback writes the edited text
        // back to the same field.
        dialog.setContent(activity.binding.layoutQuickPrompt.pdEdtQuickPrompt.text.toString())
        dialog.setCallback { text -> updatePromptText(activity, text) }
        dialog.show(activity.supportFragmentManager, "ExpandPromptDialog")

        // Save reference to dismiss dialog when keyboard hides
        activity.promptDialog = dialog
    }

    private fun updatePromptText(activity: ExpandEditActivity, text: String) {
        activity.binding.layoutQuickPrompt.pdEdtQuickPrompt.setText(text)
    }

    private fun shareResult(activity: ExpandEditActivity) {
        val path = activity.viewModel.pathAfterGen
        // Nothing happens until a generated result exists; the report email attaches that file
        // through the app's provider authority.
        path?.let {
            activity.sendEmail(
                DIContainer.eventTracker.getSupportEmail(),
                it,
                DIContainer.eventTracker.getAppName() + " - Expand",
                "${activity.packageName}.provider"
            )
            activity.pendingShareMessage = true
        }
    }


    private fun onGenerateClick(activity: ExpandEditActivity, view: View) {
        val timer = EventTimer.getInstance()
        timer.markTime("generate")
        DIContainer.actionConfig.onGenerateClick("synevan", activity.viewModel.selectedRatio?.displayName.orEmpty())

        // Offline clicks never reach the view model. They log the generate event with the time
        // since the click and report a failed result with no_internet_connection, then show the
        // failure text.
        if (isNetworkConnected()) {
            activity.generateRequested()
        } else {
            Analytics.logEvent(
                "generate",
                "feature_name" to "synevan",
                "sdk_version" to "1.2.1-alpha12",
                "style" to activity.viewModel.selectedRatio?.displayName,
                "time_to_action" to timer.elapsedSince("generate")
            )
            ResultTimer.getInstance().markTime("generate_result")
            val genResultTime = timer.elapsedSince("generate_result")
            DIContainer.actionConfig.onGenerateResult(
                "failed",
                "no_internet_connection",
                genResultTime,
                activity.viewModel.selectedRatio?.displayName
            )
            activity.showGenerateFailed()
        }
    }

    private fun onApproveClick(activity: ExpandEditActivity, view: View) {
        // The image passed on is the one cached for the selected ratio if there is one, otherwise
        // the latest generated path, otherwise the original.
        DIContainer.actionConfig.onApply(
            if (activity.viewModel.ratioPrompts.containsKey(activity.viewModel.selectedRatio)) {
                activity.viewModel.ratioPrompts[activity.viewModel.selectedRatio]
            } else {
                activity.viewModel.pathAfterGen ?: activity.viewModel.pathOriginal
            },
            activity.viewModel.pathOriginal,
            WeakReference(activity),
            activity.viewModel.selectedRatio?.displayName.orEmpty(),
            "1.2.1-alpha12",
            activity.isSingleFeature
        )
    }
    private fun onRatioSelected(activity: ExpandEditActivity, ratio: ExpandRatio) {
        activity.viewModel.setSelectedRatio(ratio)
        val hasPrompt = activity.viewModel.ratioPrompts.containsKey(ratio)
        // The result view is told whether this ratio already has a cached output, which is then
        // reapplied through applyGeneratedImage. That call also logs the success event and resets
        // the flags again.
        activity.binding.result.updateRatio(ratio.displayName, hasPrompt)
        if (hasPrompt) {
            activity.viewModel.ratioPrompts[activity.viewModel.selectedRatio]?.let { activity.applyGeneratedImage(it) }
        }
    }

    private fun addKeyboardListener(function: (Boolean) -> Unit) {
        // The listener is attached to the first child of the content frame, which is the inflated
        // layout root.
        val root = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(root, function))
    }

    private fun onKeyboardVisibilityChanged(activity: ExpandEditActivity, isVisible: Boolean) {
        Log.d("Keyboard", "setKeyboardVisibilityListener: $isVisible")
        // The dialog is dismissed only on a change to hidden while it is showing, so the prompt
        // dialog closes together with the keyboard.
        if (!isVisible && activity.promptDialog?.showsDialog == true) {
            activity.promptDialog?.dismiss()
        }
    }

    private class DialogActionListener(
        private val onConfirm: () -> Unit,
        private val onCancel: () -> Unit,
        private val onDismiss: () -> Unit
    ) : ContentDialogFragment.ContentDialogListener {
        /**
         * Positive maps to confirm, negative to cancel, and the dialog's own cancel to dismiss.
         */
        override fun onPositive() = onConfirm()
        override fun onNegative() = onCancel.invoke()
        override fun onCancel2() = onDismiss()
    }

    private class KeyboardVisibilityListener(
        private val rootView: View,
        private val callback: (Boolean) -> Unit
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Starts as hidden, so the callback first fires when the keyboard is first detected as
         * shown.
         */
        private var isKeyboardVisible = false
        private val baseThresholdDp = 100
        /**
         * The detection threshold is 148 dp in total.
         */
        private val keyboardThresholdDp = baseThresholdDp + 48

        override fun onGlobalLayout() {
            // Recomputed in pixels on each layout pass. For example, 148 dp at density 2.0 is 296
            // px.
            val thresholdPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                keyboardThresholdDp.toFloat(),
                rootView.resources.displayMetrics
            ).toInt()

            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)

            val screenHeight = rootView.rootView.height
            // The hidden height is the root view height minus the visible window frame. With a
            // height of 2000 px and a visible frame of 1200 px, it is 800 px, at least 296 px, so
            // the keyboard counts as visible.
            val keypadHeight = screenHeight - rect.height()

            val isKeyboardNowVisible = keypadHeight >= thresholdPx
            // The callback fires only when the state flips, so repeated layout passes with the
            // same result are ignored.
            if (isKeyboardNowVisible != isKeyboardVisible) {
                isKeyboardVisible = isKeyboardNowVisible
                callback(isKeyboardVisible)
            } else {
                Log.i("Keyboard state", "Ignoring global layout change...")
            }
        }
    }
}
