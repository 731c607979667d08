package app.ads5

import android.app.Activity
import android.util.Log
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import adtypes.AdError
import adtypes.AdState
import adtypes.AdStatus
import billing.PurchaseManager
import java.lang.ref.WeakReference

/**
 * Manager class to preload reward ad and show reward ad
 */
class AdPreloader private constructor() {
    /**
     * Keyed by (reward id, interstitial id). A missing or null entry means nothing is loaded,
     * AD_LOADING marks a request in flight, and a ready state can be shown.
     */
    private val ads: MutableMap<Pair<String, String>, AdState?> = LinkedHashMap()

    /**
     * False for purchasers and while a key is loading or ready, so one key never has two requests
     * at once.
     */
    private fun canLoad(rewardId: String, rewardedInterstitialId: String): Boolean {
        val isPremium = PurchaseManager.getInstance().isPurchased()
        val state = ads[Pair<String, String>(rewardId, rewardedInterstitialId)]
        val isLoading = state != null && state.status === AdStatus.AD_LOADING
        val isLoaded = state != null && state.isReady()
        return !isPremium && !isLoading && !isLoaded
    }

    /**
     * Load the fallback ad for the interstitial id and store its state once loaded
     */
    private fun loadInterstitial(activity: Activity, interId: String, rewardId: String): AdState? {
        // Set from the call's return so the callbacks can store it; onAdLoaded assumes the call
        // has already returned.
        var loadingState: AdState? = null
        loadingState = AdLoader.getInstance().loadRewardAd(activity, interId, object : AdCallback() {
            override fun onAdFailedToLoad(adError: AdError?) {
                super.onAdFailedToLoad(adError)
                // A failure stores null, which canLoad treats as loadable again.
                ads.put(Pair(rewardId, interId), null)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                ads.put(Pair(rewardId, interId), loadingState!!)
            }
        })
        return loadingState
    }

    /**
     * Preload the reward ad so that it is ready when the user takes action
     *
     * @param activity activity
     * @param highFloorAdsIds Pair of 2 ids of rewarded_item and rewarded_intersitial
     * @param canLoadRewarded flag to check used rewarded_item or rewarded_intersitial
     * @param loadRewardAdWithFallbackInter: Preload reward when ads enable
     */
    fun preloadRewardAd(
        activity: Activity,
        highFloorAdsIds: Pair<String, String>,
        canLoadRewarded: Boolean,
        loadRewardAdWithFallbackInter: Boolean
    ) {
        val rewardId: String = highFloorAdsIds.first
        val interId: String = highFloorAdsIds.second
        // With the flag off nothing is loaded, even for a new key.
        if (!canLoad(rewardId, interId) || !loadRewardAdWithFallbackInter) {
            return
        }

        // Marked loading before the request so repeated calls are refused by canLoad until it
        // finishes.
        ads.put(Pair(rewardId, interId), AdState(AdStatus.AD_LOADING))

        // load inter ad
        if (!canLoadRewarded && loadRewardAdWithFallbackInter) {
            loadInterstitial(activity, interId, rewardId)
            return
        }

        // load reward ad
        val referencedActivity = WeakReference<Activity>(activity)
        val logTag: String = AdPreloader::class.java.simpleName
        Log.d(logTag, "load reward ad $rewardId")
        var loadingState: AdState? = null
        loadingState = AdLoader.getInstance().loadRewardAd(activity, rewardId, object : AdCallback() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                ads.put(Pair(rewardId, interId), loadingState!!)
            }

            override fun onAdFailedToLoad(adError: AdError?) {
                super.onAdFailedToLoad(adError)
                // load inter if fails reward
                if (interId.isNotEmpty()) {
                    val finalActivity: Activity? = referencedActivity.get()
                    // If the activity is gone by now, no fallback is requested.
                    loadingState = if (finalActivity != null) {
                        loadInterstitial(finalActivity, interId, rewardId)
                    } else {
                        null
                    }
                }
            }
        })
    }

    /**
     * Show the preloaded reward ad if it is ready and then run the user's action.
     * Otherwise the action runs right away and the reward ad gets preloaded.
     *
     * @param activity activity
     * @param highFloorAdsIds Pair of 2 ids of rewarded_item and rewarded_intersitial
     * @param canLoadRewarded flag to check used rewarded_item or rewarded_intersitial
     * @param loadRewardAdWithFallbackInter: loadReward when ads enable
     * @param userActionCallback action to run after the ad, or right away if none is ready
     */
    fun showRewardAd(
        activity: Activity,
        highFloorAdsIds: Pair<String, String>,
        canLoadRewarded: Boolean,
        loadRewardAdWithFallbackInter: Boolean,
        userActionCallback: () -> Unit
    ) {
        val rewardId: String = highFloorAdsIds.first
        val interId: String = highFloorAdsIds.second

        // Purchasers get the action at once, with no ad shown and no preload.
        if (PurchaseManager.getInstance().isPurchased()) {
            // do not load if premium
            userActionCallback()
            return
        }

        // clear the stored ad and run the user's action
        val removePairAndInvokeCallback = {
            ads.put(Pair<String, String>(rewardId, interId), null)
            userActionCallback()
        }

        // Missing and null entries both mean no ad is ready.
        val loadingState = ads[Pair<String, String>(rewardId, interId)]

        // show reward ad
        if (loadingState != null && loadingState.isReady()) {
            // show ads
            AdLoader.getInstance().showRewardAd(
                activity,
                loadingState,
                false,
                RewardLoadListener(
                    removePairAndInvokeCallback,
                    loadRewardAdWithFallbackInter,
                    WeakReference(activity),
                    this,
                    highFloorAdsIds,
                    canLoadRewarded
                )
            )
        } else {
            // Clearing first resets even an in-flight AD_LOADING entry, so the preload below
            // starts a fresh request.
            removePairAndInvokeCallback()
            // preload reward ad if not yet
            preloadRewardAd(activity, highFloorAdsIds, canLoadRewarded, loadRewardAdWithFallbackInter)
        }
    }

    /**
     * Reward listener for  reward ads
     */
    private class RewardLoadListener internal constructor(
        private val callback: () -> Unit,
        private val loadRewardAdWithFallbackInter: Boolean,
        private val referencedActivity: WeakReference<Activity>,
        private val preloader: AdPreloader,
        private val highFloorAdsIds: Pair<String, String>,
        private val canLoadRewarded: Boolean
    ) : AdCallback() {
        /**
         * The entry is cleared before reloading so canLoad lets the new request through.
         */
        override fun onNextAction() {
            super.onNextAction()
            // remove this state
            callback()
            // load ads again
            if (loadRewardAdWithFallbackInter) {
                val activity = referencedActivity.get()
                if (activity != null) {
                    // true is passed because this branch only runs when the flag is set.
                    preloader.preloadRewardAd(activity, highFloorAdsIds, canLoadRewarded, true)
                }
            }
        }

        /**
         * A failed show still runs the user's action and reloads, as after a finished ad.
         */
        override fun onAdFailedToShow(adError: AdError?) {
            super.onAdFailedToShow(adError)
            // remove this state
            callback()
            // load ads again
            if (loadRewardAdWithFallbackInter) {
                val activity = referencedActivity.get()
                if (activity != null) {
                    preloader.preloadRewardAd(activity, highFloorAdsIds, canLoadRewarded, true)
                }
            }
        }
    }

    companion object {
        private var instance: AdPreloader? = null

        /**
         * Created on the first call and shared afterwards.
         */
        fun getInstance(): AdPreloader {
            if (instance == null) {
                instance = AdPreloader()
            }
            return instance!!
        }
    }
}
