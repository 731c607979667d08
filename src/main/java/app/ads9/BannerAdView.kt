package app.ads9

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import ads.banner2.BannerAd

/**
 * The container a banner ad shows in, handed to the ad when it is placed.
 */
@Composable
fun BannerAdView(bannerAd: BannerAd) {
    AndroidView(factory = { context -> FrameLayout(context).also { bannerAd.setBannerContainer(it) } })
}
