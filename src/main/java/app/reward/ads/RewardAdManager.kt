package app.reward.ads

import android.app.Activity
import android.util.Log
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import app.ads.core.AdError
import app.ads.core.AdState
import app.ads.core.AdStatus
import com.elrino.artimindchatbox.utils.BasePrefers
import billing.PurchaseManager
import java.lang.ref.WeakReference

class RewardAdManager {
    private val tag = "FOR_TESTER_REWARD_AD"

    private val adConfig = BasePrefers.getInstance()

    /**
     * Keyed by buildAdKey(primary, backup). A null value marks a failed load; both null and a
     * missing key allow a new request.
     */
    val loadedAds = mutableMapOf<String, AdState?>()

    companion object {
        @Volatile
        private var instance: RewardAdManager? = null

        // The volatile read skips the lock once an instance exists; the second check inside the
        // lock stops two threads creating two instances.
        fun getInstance(): RewardAdManager {
            return instance ?: synchronized(this) {
                instance ?: RewardAdManager().also { instance = it }
            }
        }
    }

    /**
     * Blocks premium users and any pair whose entry is loading or already loaded.
     */
    private fun canLoadAd(primaryId: String, backupId: String): Boolean {
        val isPremium = PurchaseManager.getInstance().isPurchased()
        val status = loadedAds[buildAdKey(primaryId, backupId)]?.status
        val isLoading = status == AdStatus.AD_LOADING
        val isLoaded = loadedAds[buildAdKey(primaryId, backupId)]?.isLoaded() == true
        return !isPremium && !isLoading && !isLoaded
    }

    // Loads the backup ad unit and stores it under the key of the whole id pair.
    private fun loadRewardAd(
        activity: Activity,
        adId: String,
        groupId: String,
    ): AdState? {
        val activityRef = WeakReference(activity)
        var adState: AdState? = null
        activityRef.get()?.let { safeActivity ->
            Log.d(tag, "start load reward with id: $adId")
            adState = AdLoader.getInstance().load(safeActivity, adId, object :
                    AdCallback() {
                override fun onAdFailedToLoad(adError: AdError?) {
                    super.onAdFailedToLoad(adError)
                    Log.d(tag, "reward with id: $adId load failed by ${adError?.message}")
                    // groupId is the primary id, so this key equals the pair's key and overwrites
                    // its loading marker.
                    loadedAds.put(buildAdKey(groupId, adId), null)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.d(tag, "reward with id: $adId loaded")
                    loadedAds.put(buildAdKey(groupId, adId), adState!!)
                }
            })
        }
        return adState
    }

    private fun requestAd(
        activity: Activity, pairOfId: Pair<String, String>,
        firstTime: Boolean, loadBackupAd: Boolean,
    ) {
        val (adId1, adId2) = pairOfId
        if (!canLoadAd(adId1, adId2)) return
        // Marked loading before any callback can fire, so a second request for the same pair
        // returns early.
        loadedAds[buildAdKey(adId1, adId2)] = AdState(AdStatus.AD_LOADING)
        var adState: AdState? = null
        val activityRef = WeakReference(activity)
        activityRef.get()?.let { safeActivity ->
            if (firstTime) {
                Log.d(tag, "start load reward with id: $adId1")
                adState = AdLoader.getInstance().load(safeActivity, adId1, object :
                        AdCallback() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Log.d(tag, "reward with id: $adId1 loaded")
                        loadedAds.put(buildAdKey(adId1, adId2), adState!!)
                    }

                    override fun onAdFailedToLoad(adError: AdError?) {
                        super.onAdFailedToLoad(adError)
                        Log.d(tag, "reward with id: $adId1 load failed by ${adError?.message}")
                        loadedAds.put(buildAdKey(adId1, adId2), null)
                        // The backup is tried only after the primary fails, and only when it is
                        // enabled.
                        if (loadBackupAd) {
                            adState = loadRewardAd(
                                activity = safeActivity,
                                adId = adId2,
                                groupId = adId1,
                            )
                        }
                    }
                })
            } else if (loadBackupAd) {
                // With the primary disabled, the backup loads straight away.
                adState = loadRewardAd(
                    activity = safeActivity,
                    adId = adId2,
                    groupId = adId1,
                )
            }
        }
    }

    /**
     * For example ("A", "B") gives "A_B"; an id that itself contains "_" can produce the same key
     * as a different pair.
     */
    fun buildAdKey(vararg id: String): String {
        return id.joinToString(separator = "_")
    }

    fun preloadRewardAds(weakActivity: WeakReference<out Activity>) {
        // Does nothing once the activity has been collected.
        weakActivity.get()?.let { safeActivity ->
            requestAd(
                activity = safeActivity,
                pairOfId = "REWARD_AD_UNIT_ID_PRIMARY" to "REWARD_AD_UNIT_ID_BACKUP",
                firstTime = adConfig.isPrimaryRewardEnabled(),
                loadBackupAd = adConfig.isBackupRewardEnabled(),
            )
        }
    }
}
