package app.ads.model

/**
 * A loaded interstitial ad of one ad unit, ready to show.
 */
class InterstitialAd(private val unitId: String) {
    fun getAdUnitId(): String = unitId
}
