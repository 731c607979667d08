package app.ads9

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ads.banner2.BannerAd
import app.beauty2.LayoutIds

@Composable
fun BannerAdView(
    bannerAdHelper: BannerAd,
    modifier: Modifier = Modifier,
    // Tùy chọn: cho phép cập nhật view khi recompose nếu cần
    update: (container: FrameLayout) -> Unit = {}
) {
    AndroidView(
        factory = { ctx -> createBannerLayout(bannerAdHelper, ctx) },
        modifier = modifier,
        update = { layout -> update(layout) }
    )
}

/**
 * Khởi tạo [FrameLayout] chứa banner ad (inflate từ layout [LayoutIds.bannerAdContainer]),
 * attach vào [bannerAdHelper] và trả về container.
 */
private fun createBannerLayout(bannerAdHelper: BannerAd, ctx: Context): FrameLayout {
    // Inflated without a parent because AndroidView adds it; a root that is not a FrameLayout
    // throws ClassCastException here.
    val adContainer = LayoutInflater.from(ctx).inflate(LayoutIds.bannerAdContainer, null, false) as FrameLayout
    bannerAdHelper.attachLayout(adContainer)
    return adContainer
}
