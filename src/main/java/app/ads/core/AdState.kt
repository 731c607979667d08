package app.ads.core

/**
 * One ad request and how far it got; AdDisplayManager keeps these in its two slots.
 */
class AdState(var status: AdStatus) {
    fun isLoaded(): Boolean = status == AdStatus.AD_LOADED
}
