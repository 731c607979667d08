/*
 * Shows a before/after comparison of a beauty edit, with a top bar for back, download and share
 * and a bottom bar listing features plus an optional banner. The view-model overload builds an ad
 * object, requests ads for it, pushes the current theme colors into the view model and collects
 * its UI state. It then hands all of these to the stateless overload, which only renders the state
 * and forwards clicks to the callbacks.
 */
package app.beauty4

import ads.banner2.BannerAd
import adrequest.ResultHelper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads9.BannerAdView
import app.beauty2.ColorIds
import permission.StoragePermissionHelper
import ui.compare.DrawViewCompareImages
import ui.theme2.localColors as LocalAppColorScheme
import ui.theme2.scaledDp

/**
 * Stateless layout that draws everything from uiState and bannerAd and holds no state of its own
 * except the storage permission helper.
 */
@Composable
fun AllFeatureScreen(
    bannerAd: BannerAd?,
    uiState: BeautyFeatureUiState,
    onClickBack: () -> Unit,
    onClickDown: () -> Unit,
    onClickShare: () -> Unit,
    onFeatureClick: (Any) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // remember builds the helper once per composition, not on every recomposition, so each
    // download click reuses the same instance.
    val storagePermissionHelper = remember {
        StoragePermissionHelper(context)
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            AllFeatureTopBar(
                uiState.backButton,
                uiState.downloadButton,
                uiState.shareButton,
                onClickBack = onClickBack,
                onClickDown = {
                    // Download only proceeds once storage access is available
                    if (storagePermissionHelper.checkOrRequestStorage()) {
                        onClickDown()
                    }
                },
                onClickShare = onClickShare,
            )
        },
        bottomBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The flag uses the same condition as the banner below, so the bar's layout
                // matches whether a banner is actually shown; a tapped item's categoryBeauty goes
                // to onFeatureClick.
                AllFeatureBottomBar(uiState.featureItems, bannerAd != null && uiState.isCanShowBanner) {
                    onFeatureClick(it.categoryBeauty)
                }
                if (bannerAd != null && uiState.isCanShowBanner) {
                    BannerAdView(bannerAd)
                }
            }
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(colorResource(ColorIds.editorBackground)),
            contentAlignment = Alignment.Center
        ) {
            // Both start and end labels are hidden and reports are ignored.
            DrawViewCompareImages(
                modifier = Modifier
                    .padding(
                        start = 16.scaledDp(),
                        end = 16.scaledDp(),
                    ),
                startImage = uiState.bitmapOrigin,
                endImage = uiState.bitmapResult,
                showStart = false,
                showEnd = false,
                onReport = {}
            )
        }
    }
}

/**
 * Stateful entry point that wires the view model into the stateless overload.
 */
@Composable
fun AllFeatureScreen(
    viewModel: EditorViewModel,
    onClickBack: () -> Unit,
    onClickDown: () -> Unit,
    onClickShare: () -> Unit,
    onFeatureClick: (Any?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val currentColorScheme = LocalAppColorScheme.current
    // The cast throws ClassCastException if the hosting context is not a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    // The ad is created once per composition and may be null; this same object is later passed on
    // as bannerAd.
    val interstitialAd = remember { viewModel.createInterstitialAd(activity) }

    // Keyed on the scheme, so it runs again whenever theme colors change.
    LaunchedEffect(currentColorScheme) {
        viewModel.updateColorScheme(currentColorScheme)
    }
    // The safe call skips the request when no ad was created.
    LaunchedEffect(interstitialAd) {
        interstitialAd?.requestAds(ResultHelper.AdConfig.create())
    }

    // Collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    AllFeatureScreen(
        bannerAd = interstitialAd,
        uiState = uiState,
        onClickBack = onClickBack,
        onClickDown = onClickDown,
        onClickShare = onClickShare,
        onFeatureClick = onFeatureClick,
        modifier = modifier,
    )
}
