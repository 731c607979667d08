/*
 * An activity that shows a chosen image, runs an enhance generation through EnhanceViewModel, and
 * then lets the user compare, report or apply the result. The original image path arrives through
 * the pathImageOrigin flow and is drawn into backButton and saveButton. A tap on zoomInButton
 * passes through reward-ad and network checks before onGenerateSuccess starts generation and shows
 * the loading dialog. Results come back through the events flow, which either displays the image
 * or starts the failure handling. isSingleFeature, read from the intent, decides what back actions
 * do. The adShown and rewardShown flags link the report button to the thank-you toast in onStart.
 */
package com.elrino.beauty_full.common.enhance.internal.ui.screen.edit

import adrequest.ResultHelper
import ads.banner2.BannerAd
import analytics.Analytics
import analytics.EventTimer
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.base3.ThemedActivity
import beauty.R
import app.databinding.EditorPanelBinding
import app.di4.DiContainer
import app.dialog2.AdsRewardDialog
import app.dialog2.ContentDialogType
import app.dialog2.LoadingDialog
import app.view.calculateScaledRect
import app.view.fadeInOutText
import app.view.loadScaledBitmap
import app.ui.util2.sendEmail
import app.view.setEnabledWithAlpha
import app.view.setOnThrottledClickListener
import app.ui.util2.showToast
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.util2.isNetworkConnected
import analytics.EventTimer as SolutionTimeTracker
import app.beauty.enhance.EnhanceViewModel

/**
 * The layout resource comes in through the constructor and is returned by layoutId.
 */
class EnhanceEditActivity(private val layoutRes: Int = R.layout.vsl_enhance_activity_enhance_image_preview) : ThemedActivity<EditorPanelBinding>() {
    /**
     * Created on first access rather than at construction.
     */
    private val viewModel by lazy { createViewModel() }

    /**
     * Set from the intent in setupViews. When true, back presses and overlay clicks finish the
     * activity instead of opening all features, and it is forwarded as disableGetBeautyFull.
     */
    private var isSingleFeature = false
    /**
     * Null when the view model gives no ad request config, and setupViews then hides previewFrame.
     */
    private val bannerAd by lazy { createBannerAd() }
    /**
     * Created on the first showLoadingDialog call and reused afterwards. It is closed when a
     * result or a failure arrives.
     */
    private var loadingDialog: LoadingDialog? = null

    override val layoutId: Int get() = layoutRes

    private fun createViewModel(): EnhanceViewModel {
        return DiContainer.instance.viewModelFactory.createViewModel(this, EnhanceViewModel::class.java)
    }

