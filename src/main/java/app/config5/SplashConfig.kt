package app.config5

/**
 * Bundles the banner and interstitial ad ids with optional native ad settings and an optional
 * full-screen layout.
 */
data class SplashConfig(
    val banner: List<String>,
    val nativeAdConfig: NativeAdConfig?,
    val interstitialAd: List<String>,
    val nativeAdFullScreenConfig: NativeAdConfig?,
    val layoutNativeFullScreen: Int?,
)
