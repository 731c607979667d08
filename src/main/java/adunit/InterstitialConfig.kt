package adunit

/** The interstitial the home screen requested ahead of showing it: the ad loader's state of it. */
typealias InterstitialConfig = app.ads.core.AdState
