package com.elrino.beauty_full.common.enhance.internal.ui.screen.edit

import adparams.BannerAdParam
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
import extensions.calculateScaledRect
import extensions.fadeInOutText
import extensions.loadScaledBitmap
import extensions.sendReportEmail
import extensions.setEnabledWithAlpha
import extensions.setOnThrottledClickListener
import extensions.showToast
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import network.NetworkChecker
import tracking.SolutionTimeTracker
import app.beauty.enhance.EnhanceViewModel

class EnhanceEditActivity(private val layoutRes: Int = R.layout.activity_enhance_edit) : ThemedActivity<EditorPanelBinding>() {
    private val viewModel by lazy { createViewModel() }

    private var isSingleFeature = false
    private val bannerAd by lazy { createBannerAd() }
    private var loadingDialog: LoadingDialog? = null

    override fun getLayoutId(): Int = layoutRes

    private fun createViewModel(): EnhanceViewModel {
        return DiContainer.instance.viewModelFactory.create(this, EnhanceViewModel::class.java)
    }

    private fun showLoadingDialog() {
        // One loading dialog is created and reused across generations. It is closed when an event
        // arrives.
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
        isSingleFeature = intent.getBooleanExtra("KEY_BUNDLE_IS_SINGLE_FEATURE", false)

        // Reading bannerAd first builds it. A null banner config hides the whole banner container.
        if (bannerAd != null) {
            binding.ctlBanner.visibility = View.VISIBLE
            bannerAd?.setAdContainer(binding.frAds)
            bannerAd?.loadAd(BannerAdParam.create())
        } else {
            binding.ctlBanner.visibility = View.GONE
        }

        bindObservers()
        setupClickListeners()

        // The reward ad is preloaded only when shouldShowAd is false, the case where
        // generateOrShowRewardAd goes through the reward dialog.
        if (!viewModel.shouldShowAd) {
            viewModel.preloadRewardAd(WeakReference(this))
        }
    }

    private fun createBannerAd(): BannerAd? {
        val config = viewModel.bannerAdConfig()
        return if (config != null) BannerAd(this, this, config) else null
    }

    private fun bindObservers() {
        // distinctUntilChanged keeps the same original path from being processed again.
        viewModel.pathImageOrigin
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { imagePath ->
                viewModel.processImage(this, imagePath) { bitmap ->
                    binding.cropView.setImageBitmap(bitmap)
                    // saveButton keeps the original bitmap so the compare gesture can show it in
                    // place of the result.
                    binding.saveButton.setImageBitmap(bitmap)
                }
            }
            .launchIn(lifecycleScope)

        viewModel.events
            .onEach { resultUri ->
                if (!viewModel.isGenerating.get() && resultUri != null) {
                    displayResultImage(resultUri)
                } else {
                    loadingDialog?.close()
                    showGenerateFailed(showBack = false)
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun setupClickListeners() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // In single-feature mode, back closes the screen directly instead of going through
                // the exit flow.
                if (isSingleFeature) {
                    finish()
                } else {
                    showExitDialog()
                }
            }
        })

