package com.elrino.beautify_template.internal.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads.AdConfig
import app.analytics5.EventTimer
import app.beauty.UiStyleModel
import app.compose.BaseComposeActivity
import app.di3.DiContainer
import app.window.Notifier
import beautify.sdk.StringResources
import java.lang.ref.WeakReference

internal class BeautifyTemplateActivity : BaseComposeActivity() {
    /**
     * Lazy so the loader is only called once the activity exists, since it is handed this
     * activity.
     */
    private val viewModel by lazy {
        createViewModel(this)
    }

    @Composable
    override fun UpdateUI() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val originBitmapByteArray = viewModel.resultBitmapState.collectAsState()
        val bitmapByteArray = viewModel.originalBitmapState.collectAsState()

        // remember keeps one container across recompositions, so showRewardAd runs once per
        // composition rather than on every redraw.
        val bannerAdContainer = remember { viewModel.showRewardAd(this) }

        // Keyed on the container, so load runs once per container instance; a null container skips
        // loading.
        LaunchedEffect(bannerAdContainer) {
            bannerAdContainer?.load(AdConfig.config())
        }
        BeautifyTemplateScreen(
            uiState =
                uiState.unwrapState(),
            originWeakBitmap =
                originBitmapByteArray.unwrapOriginBitmap(),
            resultWeakBitmap =
                bitmapByteArray.unwrapResultBitmap(),
            viewModel = viewModel,
            adContainer = bannerAdContainer,
            onBack = {
                closeApp()
            },
            onDownLoad = {
                startProcessing()
            },
            onChangeStyle = {
                loadInterstitial()
            },
            onCloseError = {
                onRetry()
            },
            onTryAgain = {
                generateWithStyle(viewModel.pendingStyle)
            },
            onStyleClicked = {
                generateWithStyle(it)
            },
            onCloseSuccess = {
                openResultScreen(uiState.unwrapState())
            },
            onRate = {
                sendReport()
            },
        )
    }

    private fun loadInterstitial() {
        viewModel.generate(
            styleModel = viewModel.uiState.value.currentStyleModel,
            activity = WeakReference(this),
        ) {
            viewModel.loadOriginalBitmap(this)
        }
    }

    override fun handleBack() {
        DiContainer.actionConfig.onBack(
            viewModel.uiState.value.imageOrigin,
            WeakReference(this),
        )
    }

    private fun startProcessing() {
        // An empty imageAfterGen means no generated image yet, so sharing falls back to the
        // original path.
        val currentImagePath =
            if (viewModel.uiState.value.imageAfterGen != "") {
                viewModel.uiState.value.imageAfterGen
            } else {
                viewModel.uiState.value.imageOrigin
            }
        currentImagePath?.let {
            DiContainer.actionConfig.shareResult(
                currentImagePath = it,
                originalImagePath = viewModel.uiState.value.imageOrigin,
                activity = WeakReference(this),
                fromClass = "",
                toClass = "",
                eventPrefix = "",
            )
        }
    }

    private fun closeApp() {
        // Runs the back action with the current origin path before close is called.
        handleBack()
        DiContainer.actionConfig.close()
    }

    private fun onRetry() {
        viewModel.showLoading()
    }

    private fun generateWithStyle(it: UiStyleModel) {
        EventTimer.getInstance().markTime("generate")
        DiContainer.actionConfig.logEvent("beauty_template", it.styleName)
        // When the limit is reached, generation starts at once and reloads the original bitmap
        // when done; otherwise the style is stored and the state switches to processing.
        if (viewModel.isLimitReached) {
            viewModel.generate(
                styleModel = it,
                activity = WeakReference(this@BeautifyTemplateActivity),
            ) {
                viewModel.loadOriginalBitmap(this@BeautifyTemplateActivity)
            }
        } else {
            viewModel.updateStyleState(it)
            viewModel.updateStateValue(ActivityState.ProcessingState)
        }
    }

    private fun openResultScreen(uiState: BeautifyTemplateUiState) {
        DiContainer.actionConfig.openResult(
            activity = WeakReference(this),
            currentImagePath = uiState.imageOrigin,
            pathAfter = uiState.imageAfterGen,
        )
        // Finishing after the result screen is requested means back will not return here.
        finish()
    }

    private fun sendReport() {
        // Feedback is sent only while no report has been recorded.
        if (!viewModel.uiState.value.isReportClicked) {
            Notifier.sendFeedback(
                activity = this,
                email = DiContainer.commonConfig.appName(),
                imagePath = viewModel.uiState.value.imageAfterGen,
                subject =
                    "${DiContainer.commonConfig.appVersion()} - BeautifyTemplate|${viewModel.uiState.value.currentStyleModel.styleName}",
            )
            viewModel.markRewardShown()
        }
    }

    override fun onStart() {
        super.onStart()
        // Shows the report toast once on return; setReportScreen(true) stops it repeating on later
        // starts.
        if (viewModel.uiState.value.isReportClicked && !viewModel.reportScreenState.value) {
            val message = getString(StringResources.reportMessage)
            Notifier.showToast(this, message)
            viewModel.setReportScreen(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!viewModel.isLimitReached) {
            // A WeakReference lets the activity be collected even if the view model keeps it.
            viewModel.bindActivity(WeakReference(this))
        }
    }

    private fun createViewModel(activity: BeautifyTemplateActivity): BeautifyTemplateViewModel =
        DiContainer.viewModelLoader.get(
            activity,
            BeautifyTemplateViewModel::class.java,
        ) as BeautifyTemplateViewModel

    /**
     * These read State.value during composition, so the caller recomposes when the value changes.
     */
    private fun State<BeautifyTemplateUiState>.unwrapState(): BeautifyTemplateUiState = this.value

    private fun State<Bitmap?>.unwrapResultBitmap(): Bitmap? = this.value

    private fun State<Bitmap?>.unwrapOriginBitmap(): Bitmap? = this.value
}
