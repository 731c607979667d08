package app.preload3

/**
 * Defaults: no preload after show, one buffered banner, preload on resume.
 */
data class BannerNordaZoClientOption(
        val preloadAfterShow: Boolean = false,
        val preloadBuffer: Int = 1,
        val preloadOnResume: Boolean = true,
) {
        companion object
}
