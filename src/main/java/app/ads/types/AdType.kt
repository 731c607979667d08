package app.ads.types

/**
 * The kinds of ad the app loads, as the ad logs name them.
 */
enum class AdType { BANNER, INTERSTITIAL, NATIVE, REWARD, APP_OPEN }
