/*
 * Decides when to load and show interstitial ads, and keeps a daily counter for free object
 * removals. Ad state lives in two shared slots: AdHolder.adState holds the ad returned by the
 * loader, and AppContainer.adsConfig.lastAdState marks a load in progress or copies the loaded ad.
 * shouldShowAd blocks a new load while either slot is loading or loaded. showAdThen shows
 * whichever ad is loaded, runs the caller's action, and then starts the next load as a fallback.
 * showAdOnResume either starts a load or moves a loaded lastAdState back into AdHolder.
 */
package app.imageutil2

import android.app.Activity
import app.ads.core.AdError
import app.ads.core.AdState
import app.ads.core.AdStatus
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import app.core2.AppContainer
import app.feature2.AdHolder
import app.preferences.RemoveObjectPrefs
import billing.PurchaseManager
import java.lang.ref.WeakReference
import java.util.Calendar

class AdDisplayManager(private val prefs: RemoveObjectPrefs) {

    /**
     * True only for a user who has not purchased, and only when neither slot is loading or holding
     * a loaded ad, so at most one load is started at a time.
     */
    private fun shouldShowAd(): Boolean {
        val isPurchased = PurchaseManager.getInstance().isPurchased() == true
        val isCommonAdLoading =
            AdHolder.adState?.status == AdStatus.AD_LOADING
        val isCommonAdLoaded =
            AdHolder.adState?.isLoaded() == true
        val isLastAdLoaded =
            AppContainer.adsConfig.lastAdState?.isLoaded() == true
        val isLastAdLoading = AppContainer.adsConfig.lastAdState?.status == AdStatus.AD_LOADING

        return !isPurchased
                && !isCommonAdLoading
                && !isCommonAdLoaded
                && !isLastAdLoaded
                && !isLastAdLoading
    }

    /**
     * Compares the stored day string with today's. The first call on a new day stores the new day
     * and sets removeObjectFreeCount back to zero.
     */
    fun resetIfNewDay() {
        val today = getTodayDate()
        if (prefs.lastDay != today) {
            prefs.lastDay = today
            prefs.removeObjectFreeCount = 0
        }
    }

    private fun getTodayDate(): String {
        val cal = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so one is added and the string reads as day/month/year.
        return "${cal.get(Calendar.DAY_OF_MONTH)}/${cal.get(Calendar.MONTH) + 1}/${cal.get(Calendar.YEAR)}"
    }

    private fun loadInterstitialAd(
        activity: Activity,
        interstitialAdId: String,
        nextAdId: String,
        hasFroBlankGen: Boolean
    ) {
        // The failure callback holds only a weak reference, so a pending load does not keep the
        // activity alive.
        val weakAct = WeakReference(activity)
        // Marks the load as in progress before it starts, so shouldShowAd refuses a second load
        // until this callback clears or replaces the mark.
        AppContainer.adsConfig.lastAdState = AdState(AdStatus.AD_LOADING)
        AdHolder.adState =
            AdLoader.instance.load(activity, interstitialAdId, object : AdCallback() {
                override fun onLoaded() {
                    super.onLoaded()
                    // Relies on load having returned and its result being stored in
                    // AdHolder.adState before onLoaded runs.
                    AppContainer.adsConfig.lastAdState = AdHolder.adState!!
                }

                override fun onFailed(error: AdError) {
                    super.onFailed(error)
                    AppContainer.adsConfig.lastAdState = null
                    // The flag here is the canShowCommonAd value passed on by tryLoadAd. When it
                    // is true, a failed interstitial falls back to nextAdId, but only while the
                    // activity is still alive.
                    if (hasFroBlankGen) {
                        val safeActivity = weakAct.get() ?: return
                        if (safeActivity.isFinishing || safeActivity.isDestroyed) return
                        loadAdForActivity(safeActivity, nextAdId)
                    }
                }
            })
    }

    private fun loadAdForActivity(activity: Activity, adId: String) {
        AppContainer.adsConfig.lastAdState = AdState(AdStatus.AD_LOADING)
        AdHolder.adState = AdLoader.instance.load(activity, adId, object : AdCallback() {
            override fun onLoaded() {
                super.onLoaded()
                // If the activity has finished, lastAdState is cleared, but AdHolder.adState
                // still holds the loaded ad.
                if (activity.isFinishing || activity.isDestroyed) {
                    AppContainer.adsConfig.lastAdState = null
                    return
                }
                AppContainer.adsConfig.lastAdState = AdHolder.adState!!
            }

            override fun onFailed(error: AdError) {
                super.onFailed(error)
                // On failure both slots are cleared, so shouldShowAd allows a later load.
                AdHolder.adState = null
                AppContainer.adsConfig.lastAdState = null
            }
        })
    }

