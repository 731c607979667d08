/*
 * Supplies two fixed ad unit IDs and keeps one loaded ad in the shared RewardAdManager's loadedAds
 * under a key built from both IDs, so loadAd returns what saveAd last stored for that pair, while
 * the show flags go to BasePrefers instead.
 */
package ads3

import admodel.AdState
import adconfig.AdConfig
import com.elrino.artimindchatbox.utils.BasePrefers
import app.reward.ads.RewardAdManager

internal class AdConfigStore(private val sharedPref: BasePrefers) : AdConfig {

    private val primaryAdUnitId = "ca-app-pub-0000000000000000/0000000001"
    private val secondaryAdUnitId = "ca-app-pub-0000000000000000/0000000002"

    /**
     * Fetched on the first loadAd or saveAd call, not when the store is constructed.
     */
    private val manager: RewardAdManager by lazy { RewardAdManager.getInstance() }

    override fun getPrimaryAdUnitId(): String = primaryAdUnitId

    override fun getSecondaryAdUnitId(): String = secondaryAdUnitId

    override fun loadAd(): AdState? =
        manager.loadedAds[manager.buildAdKey(
            primaryAdUnitId,
            secondaryAdUnitId
        )] as AdState?

    override fun saveAd(ad: AdState) {
        manager.loadedAds[manager.buildAdKey(
            primaryAdUnitId,
            secondaryAdUnitId
        )] = ad
    }

    override fun setShowFlags(show: Boolean, showRewardHigh: Boolean) {
        sharedPref.setShowRewardHigh(showRewardHigh)
        sharedPref.setShowReward(show)
    }
}
