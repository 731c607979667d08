package adrequest

/**
 * The kind of banner request made by BannerAd.requestAds; screens ask for a fresh one.
 */
sealed class ResultHelper {
    class AdConfig private constructor() : ResultHelper() {
        companion object {
            fun create() = AdConfig()
        }
    }
}
