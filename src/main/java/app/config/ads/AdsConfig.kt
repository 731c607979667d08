package app.config.ads

import app.ads.core.AdState

/**
 * Ad settings the host gives the restore module: the banner units and the rewarded ad shared with the host.
 */
interface AdsConfig {
    val allPriceAdUnit: String
    val highFloorAdUnit: String

    fun normalAdKey(): String

    fun kswAdKey(): String

    /** The rewarded ad the host holds for the screens, if any. */
    fun currentKswAd(): AdState?

    fun updateKswAd(adState: AdState?)
}
