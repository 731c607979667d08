/*
 * Embeds an inflated banner layout in Compose through AndroidView, handing the container to the
 * banner helper once when the view is created and passing it to onLayout on every update.
 */
package ads.banner

import ads.banner.res.BannerLayoutIds
import ads.banner2.BannerAd
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun BannerAdView(
    bannerAdHelper: BannerAd,
    modifier: Modifier = Modifier,
    onLayout: (FrameLayout) -> Unit = {}
) {
    AndroidView(
        factory = { ctx ->
            val bannerFrameLayout = LayoutInflater.from(ctx)
                .inflate(BannerLayoutIds.BANNER_LAYOUT, null, false) as FrameLayout
            bannerAdHelper.setBannerContainer(bannerFrameLayout)
            bannerFrameLayout
        },
        modifier = modifier,
        update = { view ->
            onLayout(view)
        }
    )
}
