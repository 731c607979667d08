/*
 * Implements AdsConfig with two fixed ad unit ids and writes its two flags into the injected
 * preferences. It reads and writes one shared ad state in the reward ad manager's loadedAds map.
 * The manager is obtained from RewardAdManager.getInstance() only on first use.
 */
package app.ads

import com.elrino.artimindchatbox.utils.BasePrefers
import app.reward.ads.RewardAdManager

class AdUnitConfig constructor(private val sharedPref: BasePrefers) : AdsConfig {

    private val cacheManagerLazy: Lazy<RewardAdManager> = lazy { createCacheManager() }
    private val cacheManager: RewardAdManager get() = cacheManagerLazy.value

    private fun createCacheManager(): RewardAdManager {
        return RewardAdManager.getInstance()
    }

    override fun getPrimaryAdUnitId(): String = "ca-app-pub-0000000000000000/0000000000"

    override fun setAdFlags(primaryFlag: Boolean, secondaryFlag: Boolean) {
        sharedPref.setSecondaryFlag(secondaryFlag)
        sharedPref.setPrimaryFlag(primaryFlag)
    }

    override fun getSecondaryAdUnitId(): String = "ca-app-pub-0000000000000000/1111111111"

    /**
     * Get current ad state
     */
    override fun getAdState(): AdState? {
        // getAdState and setAdState build the key from the same two ids, so a state stored by one
        // is what the other reads back, and a missing entry yields null.
        val adKey = cacheManager.buildAdKey(getPrimaryAdUnitId(), getSecondaryAdUnitId())
        return cacheManager.loadedAds[adKey]
    }

    /**
     * Set ad state
     */
    override fun setAdState(state: AdState) {
        val adKey = cacheManager.buildAdKey(getPrimaryAdUnitId(), getSecondaryAdUnitId())
        cacheManager.loadedAds[adKey] = state
    }
}
