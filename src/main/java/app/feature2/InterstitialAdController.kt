package app.feature2

import android.app.Activity
import app.ads.core.AdError
import app.ads.core.AdState
import app.ads.core.AdStatus
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import billing.PurchaseManager
import config.AppConfig
import app.prefs.AppPrefs
import java.lang.ref.WeakReference
import java.util.Calendar

class InterstitialAdController(
    private val pref: AppPrefs,
    private val config: AppConfig
) {
    /**
     * True only for non-purchased users when no ad is loading or ready, in either AdHolder or
     * config. This keeps a second load from starting while one is pending or still unused.
     */
    private fun shouldShowAd(): Boolean {
        val isProUser = PurchaseManager.getInstance().isPurchased()
        val hasEmergencyAd = AdHolder.adState != null &&
            AdHolder.adState!!.status == AdStatus.AD_LOADING
        val hasExitAd = AdHolder.adState != null &&
            AdHolder.adState!!.isLoaded()
        val homeAd = config.featureInterstitialAd
        val hasHomeAd = homeAd?.isLoaded() == true
        val isHomeAdLoading = homeAd?.status == AdStatus.AD_LOADING
        return !isProUser && !hasEmergencyAd && !hasExitAd && !hasHomeAd && !isHomeAdLoading
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. There is no zero padding, so day 5 of month 3
     * gives "5/3/" followed by the year. The string is only compared for equality.
     */
    private fun todayDate(): String {
        val calendar = Calendar.getInstance()
        val day = calendar[Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH] + 1
        val year = calendar[Calendar.YEAR]
        return "$day/$month/$year"
    }

    private fun loadAndShowAd(
        activity: Activity,
        loadAdUnitId: String,
        showAdUnitId: String,
        showAfterLoad: Boolean
    ) {
        // Held weakly so a pending load does not keep the activity alive.
        val activityRef: WeakReference<Activity> = WeakReference(activity)
        // Marked as loading before the request, so shouldShowAd blocks further loads while this
        // one is in flight.
        config.featureInterstitialAd = AdState(AdStatus.AD_LOADING)
        AdHolder.adState =
            AdLoader.instance.load(activity, loadAdUnitId, object : AdCallback() {
                override fun onAdFailedToLoad(error: AdError?) {
                    super.onAdFailedToLoad(error)
                    config.featureInterstitialAd = null
                    // Falls back to the second ad unit when the first one fails
                    if (showAfterLoad) {
                        val act = activityRef.get()
                        if (act != null && !act.isFinishing && !act.isDestroyed) {
                            val unitId = showAdUnitId
                            loadInterstitialAd(act, unitId)
                        }
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Publishes the loaded ad so showOrRunNext can pick it up.
                    config.featureInterstitialAd = AdHolder.adState!!
                }
            })
    }

    private fun loadInterstitialAd(activity: Activity, adUnitId: String) {
        val activityRef = WeakReference(activity)
        config.featureInterstitialAd = AdState(AdStatus.AD_LOADING)
        AdHolder.adState =
            AdLoader.instance.load(activity, adUnitId, object : AdCallback() {
                override fun onAdFailedToLoad(error: AdError?) {
                    super.onAdFailedToLoad(error)
                    // Clears both slots so shouldShowAd allows a later load.
                    AdHolder.adState = null
                    config.featureInterstitialAd = null
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    val act = activityRef.get()
                    if (act != null && !act.isFinishing && !act.isDestroyed) {
                        config.featureInterstitialAd = AdHolder.adState!!
                    } else {
                        config.featureInterstitialAd = null
                    }
                }
            })
    }

    /**
     * Nothing here displays an ad; both paths only load one. With showAfterLoad, loadAdUnitId is
     * tried first, and showAdUnitId is only tried on failure when showAdNow is set. With only
     * showAdNow, showAdUnitId is loaded directly.
     */
    private fun maybeShowAd(
        activity: Activity,
        loadAdUnitId: String,
        showAdUnitId: String,
        showAfterLoad: Boolean,
        showAdNow: Boolean
    ) {
        if (!shouldShowAd()) return
        if (!showAdNow && !showAfterLoad) return

        if (showAfterLoad) {
            loadAndShowAd(activity, loadAdUnitId, showAdUnitId, showAdNow)
        } else {
            loadInterstitialAd(activity, showAdUnitId)
        }
    }

    private fun showOrRunNext(
        activity: Activity,
        nextAction: () -> Unit,
        afterAction: () -> Unit
    ) {
        // Purchased users skip both the ad and afterAction, so nothing is preloaded for them.
        if (PurchaseManager.getInstance().isPurchased()) {
            nextAction()
            return
        }

        // Uses the config ad when it is ready, otherwise the shared one
        val cachedInter = config.featureInterstitialAd
            ?.takeIf { it.isLoaded() }
            ?: AdHolder.adState

        val activityRef = WeakReference(activity)

        // With no ready ad, the next action runs at once and afterAction starts a load for later.
        if (cachedInter == null || !cachedInter.isLoaded()) {
            if (AdHolder.adState?.status != AdStatus.AD_LOADING) AdHolder.adState = null
            nextAction()
            afterAction()
        } else {
            val inter = cachedInter
            AdLoader.instance.show(
                activity,
                inter,
                false,
                object : AdCallback() {
                    override fun onAdFailedToShow(error: AdError?) {
                        super.onAdFailedToShow(error)
                        // Only cleared if it still holds the ad shown, so an ad loaded in the
                        // meantime is kept.
                        if (inter == AdHolder.adState) {
                            AdHolder.adState = null
                        }
                        config.featureInterstitialAd = null
                        // nextAction always runs. afterAction needs a live activity because it
                        // starts a load tied to it.
                        nextAction()
                        val act = activityRef.get()
                        if (act != null && !act.isFinishing && !act.isDestroyed) {
                            afterAction()
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        if (inter == AdHolder.adState) {
                            AdHolder.adState = null
                        }
                        config.featureInterstitialAd = null
                        nextAction()
                        val act = activityRef.get()
                        if (act != null && !act.isFinishing && !act.isDestroyed) {
                            afterAction()
                        }
                    }
                }
            )
        }
    }

    /**
     * Resets the counter whenever the stored day string differs from today's.
     */
    fun resetDailyCountIfNeeded() {
        val today = todayDate()
        if (pref.lastDay != today) {
            pref.setLastDay(today)
            pref.setCountAllFeatureDownFree(0)
        }
    }

    fun onActivityResumed(weakActivity: WeakReference<Activity>) {
        // Shares the ready config ad unless the shared ad is already ready
        val emergency = config.featureInterstitialAd.takeIf { it?.isLoaded() == true }
        val cached = AdHolder.adState
        if (!(cached?.isLoaded() == true || emergency == null || !emergency.isLoaded())) {
            AdHolder.adState = emergency
            return
        }

        val activity = weakActivity.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        maybeShowAd(
            activity = activity,
            loadAdUnitId = config.interstitialHighId(),
            showAdUnitId = config.interstitialId(),
            showAfterLoad = pref.getShowAllReward(),
            showAdNow = pref.getShowAllRewardHigh()
        )
    }

    /**
     * If the activity is gone or finishing, onNextAction is not run at all.
     */
    fun runWithAd(weakActivity: WeakReference<Activity>, onNextAction: () -> Unit) {
        val activity = weakActivity.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        showOrRunNext(
            activity,
            onNextAction
        ) {
            maybeShowAd(
                activity = activity,
                loadAdUnitId = config.interstitialHighId(),
                showAdUnitId = config.interstitialId(),
                showAfterLoad = pref.getShowAllReward(),
                showAdNow = pref.getShowAllRewardHigh()
            )
        }
    }
}
