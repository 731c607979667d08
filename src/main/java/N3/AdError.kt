package N3

/** The interstitial native-ad screen's name for the app's ad error. */
typealias AdError = app.ads.core.AdError
