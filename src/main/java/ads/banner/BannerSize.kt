package ads.banner

/**
 * Banner size asked of the ad service.
 */
enum class BannerSize {
    ADAPTIVE;

    companion object {
        fun default() = ADAPTIVE
    }
}