    private fun tryLoadAd(
        activity: Activity,
        interstitialAdId: String,
        nextAdId: String,
        hasFroBlankGen: Boolean,
        canShowCommonAd: Boolean,
    ) {
        // Case by case: both flags false means no load. hasFroBlankGen true loads interstitialAdId
        // first and falls back to nextAdId only if canShowCommonAd is true. Otherwise only
        // nextAdId is loaded.
        if (!shouldShowAd()) return
        if (!hasFroBlankGen && !canShowCommonAd) return

        if (hasFroBlankGen) {
            loadInterstitialAd(activity, interstitialAdId, nextAdId, canShowCommonAd)
        } else {
            loadAdForActivity(activity, nextAdId)
        }
    }


    private fun runAfterAd(
        activity: Activity,
        onNextAction: () -> Unit,
        onFallback: () -> Unit
    ) {
        // Purchasers get the action at once, and onFallback is not run, so no further ads are
        // loaded for them.
        if (PurchaseManager.getInstance().isPurchased()) {
            onNextAction()
            return
        }
        // Prefers lastAdState when it holds a loaded ad. Otherwise it takes AdHolder.adState,
        // which is checked for loaded on the next line.
        val adState = AppContainer.adsConfig.lastAdState?.takeIf { it.isLoaded() }
            ?: AdHolder.adState
        val weakAct = WeakReference(activity)

        if (adState?.isLoaded() == true) {
            AdLoader.instance.show(
                activity,
                adState,
                false,
                object : AdCallback() {
                    override fun onShowed() {
                        super.onShowed()
                        // Clears AdHolder only if it still holds the ad just shown, so a newer ad
                        // stored there meanwhile is kept.
                        if (adState == AdHolder.adState) AdHolder.adState = null
                        AppContainer.adsConfig.lastAdState = null
                        onNextAction()
                        val act = weakAct.get() ?: return
                        if (act.isFinishing || act.isDestroyed) return
                        // The fallback, which loads the next ad, runs after the action and only
                        // while the activity is still usable.
                        onFallback()
                    }

                    override fun onShowFailed(error: AdError) {
                        super.onShowFailed(error)
                        if (adState == AdHolder.adState) AdHolder.adState = null
                        AppContainer.adsConfig.lastAdState = null
                        onNextAction()
                        val act = weakAct.get() ?: return
                        if (act.isFinishing || act.isDestroyed) return
                        onFallback()
                    }
                }
            )
        } else {
            // Drops any holder state that is not a load in progress. A load that is still running
            // is kept.
            if (AdHolder.adState?.status != AdStatus.AD_LOADING) AdHolder.adState = null
            onNextAction()
            onFallback()
        }
    }

    fun showAdOnResume(weakActivity: WeakReference<Activity>) {
        val config = AppContainer.adsConfig
        val lastAdState = config.lastAdState
        val adState = AdHolder.adState
        // Example: AdHolder is empty and lastAdState is loaded, so the else branch copies it into
        // AdHolder. If AdHolder already has a loaded ad, tryLoadAd returns early because
        // shouldShowAd is false.
        if ((adState != null && adState.isLoaded()) || lastAdState == null || !lastAdState.isLoaded()) {
            val activity = weakActivity.get()
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            tryLoadAd(
                activity,
                config.interstitialAdId,
                config.nextAdId,
                prefs.showRemoveGenRewardHigh,
                prefs.showRemoveGenReward
            )
        } else {
            AdHolder.adState = lastAdState
        }
    }

    fun showAdThen(weakActivity: WeakReference<Activity>, onNextAction: () -> Unit) {
        val activity = weakActivity.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // The lambda reads the ids and the prefs flags only when it runs, after the ad has closed.
        val fallback = {
            val config = AppContainer.adsConfig
            tryLoadAd(
                activity,
                config.interstitialAdId,
                config.nextAdId,
                prefs.showRemoveGenRewardHigh,
                prefs.showRemoveGenReward
            )
        }
        runAfterAd(activity, onNextAction, fallback)
    }
}
