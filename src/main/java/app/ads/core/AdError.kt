package app.ads.core

/**
 * Why an ad did not load or show.
 */
class AdError(val message: String)
