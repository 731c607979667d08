/*
 * Hosts the restore screen. It renders RestoreScreen from the GenerateViewModel's UI state and its
 * original and result bitmaps. It routes each screen callback either to a view-model call or to a
 * DiContainer action hook, passing itself as a WeakReference. The view model is built through the
 * DI container on first access. Applying processing starts generation and, on success, loads the
 * result image. The report action emails the result at most once and records that on the view
 * model, and onStart turns that record into a one-time toast.
 */
package com.elrino.restore.internal.ui.activity

import adrequest.ResultHelper
import app.analytics3.EventTimer
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import base.BaseActivity
import app.imagegen.GenerateViewModel
import app.imagegen.RestoreScreen
import app.di2.DiContainer
import resources.StringRes
import app.ui.util2.sendEmail
import app.ui.util2.showToast
import java.lang.ref.WeakReference

class RestoreActivity : BaseActivity() {
    private val viewModel: GenerateViewModel by lazy {
        DiContainer.viewModelCreator.createViewModel(
            this, GenerateViewModel::class.java
        )
    }

    @Composable
    override fun UpdateUI() {
        val uiState by viewModel.uiState.collectAsState()
        val originalBitmap by viewModel.originalBitmap.collectAsState()
        val bitmap by viewModel.resultBitmap.collectAsState()
        val context = LocalContext.current
        // remember keeps one banner across recompositions, and LaunchedEffect keyed on it requests
        // ads once per banner instance rather than on every recomposition. A null banner skips the
        // request.
        val bannerAdView = remember {
            viewModel.createBannerAd(this)
        }

        LaunchedEffect(bannerAdView) {
            bannerAdView?.requestAds(ResultHelper.AdConfig.create())
        }

        RestoreScreen(
            uiState = uiState,
            originalBitmap = originalBitmap,
            resultBitmap = bitmap,
            bannerAd = bannerAdView,
            viewModel = viewModel,
            onClickBack = { retryGeneration() },
            onClickApply = { restoreImage() },
            onClickGen = { startRestore() },
            onApplyProcessing = { requestPermissionAndRestore(this, context) },
            onCancel = {
                cancelRestore()
            },
            onExploreMore = {
                openFeedback()
            },
            onReportClick = {
                shareImage()
            },
        )
    }


    /**
     * Hands the current input image path to the all-features hook. retryGeneration reuses this
     * before closing the view model.
     */
    override fun handleBack() {
        DiContainer.actionConfig.onOpenAllFeature(viewModel.uiState.value.imagePath, WeakReference(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!viewModel.shouldShowRewardAd()) {
            viewModel.setRewardActivity(WeakReference(this))
        }
    }

    override fun onStart() {
        super.onStart()

        // Show the report notice only once per screen
        if (viewModel.uiState.value.reportShown && viewModel.reportScreenFlow.value.not()) {
            showToast(getString(StringRes.report_sent_message))
            // Setting the flag after the toast stops later onStart calls from repeating it, even
            // though reportShown stays true.
            viewModel.setReportScreen(true)
        }

        // Both timer keys are marked on every start, including returns from other screens.
        EventTimer.getInstance().markTime("generate_result")
        EventTimer.getInstance().markTime("generate")
    }

    /**
     * Public, unlike the other handlers. handleBack runs first, so the image path is read from
     * uiState before onClose runs.
     */
    fun retryGeneration() {
        handleBack()
        viewModel.onClose()
    }

    private fun restoreImage() {
        // A non-empty resultPath wins and an empty one falls back to imagePath; if the chosen
        // value is null, nothing is saved.
        val url = if (viewModel.uiState.value.resultPath != "") {
            viewModel.uiState.value.resultPath
        } else {
            viewModel.uiState.value.imagePath
        }

        url?.let {
            DiContainer.actionConfig.onApply(
                outputPath = it,
                imagePath = viewModel.uiState.value.imagePath,
                weakActivity = WeakReference(this),
                feature = "restore",
                "",
                ""
            )
        }
    }

    private fun cancelRestore() {
        viewModel.onGenerateClicked()
    }

    private fun startRestore() {
        viewModel.onReset()
    }

    private fun openFeedback() {
        DiContainer.actionConfig.onCloseResult(
            WeakReference(this),
        )
    }

    private fun shareImage() {
        // The guard and the later onReportShown call limit the email to once while reportShown
        // stays set. The attachment is resultPath, shared through the package's ".provider"
        // authority.
        if (!viewModel.uiState.value.reportShown) {
            sendEmail(
                DiContainer.commonConfig.feedbackEmail(),
                viewModel.uiState.value.resultPath,
                "${DiContainer.commonConfig.appName()} - Restore",
                "$packageName.provider"
            )
            viewModel.onReportShown()
        }
    }

    // Loads the result image once generation reports success
    private fun requestPermissionAndRestore(
        activity: RestoreActivity, context: Context
    ) {
        // The activity passed in is this same instance, taken from the onApplyProcessing lambda.
        // The context is the LocalContext captured during composition.
        activity.viewModel.generateImage(WeakReference(activity)) {
            if (it) {
                activity.viewModel.loadResultImage(context)
            }
        }
    }
}
