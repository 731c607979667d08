/*
 * Decides when to load and show ads for an activity, and does none of it for premium users. One ad
 * is tracked in currentAd and mirrored into the app-wide adsConfig.adState, so any load in
 * progress or finished, from either source, blocks a new one. showAdIfNeeded preloads, or adopts
 * the app-wide ad when it is already loaded. showAdThenRun shows a loaded ad, runs the next action
 * once the ad is dismissed or fails to show, then preloads again. Two preference flags choose the
 * ad unit, and resetDailyCountIfNewDay zeroes a daily counter when the date string changes.
 */
package app.ads.display

import android.app.Activity
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import app.di.DiContainer
import app.ads.core.AdError
import app.ads.core.AdState
import app.ads.core.AdStatus
import billing.PurchaseManager
import art.prefs.ArtPrefs
import java.lang.ref.WeakReference
import java.util.Calendar

class AdDisplayController(private val pref: ArtPrefs) {

    var currentAd: AdState? = null

    /**
     * Returns true only for a non-premium user when neither currentAd nor the app-wide adState is
     * loading or loaded; for example, an app-wide ad that is already loaded makes it false.
     */
    private fun canShowAd(): Boolean {
        val isUserPremium = PurchaseManager.getInstance().isPremium()
        val isAdLoadingInActivity = currentAd?.status == AdStatus.AD_LOADING
        val isAdAvailableInActivity = currentAd?.isLoaded() == true
        val app = DiContainer.instance
        val appAd = app.adsConfig.adState
        val isAdAvailableInApp = appAd?.isLoaded() == true
        val isAdLoadingInApp = appAd?.status == AdStatus.AD_LOADING

        val hasAnyAd = isAdAvailableInActivity || isAdAvailableInApp
        val isAdLoading = isAdLoadingInActivity || isAdLoadingInApp

        return !isUserPremium && !isAdLoading && !hasAnyAd
    }

    /**
     * Calendar.MONTH is zero-based, so one is added, and no field is zero-padded; the string is
     * only compared for equality in resetDailyCountIfNewDay.
     */
    private fun todayDateString(): String {
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        return "$day/$month/$year"
    }

    private fun loadAdWithId(activity: Activity, rewardedId: String) {
        // The app-wide state is set to loading before the request, so canShowAd blocks other loads
        // while this one runs; on failure both references are cleared, and on success onAdLoaded
        // publishes the value that load returned into currentAd.
        DiContainer.instance.adsConfig.adState = AdState(AdStatus.AD_LOADING)
        currentAd = AdLoader.getInstance().load(activity, rewardedId, object : AdCallback() {
            override fun onFailed(error: AdError) {
                super.onFailed(error)
                currentAd = null
                DiContainer.instance.adsConfig.adState = null
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Skips publishing when the activity is gone, clearing the app-wide loading state;
                // currentAd still holds the loaded ad.
                if (activity.isFinishing || activity.isDestroyed) {
                    DiContainer.instance.adsConfig.adState = null
                    return
                }
                DiContainer.instance.adsConfig.adState = currentAd!!
            }
        })
    }

    /**
     * Loads the rewarded unit; when that fails and continueAfterFailure is set, it falls back to
     * the interstitial unit, but only while the weakly held activity still exists and is not
     * finishing.
     */
    private fun loadAdWithCallback(
        activity: Activity,
        rewardedId: String,
        interstitialId: String,
        continueAfterFailure: Boolean,
    ) {
        val activityRef = WeakReference(activity)
        DiContainer.instance.adsConfig.adState = AdState(AdStatus.AD_LOADING)
        currentAd = AdLoader.getInstance().load(activity, rewardedId, object : AdCallback() {
            override fun onFailed(error: AdError) {
                super.onFailed(error)
                DiContainer.instance.adsConfig.adState = null
                if (continueAfterFailure) {
                    val activity = activityRef.get() ?: return
                    if (activity.isFinishing || activity.isDestroyed) return
                    loadAdWithId(activity, interstitialId)
                }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                DiContainer.instance.adsConfig.adState = currentAd!!
            }
        })
    }

