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
import imagegen.restoreScreen
import app.di2.DiContainer
import resources.StringRes
import util.ReportUtils
import java.lang.ref.WeakReference

class RestoreActivity : BaseActivity() {
    /**
     * Lazy, so the provider lookup runs on first access rather than while the activity is being
     * constructed.
     */
    private val viewModel: GenerateViewModel by lazy {
        DiContainer.viewModelProvider.get(
            this, GenerateViewModel::class.java
        ) as GenerateViewModel
    }

    @Composable
    override fun UpdateUI() {
        val uiState by viewModel.uiState.collectAsState()
        val originalBitmap by viewModel.originalBitmap.collectAsState()
        val bitmap by viewModel.resultBitmap.collectAsState()
        val context = LocalContext.current
        // Remembered so recomposition reuses one banner instead of creating a new ad each time.
        val bannerAdView = remember {
            viewModel.createBannerAd(this)
        }

        // Keyed on the banner, so loading runs once per banner instance; a null banner loads
        // nothing.
        LaunchedEffect(bannerAdView) {
            bannerAdView?.load(ResultHelper.Request.create())
        }

        restoreScreen(
            uiState = uiState,
            originalBitmap = originalBitmap,
            resultBitmap = bitmap,
            bannerAdView = bannerAdView,
            viewModel = viewModel,
            onRetryAction = { retryGeneration() },
            onSaveAction = { restoreImage() },
            onPrimaryAction = { startRestore() },
            onSecondaryAction = { requestPermissionAndRestore(this, context) },
            onRateAction = {
                cancelRestore()
            },
            onShareAction = {
                openFeedback()
            },
            onRetryShareClick = {
                shareImage()
            },
        )
    }


    override fun handleBack() {
        // The weak reference lets the activity be collected even if the config keeps hold of it.
        DiContainer.actionConfig.onBackFromResult(viewModel.uiState.value.originalUrl, WeakReference(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity is handed over only when no reward ad is due.
        if (!viewModel.shouldShowRewardAd()) {
            viewModel.setRewardActivity(WeakReference(this))
        }
    }

    override fun onStart() {
        super.onStart()

        // Show the report notice only once per screen
        if (viewModel.uiState.value.isReported && viewModel.reportScreenFlow.value.not()) {
            ReportUtils.showToast(this, getString(StringRes.report_sent_message))
            viewModel.setReportScreen(true)
        }

        // Runs on every onStart, including each return to this screen.
        EventTimer.getInstance().markTime("generate_result")
        EventTimer.getInstance().markTime("generate")
    }

    fun retryGeneration() {
        // handleBack reads originalUrl from uiState before onClose runs.
        handleBack()
        viewModel.onClose()
    }

    private fun restoreImage() {
        // A non-empty resultUrl wins and an empty one falls back to originalUrl; if the chosen
        // value is null, nothing is saved.
        val url = if (viewModel.uiState.value.resultUrl != "") {
            viewModel.uiState.value.resultUrl
        } else {
            viewModel.uiState.value.originalUrl
        }

        url?.let {
            DiContainer.actionConfig.saveResult(
                url = it,
                contentUrl = viewModel.uiState.value.originalUrl,
                activity = WeakReference(this),
                myAiName = "restore",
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
        DiContainer.actionConfig.openFeedback(
            WeakReference(this),
        )
    }

    private fun shareImage() {
        // Skipped when uiState already marks the result as reported.
        if (!viewModel.uiState.value.isReported) {
            ReportUtils.sendReport(
                this,
                fb = DiContainer.commonConfig.feedbackEmail(),
                url = viewModel.uiState.value.resultUrl,
                myAIName = "${DiContainer.commonConfig.appName()} - Restore"
            )
            viewModel.onReportShown()
        }
    }

    // Loads the result image once generation reports success
    private fun requestPermissionAndRestore(
        activity: RestoreActivity, context: Context
    ) {
        activity.viewModel.generateImage(WeakReference(activity)) {
            if (it) {
                activity.viewModel.loadResultImage(context)
            }
        }
    }
}