        binding.zoomInButton.setOnClickListener {
            EventTimer.getInstance().markStart("generate")

            DiContainer.instance.actionConfig.onGenerateClick("enhance")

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

        binding.imgApprove.setOnThrottledClickListener {
            // Approving prefers the latest generated result and falls back to the original image
            // when there is none yet.
            val path = if (viewModel.events.replayCache.firstOrNull() != null) {
                viewModel.events.replayCache.firstOrNull()
            } else viewModel.pathImageOrigin.value
            path?.let {
                DiContainer.instance.actionConfig.onApprove(
                    path = it,
                    pathOrigin = viewModel.pathImageOrigin.value,
                    activity = WeakReference(this),
                    feature = "enhance",
                    option = "",
                    style = "",
                    sdkVersion = "1.2.1-alpha12",
                    isSingleFeature = isSingleFeature,
                )
            }
        }

        binding.imgReport.setOnClickListener {
            // Reporting needs a generated result. The button is then disabled so each result is
            // reported once.
            viewModel.events.replayCache.firstOrNull()?.let {
                sendReportEmail(
                    email = DiContainer.instance.adsConfig.reportEmail(),
                    imagePath = it,
                    subject = "${DiContainer.instance.adsConfig.appName()} - Enhance"
                )
                // This flag makes onStart show the thanks toast when the user returns from the
                // email app.
                viewModel.setAdShown(true)
                binding.imgReport.setEnabledWithAlpha(false)
            }
        }

        // Shows the original image while the compare button is held down
        binding.imgCompare.setOnTouchListener { view, event ->
            view.performClick()

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.imgReport.visibility = View.INVISIBLE
                    binding.saveButton.visibility = View.VISIBLE
                    binding.cropView.visibility = View.INVISIBLE
                }

                // CANCEL must restore the views too, or the original would stay shown when the
                // gesture is taken away.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.imgCompare.visibility = View.VISIBLE
                    binding.imgReport.visibility = View.VISIBLE
                    binding.saveButton.visibility = View.INVISIBLE
                    binding.cropView.visibility = View.VISIBLE
                }
            }

            // return true to indicate that the touch event is handled
            return@setOnTouchListener true
        }
    }

    private fun onGenerateSuccess() {
        Analytics.track(
            "generate",
            "feature_name" to "enhance",
            "sdk_version" to "1.2.1-alpha12",
            "option" to "",
            "style" to "enhance",
            "time_to_action" to EventTimer.getInstance()
                .elapsedSince("generate")
        )

        // The loader is shown after generate() is requested. The events collector closes it on
        // success or failure.
        viewModel.generate()
        showLoadingDialog()
    }

    private fun showRewardAd() {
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
        // When shouldShowAd is true, generation starts directly. Otherwise the reward dialog has
        // to be accepted first.
        if (viewModel.shouldShowAd) {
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
        AdsRewardDialog.Factory.newInstance(
            isRewardGenerateFailure = isRewardGenerateFailure,
            contentType = contentDialogType,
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
        showServiceDialog(
            isRewardGenerateFailure = true,
            contentDialogType = ContentDialogType.ServiceFailure,
            onPositive = {
                DiContainer.instance.actionConfig.onServiceFailure(
                    activity = this,
                    pathOrigin = viewModel.pathImageOrigin.value,
                    pathResult = viewModel.events.replayCache.firstOrNull(),
                    isSingleFeature = isSingleFeature
                )
                finish()
            },
            onNegative = ::genEnhance
        )
    }

    private fun showGenerateFailed(showBack: Boolean) {
        val failed = getString(R.string.generate_failed)
        // With no network, only the message is shown. No dialog opens and the failure counter is
        // not incremented.
        if (showBack) {
            binding.tvGenerateFailed.fadeInOutText(failed)
            return
        }
        // In reward mode, the service-failure dialog offers retry through its negative button.
        // Otherwise the failure is counted in preferences.
        if (viewModel.isShowReward) {
            showServiceFailure()
        } else {
            binding.tvGenerateFailed.fadeInOutText(failed)
            DiContainer.instance.serviceModule.preferences().apply {
                countNumberGenFailure += 1
            }
        }
    }

    private fun displayResultImage(resultUri: String) {
        // Resetting both flags lets the next result be reported and thanked again.
        viewModel.setAdShown(false)
        viewModel.setRewardShown(false)
        loadingDialog?.close()

        binding.imgReport.visibility = View.VISIBLE
        binding.imgCompare.visibility = View.VISIBLE
        binding.imgReport.setEnabledWithAlpha(true)

        viewModel.setEvents(WeakReference(this))
        binding.cropView.loadScaledBitmap(path = resultUri) { width, height ->
            updateCompareLayout(this, width = width, height = height)
        }
        binding.cropView.visibility = View.VISIBLE
        binding.saveButton.visibility = View.INVISIBLE
    }

    // Aligns the report and compare buttons with the corners of the displayed image
    private fun updateCompareLayout(activity: EnhanceEditActivity, width: Int, height: Int) {
        // The bitmap callback can arrive after the activity is gone, and then the binding's views
        // must not be touched.
        if (activity.isDestroyed) return

        val containerWidth = activity.binding.cropView.width
        val containerHeight = activity.binding.cropView.height
        val targetRect = activity.binding.cropView.calculateScaledRect(width = width, height = height)
        // When no rect can be computed, the button margins stay as they were.
        targetRect?.let { rect ->
            val bottomMargin = (containerHeight - rect.bottom).toInt()
            val horizontalMargin = (containerWidth - rect.right).toInt()
            // The right-side gap is used as the start margin here and as the end margin below, so
            // both buttons sit the same distance in from their sides.
            activity.binding.imgReport.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = horizontalMargin
                this.bottomMargin = bottomMargin
            }
            activity.binding.imgCompare.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = horizontalMargin
                this.bottomMargin = bottomMargin
            }
        }
    }

    private fun genEnhance() {
        if (NetworkChecker.isNetworkAvailable(this@EnhanceEditActivity)) {
            generateOrShowRewardAd()
        } else {
            // The offline path records both the generate event and a failed result with its
            // reason.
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
            DiContainer.instance.actionConfig.trackGenerateResult(
                status = "failed",
                errorReason = "no_internet_connection",
                timeToActionMs = EventTimer.getInstance()
                    .elapsedSince("generate_result")
            )
        }
    }

    private fun showExitDialog() {
        DiContainer.instance.actionConfig.onExit(
            path = viewModel.pathImageOrigin.value,
            activity = WeakReference(this)
        )
    }

    override fun onStart() {
        super.onStart()

        // Both timers restart on every start, so time_to_action counts from the latest return to
        // the screen or the latest Generate tap.
        EventTimer.getInstance().markStart("generate_result")
        EventTimer.getInstance().markStart("generate")

        // The toast shows once per report. setRewardShown(true) stops it repeating on later starts
        // until a new result resets both flags.
        if (viewModel.isAdShown() && !viewModel.isRewardShown()) {
            showToast(
                getString(R.string.report_thanks),
            )
            viewModel.setRewardShown(true)
        }
    }
}
