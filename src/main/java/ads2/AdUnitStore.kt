/*
 * Implements AdsConfig with four fixed ad unit IDs and keeps one loaded ad state in the
 * RewardAdManager cache. Both the getter and the setter for that state use the same key, so a
 * value that is set is the value later read. setAdFlags writes the show flag, then the initialize
 * flag, to the preferences passed in.
 */
package ads2

import adsconfig.AdsConfig
import adstate.AdState
import com.elrino.artimindchatbox.utils.BasePrefers
import app.reward.ads.RewardAdManager

/**
 * Adapter that satisfies [AdsConfig] with fixed ad unit IDs
 * and the ad state cached in [RewardAdManager].
 */
internal class AdsLibAdConfig(private val pref: BasePrefers) : AdsConfig {

    /**
     * The manager is fetched only when ad state is first read or written.
     */
    private val adCache: RewardAdManager by lazy { RewardAdManager.getInstance() }

    override fun secondaryAdUnitId(): String {
        return "ca-app-pub-0000000000000000/0000000001"
    }
    override fun extraAdUnitId(): String {
        return "ca-app-pub-0000000000000000/0000000004"
    }
    override fun primaryAdUnitId(): String {
        return "ca-app-pub-0000000000000000/0000000003"
    }

    override fun alternateAdUnitId(): String {
        return "ca-app-pub-0000000000000000/0000000002"
    }
    override fun getLoadedAdState(): AdState? {
        // The key is built from the primary and secondary IDs, so changing either ID points to a
        // different cache slot.
        return adCache.loadedAds[adCache.buildKey(primaryAdUnitId(), secondaryAdUnitId())]
    }

    override fun setLoadedAdState(adState: AdState?) {
        adCache.loadedAds[adCache.buildKey(primaryAdUnitId(), secondaryAdUnitId())] = adState
    }

    override fun setAdFlags(initializeAds: Boolean, showAds: Boolean) {
        pref.setShowAds(showAds)
        pref.setInitializeAds(initializeAds)
    }
}
