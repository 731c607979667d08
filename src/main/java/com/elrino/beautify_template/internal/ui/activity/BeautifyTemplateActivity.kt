/*
 * Runs the beautify-template screen: a Compose UI reads the view model's state flows, and each
 * user action goes to the view model or to DiContainer.actionConfig. Generation is called from two
 * places, generateWithStyle and loadInterstitial, and both load the original bitmap when
 * generation completes. Flow values are read through viewModel.uiState.value at call time, so
 * handlers act on the latest state rather than on the composed snapshot. The report state is
 * shared between sendReport and onStart: onStart shows its toast only once per report.
 */
package com.elrino.beautify_template.internal.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import adrequest.ResultHelper
import app.analytics5.EventTimer
import app.beauty.UiStyleModel
import app.compose.BaseComposeActivity
import app.di3.DiContainer
import app.ui.util2.sendEmail
import app.ui.util2.showToast
import beautify.sdk.StringResources
import java.lang.ref.WeakReference

internal class BeautifyTemplateActivity : BaseComposeActivity() {
    /**
     * Lazy defers the loader call until first use, such as in onCreate, because the call needs
     * this activity as its owner.
     */
    private val viewModel by lazy {
        createViewModel(this)
    }

    @Composable
    override fun UpdateUI() {
        // Only uiState is collected with lifecycle awareness, so it pauses below STARTED; the
        // bitmap flows keep collecting while composed.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val originBitmapByteArray = viewModel.resultBitmapState.collectAsState()
        val bitmapByteArray = viewModel.originalBitmapState.collectAsState()

        // remember runs showRewardAd only once for this composition, not on every recomposition.
        val bannerAdContainer = remember { viewModel.showRewardAd(this) }

        // Keyed on the container, so ads are requested once per container; a null container skips
        // the request.
        LaunchedEffect(bannerAdContainer) {
            bannerAdContainer?.requestAds(ResultHelper.AdConfig.create())
        }
        BeautifyTemplateScreen(
            uiState =
                uiState.unwrapState(),
            originalBitmap =
                originBitmapByteArray.unwrapOriginBitmap(),
            newBitmap =
                bitmapByteArray.unwrapResultBitmap(),
            viewModel = viewModel,
            banner = bannerAdContainer,
            onClickBack = {
                closeApp()
            },
            onClickApply = {
                startProcessing()
            },
            onApplyProcessing = {
                loadInterstitial()
            },
            onCancel = {
                onRetry()
            },
            onTryAgain = {
                generateWithStyle(viewModel.getPendingStyle())
            },
            onClickStyle = {
                generateWithStyle(it)
            },
            onExploreMore = {
                openResultScreen(uiState.unwrapState())
            },
            onReportClick = {
                sendReport()
            },
        )
    }

    /**
     * Regenerates with the style already stored in uiState, which generateWithStyle records before
     * it sets ProcessingState.
     */
    private fun loadInterstitial() {
        viewModel.generate(
            style = viewModel.uiState.value.currentStyleModel,
            weakActivity = WeakReference(this),
        ) {
            viewModel.loadOriginalBitmap(this)
        }
    }

    override fun handleBack() {
        DiContainer.actionConfig.onOpenAllFeature(
            viewModel.uiState.value.imageOrigin,
            WeakReference(this),
        )
    }

    /**
     * Prefers the generated image and falls back to imageOrigin when imageAfterGen is empty;
     * imagePath always receives the original path.
     */
    private fun startProcessing() {
        val currentImagePath =
            if (viewModel.uiState.value.imageAfterGen != "") {
                viewModel.uiState.value.imageAfterGen
            } else {
                viewModel.uiState.value.imageOrigin
            }
        currentImagePath?.let {
            DiContainer.actionConfig.onApply(
                outputPath = it,
                imagePath = viewModel.uiState.value.imageOrigin,
                weakActivity = WeakReference(this),
                feature = "",
                optionType = "",
                styleList = "",
            )
        }
    }

    /**
     * handleBack runs first, so the all-features screen opens before the back click is reported.
     */
    private fun closeApp() {
        handleBack()
        DiContainer.actionConfig.onBackClick()
    }

    private fun onRetry() {
        viewModel.showLoading()
    }

    /**
     * When isFreeLimitReached returns true, generation starts at once. Otherwise the style is
     * stored and the state moves to ProcessingState, and onApplyProcessing later generates with
     * that stored style.
     */
    private fun generateWithStyle(it: UiStyleModel) {
        EventTimer.getInstance().markTime("generate")
        DiContainer.actionConfig.onGenerateClick("beauty_template", it.styleName)
        if (viewModel.isFreeLimitReached()) {
            viewModel.generate(
                style = it,
                weakActivity = WeakReference(this@BeautifyTemplateActivity),
            ) {
                viewModel.loadOriginalBitmap(this@BeautifyTemplateActivity)
            }
        } else {
            viewModel.updateStyleState(it)
            viewModel.updateStateValue(ActivityState.ProcessingState)
        }
    }

    /**
     * The generated path goes into styleName. finish() runs only after onCloseResult has been
     * handed this activity.
     */
    private fun openResultScreen(uiState: BeautifyTemplateUiState) {
        DiContainer.actionConfig.onCloseResult(
            weakActivity = WeakReference(this),
            originImage = uiState.imageOrigin,
            styleName = uiState.imageAfterGen,
        )
        finish()
    }

    /**
     * Nothing happens once isReportClicked is set. markRewardShown runs after the email intent is
     * built.
     */
    private fun sendReport() {
        if (!viewModel.uiState.value.isReportClicked) {
            sendEmail(
                recipient = DiContainer.commonConfig.appName(),
                filePath = viewModel.uiState.value.imageAfterGen,
                packageNameProvider = "$packageName.provider",
                subject =
                    "${DiContainer.commonConfig.appVersion()} - BeautifyTemplate|${viewModel.uiState.value.currentStyleModel.styleName}",
            )
            viewModel.markRewardShown()
        }
    }

    /**
     * The toast appears on the start after a report, and setReportScreen(true) keeps later starts
     * from showing it again.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.uiState.value.isReportClicked && !viewModel.reportScreenState.value) {
            val message = getString(StringResources.reportMessage)
            showToast(message)
            viewModel.setReportScreen(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindActivity is skipped when isFreeLimitReached returns true.
        if (!viewModel.isFreeLimitReached()) {
            viewModel.bindActivity(WeakReference(this))
        }
    }

    private fun createViewModel(activity: BeautifyTemplateActivity): BeautifyTemplateViewModel =
        DiContainer.viewModelLoader.getViewModel(
            activity,
            BeautifyTemplateViewModel::class.java,
        ) as BeautifyTemplateViewModel

    private fun State<BeautifyTemplateUiState>.unwrapState(): BeautifyTemplateUiState = this.value

    private fun State<Bitmap?>.unwrapResultBitmap(): Bitmap? = this.value

    private fun State<Bitmap?>.unwrapOriginBitmap(): Bitmap? = this.value
}