    /**
     * shouldLoad loads the rewarded unit, with the interstitial fallback when isRewardarded is
     * also true; isRewardarded alone loads the interstitial directly; both false loads nothing.
     */
    private fun maybeLoadAd(
        activity: Activity,
        rewardedId: String,
        interstitialId: String,
        shouldLoad: Boolean,
        isRewardarded: Boolean,
    ) {
        if (!canShowAd()) return
        if (shouldLoad || isRewardarded) {
            if (shouldLoad) {
                loadAdWithCallback(activity, rewardedId, interstitialId, isRewardarded)
            } else {
                loadAdWithId(activity, interstitialId)
            }
        }
    }

    /**
     * Reloads after an ad with the same ids and preference flags that showAdIfNeeded uses.
     */
    private fun continueAfterAd(activity: Activity) {
        val app = DiContainer.instance
        maybeLoadAd(
            activity,
            app.adsConfig.getRewardedAdId(),
            app.adsConfig.interstitialAdId,
            pref.showGen421RewardHigh,
            pref.showGen421Reward
        )
    }

    private fun showAdOrRun(
        activity: Activity,
        onNextAction: () -> Unit,
        continueAfterAd: () -> Unit,
    ) {
        val isUserPremium = PurchaseManager.getInstance().isPremium()
        if (isUserPremium) {
            onNextAction()
            return
        }
        val app = DiContainer.instance
        val appAd = app.adsConfig.adState
        // The app-wide ad wins when it is loaded; otherwise currentAd is tried.
        val ad =
            if (appAd?.isLoaded() == true) appAd else currentAd
        val activityRef = WeakReference(activity)
        if (ad != null && ad.isLoaded()) {
            AdLoader.getInstance().show(activity, ad, false, object : AdCallback() {
                // Both callbacks clear the shown ad from both slots so canShowAd allows a new
                // load, run onNextAction, then preload again only if the activity is still alive.
                override fun onShowFailed(error: AdError) {
                    super.onShowFailed(error)
                    if (ad == currentAd) {
                        currentAd = null
                    }
                    DiContainer.instance.adsConfig.adState = null
                    onNextAction()
                    val context = activityRef.get() ?: return
                    if (!context.isFinishing && !context.isDestroyed) {
                        continueAfterAd()
                    }

                }

                override fun onAdDismissed() {
                    super.onAdDismissed()
                    if (ad == currentAd) {
                        currentAd = null
                    }
                    DiContainer.instance.adsConfig.adState = null
                    onNextAction()
                    val context = activityRef.get() ?: return
                    if (!context.isFinishing && !context.isDestroyed) {
                        continueAfterAd()
                    }
                }
            })
        } else {
            // A currentAd that is still loading is kept so its callback can publish it; otherwise
            // it is dropped, and the action runs before a new load is tried at once.
            if (currentAd?.status != AdStatus.AD_LOADING) {
                currentAd = null
            }
            onNextAction()
            continueAfterAd()
        }
    }

    /**
     * The first call on a new day stores that day and sets preCountGenArt to 0; later calls on the
     * same day change nothing.
     */
    fun resetDailyCountIfNewDay() {
        val today = todayDateString()
        if (pref.lastDay != today) {
            pref.lastDay = today
            pref.preCountGenArt = 0
        }
    }

    fun showAdIfNeeded(weakActivity: WeakReference<Activity>) {
        val app = DiContainer.instance
        val appAd = app.adsConfig.adState
        // This branch is taken when currentAd is already loaded or the app-wide ad is missing or
        // unloaded; canShowAd still stops the load if any ad is loaded or loading. Otherwise the
        // loaded app-wide ad is adopted into currentAd.
        if ((currentAd?.isLoaded() == true) || appAd == null || !appAd.isLoaded()) {
            val context = weakActivity.get() ?: return
            if (context.isFinishing || context.isDestroyed) {
                return
            }
            maybeLoadAd(
                context,
                app.adsConfig.getRewardedAdId(),
                app.adsConfig.interstitialAdId,
                pref.showGen421RewardHigh,
                pref.showGen421Reward
            )
        } else {
            currentAd = appAd
        }
    }

    fun showAdThenRun(
        weakActivity: WeakReference<Activity>,
        onNextAction: () -> Unit,
    ) {
        // If the activity is gone or finishing, nothing runs, not even onNextAction.
        val context = weakActivity.get() ?: return
        if (context.isFinishing || context.isDestroyed) {
            return
        }

        showAdOrRun(context, onNextAction, {
            continueAfterAd(context)
        })
    }
}
