package L3

/** The interstitial native-ad screen's name for the app's ad callback. */
typealias AdCallback = app.ads.model.AdCallback
