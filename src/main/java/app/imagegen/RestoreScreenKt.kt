/*
 * Builds the image restore screen and reacts to the state of its processing. RestoreScreen lays
 * out a before/after comparison between a top bar and a bottom generate bar, then calls
 * HandleUiProcessState, which chooses a dialog or action from uiState.status. A LaunchedEffect
 * feeds the view model's events into ProcessingFlagCollector, which shows an error banner for two
 * seconds after each Start event.
 */
package app.imagegen

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ads.banner.BannerAdView
import ads.banner2.BannerAd
import app.di2.DiContainer
import androidx.compose.foundation.layout.statusBarsPadding
import app.beauty2.DrawableRes
import app.restore.designsystem.CustomCompareImages
import dimens.scaledDp
import restore.R
import widgets.ErrorBanner
import widgets.GenerateBar
import widgets.RestoreTopBar
import java.lang.ref.WeakReference

@Composable
fun HandleUiProcessState(
    uiState: UiState,
    viewModel: GenerateViewModel,
    onApplyProcessing: () -> Unit,
    onCancel: () -> Unit,
    onExploreMore: () -> Unit
) {
    // The `as` cast throws ClassCastException if the composition's context is not a
    // ComponentActivity.
    val activity = LocalContext.current as ComponentActivity

    when (uiState.status) {
        is LoadState.ProcessingState -> {
            // When shouldShowRewardAd() returns true, processing is applied at once. Otherwise the
            // user gets a reward-ad dialog, and only its negative button leads to processing.
            if (viewModel.shouldShowRewardAd()) {
                onApplyProcessing()
            } else {
                RestoreDialogs.showDialog(
                    DialogType.ADS_REWARD,
                    onDismiss = onCancel,
                    onPositiveClick = onCancel,
                    onNegativeClick = {
                        viewModel.showRewardAd(WeakReference(activity)) {
                            // Processing runs from the ad's completion callback, not when the
                            // button is pressed.
                            onApplyProcessing()
                        }
                    }
                )
            }
        }

        is LoadState.LoadingState -> {
            // The loading indicator is shown for as long as the status stays LoadingState.
            RestoreDialogs.showLoading(Modifier)
        }

        is LoadState.ErrorState -> {
            // Errors stay silent until the failed attempts pass the configured threshold.
            if (uiState.attempts > DiContainer.instance.uiConfig.errorThreshold()) {
                // The `errorCode == null` check adds nothing, since null already differs from 100.
                // For example, a null code or a code of 7 shows the dialog, while a code of 100
                // never does.
                val errorCode = (uiState.status as LoadState.ErrorState).errorCode
                if (errorCode == null || errorCode != 100) {
                    // Dismissing the dialog calls onApplyProcessing, so a dismissal starts
                    // processing again instead of cancelling.
                    RestoreDialogs.showDialog(
                        type = DialogType.ERROR,
                        onDismiss = onApplyProcessing,
                        onPositiveClick = onCancel,
                        onNegativeClick = onExploreMore
                    )
                }
            }
        }
        else -> {
        }
    }
}

@Composable
fun RestoreScreen(
    uiState: UiState,
    originalBitmap: Bitmap?,
    resultBitmap: Bitmap?,
    bannerAd: BannerAd?,
    viewModel: GenerateViewModel,
    onClickBack: () -> Unit,
    onClickApply: () -> Unit,
    onClickGen: () -> Unit,
    onApplyProcessing: () -> Unit,
    onCancel: () -> Unit,
    onExploreMore: () -> Unit,
    onReportClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The flag is set only by ProcessingFlagCollector and read further down to show or hide
    // ErrorBanner.
    val showErrorBanner = remember { mutableStateOf(false) }

    // With the key Unit, collection starts once and lasts as long as the screen is composed. Flow
    // collection is sequential, so an event that arrives during the two-second delay waits until
    // the banner is hidden.
    LaunchedEffect(Unit) {
        viewModel.eventsFlow.collect(ProcessingFlagCollector(showErrorBanner))
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            modifier = modifier.fillMaxSize(),
            topBar = {
                RestoreTopBar(
                    onBackClick = onClickBack,
                    onProceedClick = onClickApply,
                    modifier = Modifier.statusBarsPadding()
                )
            },
            bottomBar = {
                Column {
                    GenerateBar(onClickGen = onClickGen, isProcessing = uiState.isProcessing())
                    // The banner ad appears only while processing is under way and an ad has been
                    // loaded.
                    if (bannerAd != null && uiState.isProcessing()) {
                        BannerAdView(bannerAd)
                    }
                }
            },
            content = { innerPadding ->
                Box(
                    modifier = Modifier.fillMaxSize().padding(innerPadding)
                ) {
                    val boxModifier = Modifier
                        .align(Alignment.Center)
                        .padding(start = scaledDp(16), end = scaledDp(16))
                    // The drag handle appears only once a result exists, and the images are
                    // highlighted when uiState.isReady() is true.
                    CustomCompareImages(
                        modifier = boxModifier.fillMaxSize(),
                        beforeBitmap = originalBitmap,
                        afterBitmap = resultBitmap,
                        beforeRes = DrawableRes.compareIcon,
                        afterRes = DrawableRes.reportIcon,
                        highlighted = uiState.isReady(),
                        showHandle = resultBitmap != null,
                        onReport = { onReportClick() }
                    )
                    if (showErrorBanner.value) {
                        ErrorBanner(error = stringResource(R.string.error_message))
                    }
                }
            }
        )

        // Placed after the Scaffold in the same Box, so anything it composes is drawn above the
        // screen.
        HandleUiProcessState(
            uiState = uiState,
            viewModel = viewModel,
            onApplyProcessing = onApplyProcessing,
            onCancel = onCancel,
            onExploreMore = onExploreMore
        )
    }
}