    private fun showLoadingDialog() {
        // Launches on the main dispatcher so the dialog can be shown from any callback. The null
        // check keeps one instance, so repeated calls show the same dialog again.
        lifecycleScope.launch(Dispatchers.Main) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(
                    context = this@EnhanceEditActivity,
                    content = getString(R.string.processing)
                )
            }
            loadingDialog?.show()
        }
    }

    override fun setupViews() {
        super.setupViews()
        // Read before the listeners are attached, because their handlers branch on it.
        isSingleFeature = intent.getBooleanExtra("KEY_BUNDLE_IS_SINGLE_FEATURE", false)

        // This first access triggers the lazy banner creation.
        if (bannerAd != null) {
            binding.previewFrame.visibility = View.VISIBLE
            bannerAd?.setBannerContainer(binding.canvasFrame)
            bannerAd?.requestAds(ResultHelper.AdConfig.create())
        } else {
            binding.previewFrame.visibility = View.GONE
        }

        bindObservers()
        setupClickListeners()

        // When shouldShowAd returns false, a reward ad is requested at once, with the activity
        // passed as a WeakReference.
        if (!viewModel.shouldShowAd()) {
            viewModel.showRewardAd(WeakReference(this))
        }
    }

    private fun createBannerAd(): BannerAd? {
        val config = viewModel.createAdRequest()
        return if (config != null) BannerAd(this, this, config) else null
    }

    private fun bindObservers() {
        // Each distinct non-null origin path is processed once. The bitmap fills both backButton
        // and saveButton, and saveButton is what the compare button reveals.
        viewModel.pathImageOrigin
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { imagePath ->
                viewModel.processImage(this, imagePath) { bitmap ->
                    binding.backButton.setImageBitmap(bitmap)
                    binding.saveButton.setImageBitmap(bitmap)
                }
            }
            .launchIn(lifecycleScope)

        // An emission is displayed only when it is a non-null path and the generating flag is
        // clear. Otherwise the loading dialog closes and the failure path runs with showBack
        // false, which can escalate to the service failure dialog.
        viewModel.events
            .onEach { resultUri ->
                if (!viewModel.generating.get() && resultUri != null) {
                    displayResultImage(resultUri)
                } else {
                    loadingDialog?.close()
                    showGenerateFailed(showBack = false)
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun setupClickListeners() {
        // Enabled from the start, so it handles every back press.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isSingleFeature) {
                    finish()
                } else {
                    showExitDialog()
                }
            }
        })

        binding.zoomInButton.setOnClickListener {
            // Restarts the "generate" mark so that time_to_action is measured from this tap.
            EventTimer.getInstance().markStart("generate")

            DiContainer.instance.actionConfig.onGenerateClick("enhance")

            // The reward path calls onGenerateSuccess from the ad callback. The other path goes
            // through genEnhance and its network check.
            if (viewModel.shouldShowRewardAd()) {
                showRewardAd()
            } else {
                genEnhance()
            }
        }

        binding.overlayImage.setOnClickListener {
            DiContainer.instance.actionConfig.onBackClick()
            if (isSingleFeature) {
                finish()
            } else {
                showExitDialog()
            }
        }

        binding.rotateButton.setOnThrottledClickListener {
            // Uses the latest result path and falls back to the original path. Before any
            // generation has run, the original image is therefore passed as outputPath.
            val path = if (viewModel.events.replayCache.firstOrNull() != null) {
                viewModel.events.replayCache.firstOrNull()
            } else viewModel.pathImageOrigin.value
            path?.let {
                DiContainer.instance.actionConfig.onApply(
                    outputPath = it,
                    imagePath = viewModel.pathImageOrigin.value,
                    weakActivity = WeakReference(this),
                    feature = "enhance",
                    optionType = "",
                    styleList = "",
                    sdkVersion = "1.2.1-alpha12",
                    disableGetBeautyFull = isSingleFeature,
                )
            }
        }

        binding.zoomOutButton.setOnClickListener {
            // Only acts when a result exists. Setting adShown and disabling the button allows one
            // report per result, and onStart later shows the thank-you toast.
            viewModel.events.replayCache.firstOrNull()?.let {
                sendEmail(
                    recipient = DiContainer.instance.adsConfig.reportEmail(),
                    filePath = it,
                    subject = "${DiContainer.instance.adsConfig.appName()} - Enhance",
                    packageNameProvider = "$packageName.provider"
                )
                viewModel.adShown = true
                binding.zoomOutButton.setEnabledWithAlpha(false)
            }
        }

        // Shows the original image while the compare button is held down
        binding.flipButton.setOnTouchListener { view, event ->
            view.performClick()

            // While the button is pressed, the original in saveButton is shown and the result and
            // report button are hidden. UP and CANCEL restore them, so an interrupted gesture does
            // not leave the original on screen.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.zoomOutButton.visibility = View.INVISIBLE
                    binding.saveButton.visibility = View.VISIBLE
                    binding.backButton.visibility = View.INVISIBLE
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.flipButton.visibility = View.VISIBLE
                    binding.zoomOutButton.visibility = View.VISIBLE
                    binding.saveButton.visibility = View.INVISIBLE
                    binding.backButton.visibility = View.VISIBLE
                }
            }

            // return true to indicate that the touch event is handled
            return@setOnTouchListener true
        }
    }

    private fun onGenerateSuccess() {
        // Logs the generate event with the time since the "generate" mark, then starts generation
        // and shows the loading dialog. The outcome is delivered through the events observer.
        Analytics.track(
            "generate",
            "feature_name" to "enhance",
            "sdk_version" to "1.2.1-alpha12",
            "option" to "",
            "style" to "enhance",
            "time_to_action" to EventTimer.getInstance()
                .elapsedSince("generate")
        )

        viewModel.generateResult()
        showLoadingDialog()
    }

    private fun showRewardAd() {
        // On the positive button, the ad is shown on the UI thread and generation starts when its
        // callback fires.
        showServiceDialog(
            isRewardGenerateFailure = false,
            contentDialogType = ContentDialogType.ShowAdsReward,
            onPositive = {
                runOnUiThread {
                    viewModel.showAdWithCallback(WeakReference(this)) {
                        onGenerateSuccess()
                    }
                }
            }
        )
    }

    private fun generateOrShowRewardAd() {
        // When shouldShowAd is true, generation starts directly. Otherwise the reward dialog is
        // shown first.
        if (viewModel.shouldShowAd()) {
            onGenerateSuccess()
        } else {
            showRewardAd()
        }
    }

    private fun showServiceDialog(
        isRewardGenerateFailure: Boolean,
        contentDialogType: ContentDialogType,
        onPositive: () -> Unit,
        onNegative: () -> Unit = {},
    ) {
        // Shown through supportFragmentManager with no tag. Both buttons forward to the given
        // lambdas, and onNegative does nothing by default.
        AdsRewardDialog.Factory.newInstance(
            goneAdsReward = isRewardGenerateFailure,
            contentDialog = contentDialogType,
            listener = object : AdsRewardDialog.ButtonListener {
                override fun onPositive() {
                    onPositive.invoke()
                }

                override fun onNegative() {
                    onNegative.invoke()
                }
            }
        ).show(supportFragmentManager, null)
    }

    private fun showServiceFailure() {
        // The reward option is hidden. Positive reports the closed result with the latest result
        // path, if any, and finishes the activity. Negative retries through genEnhance.
        showServiceDialog(
            isRewardGenerateFailure = true,
            contentDialogType = ContentDialogType.ServiceFailure,
            onPositive = {
                DiContainer.instance.actionConfig.onCloseResult(
                    activity = this,
                    originImage = viewModel.pathImageOrigin.value,
                    sourceName = viewModel.events.replayCache.firstOrNull(),
                    disableGetBeautyFull = isSingleFeature
                )
                finish()
            },
            onNegative = ::genEnhance
        )
    }

    private fun showGenerateFailed(showBack: Boolean) {
        val failed = getString(R.string.generate_failed)
        // showBack is true only on the offline path, which shows the text but leaves the failure
        // counter unchanged.
        if (showBack) {
            binding.statusText.fadeInOutText(failed)
            return
        }
        // Once the quota is exceeded, the dialog replaces the text message. Below the quota, each
        // failure adds one to countNumberGenFailure in the local store.
        if (viewModel.hasExceededQuota()) {
            showServiceFailure()
        } else {
            binding.statusText.fadeInOutText(failed)
            DiContainer.instance.serviceModule.localStore.apply {
                countNumberGenFailure += 1
            }
        }
    }

    private fun displayResultImage(resultUri: String) {
        // Clearing both flags lets a report of this new result trigger the thank-you toast again,
        // and the report button is re-enabled below.
        viewModel.adShown = false
        viewModel.rewardShown = false
        loadingDialog?.close()

        binding.zoomOutButton.visibility = View.VISIBLE
        binding.flipButton.visibility = View.VISIBLE
        binding.zoomOutButton.setEnabledWithAlpha(true)

        viewModel.showInterstitialAd(WeakReference(this))
        // Once the scaled bitmap has loaded, its size is used to pin the report and compare
        // buttons to the image corners.
        binding.backButton.loadScaledBitmap(imageUrl = resultUri) { width, height ->
            updateCompareLayout(this, width = width, height = height)
        }
        binding.backButton.visibility = View.VISIBLE
        binding.saveButton.visibility = View.INVISIBLE
    }

    // Aligns the report and compare buttons with the corners of the displayed image
    private fun updateCompareLayout(activity: EnhanceEditActivity, width: Int, height: Int) {
        // The load callback can arrive after the activity is destroyed, so the method returns
        // early in that case.
        if (activity.isDestroyed) return

        val containerWidth = activity.binding.backButton.width
        val containerHeight = activity.binding.backButton.height
        val targetRect = activity.binding.backButton.calculateScaledRect(originalWidth = width, originalHeight = height)
        // A null rect leaves the layout unchanged. Example: a 1080x1500 view with rect.right 1020
        // and rect.bottom 1200 gives bottomMargin 300 and horizontalMargin 60. The report button
        // then gets marginStart 60, and the compare button gets marginEnd 60.
        targetRect?.let { rect ->
            val bottomMargin = (containerHeight - rect.bottom).toInt()
            val horizontalMargin = (containerWidth - rect.right).toInt()
            activity.binding.zoomOutButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = horizontalMargin
                this.bottomMargin = bottomMargin
            }
            activity.binding.flipButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = horizontalMargin
                this.bottomMargin = bottomMargin
            }
        }
    }

    private fun genEnhance() {
        // When offline, the method starts the "generate_result_time_to_solution" mark, logs the
        // generate event and shows only the failure text. It then reports a failed result, timed
        // from the "generate_result" mark set in onStart.
        if (isNetworkConnected()) {
            generateOrShowRewardAd()
        } else {
            SolutionTimeTracker.getInstance().markStart("generate_result_time_to_solution")
            Analytics.track(
                "generate",
                "feature_name" to "enhance",
                "sdk_version" to "1.2.1-alpha12",
                "option" to "",
                "style" to "enhance",
                "time_to_action" to EventTimer.getInstance()
                    .elapsedSince("generate"),
            )
            showGenerateFailed(showBack = true)
            DiContainer.instance.actionConfig.onGenerateResult(
                status = "failed",
                failReason = "no_internet_connection",
                timeAction = EventTimer.getInstance()
                    .elapsedSince("generate_result")
            )
        }
    }

    private fun showExitDialog() {
        // No dialog is created here. The original path and a weak activity reference are handed to
        // actionConfig.onOpenAllFeature.
        DiContainer.instance.actionConfig.onOpenAllFeature(
            sourceName = viewModel.pathImageOrigin.value,
            weakActivity = WeakReference(this)
        )
    }

    override fun onStart() {
        super.onStart()

        // Both marks restart on every start, so after returning from another screen the timings
        // begin again.
        EventTimer.getInstance().markStart("generate_result")
        EventTimer.getInstance().markStart("generate")

        // adShown is set by a report. The toast appears once, and setting rewardShown blocks
        // repeats until displayResultImage clears both flags.
        if (viewModel.isAdShown() && !viewModel.isRewardShown()) {
            showToast(
                getString(R.string.report_thanks),
            )
            viewModel.rewardShown = true
        }
    }
}
