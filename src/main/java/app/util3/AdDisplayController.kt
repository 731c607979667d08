package app.util3

import billing.PurchaseManager
import app.ads.core.AdError
import app.ads.core.AdState
import app.ads.core.AdStatus
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import app.di5.DIContainer
import app.feature2.AdHolder
import app.prefs5.SharedPrefs
import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * Controls showing an ad to the user.
 * Handles daily count logic and premium (purchase) logic.
 */
class AdDisplayController(private val pref: SharedPrefs) {

    private val todayDate: String
        get() {
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, hence the +1; the string only needs to differ from one
            // day to the next.
            return "${calendar.get(Calendar.DAY_OF_MONTH)}/${calendar.get(Calendar.MONTH) + 1}/${calendar.get(Calendar.YEAR)}"
        }

    /**
     * True only for non-premium users when neither the current nor the preloaded ad is loading or
     * ready, so a second load never starts alongside a pending one.
     */
    private val shouldShowAd: Boolean
        get() {
            val isPremium = PurchaseManager.getInstance().isPremium()
            val isAdLoading = AdHolder.adState?.status == AdStatus.AD_LOADING
            val hasLoadedAd = AdHolder.adState?.isLoaded() == true
            val hasPreloadedAd = DIContainer.adsConfig.adState?.isLoaded() == true
            val isPreLoadingAd = DIContainer.adsConfig.adState?.status == AdStatus.AD_LOADING
            return !isPremium && !isAdLoading && !hasLoadedAd && !hasPreloadedAd && !isPreLoadingAd
        }

    /**
     * Resets the day's expand count when the stored date is not today.
     */
    fun resetDailyCount() {
        val today = todayDate
        // Any change of the day string, in either direction, resets the count to 0.
        if (pref.lastDay != today) {
            pref.lastDay = today
            pref.countExpandGen = 0
        }
    }

    /**
     * Promotes a ready preloaded ad to the current one; otherwise
     * requests a new ad load for the activity.
     */
    fun showAdForActivity(weakActivity: WeakReference<Activity>) {
        val pre = DIContainer.adsConfig.adState
        // The preloaded ad is promoted only when it is ready and the current ad is not; otherwise
        // a new load is attempted.
        if (AdHolder.adState?.isLoaded() == true || pre == null || !pre.isLoaded()) {
            val activity = weakActivity.get() ?: return
            if (activity.isFinishing || activity.isDestroyed) return
            showAdIfAllowed(
                activity,
                DIContainer.adsConfig.primaryAdId,
                DIContainer.adsConfig.secondaryAdId,
                pref.showReward422High,
                pref.showReward422
            )
        } else {
            AdHolder.adState = pre
        }
    }

    /**
     * Starts loading an ad when the user is not premium and no ad
     * is already loading or ready.
     */
    private fun showAdIfAllowed(activity: Activity, primaryAdId: String, secondaryAdId: String, useCallback: Boolean, retryOnFail: Boolean) {
        if (!shouldShowAd) return

        // With neither flag set nothing loads; retryOnFail alone loads secondaryAdId directly.
        if (useCallback || retryOnFail) {
            if (useCallback) {
                loadAdWithCallback(activity, primaryAdId, secondaryAdId, retryOnFail)
            } else {
                loadAd(activity, secondaryAdId)
            }
        }
    }

    private fun loadAdWithCallback(activity: Activity, primaryAdId: String, secondaryAdId: String, retryOnFail: Boolean) {
        // The callback holds only this weak reference, so a pending retry does not keep the
        // activity alive.
        val weak = WeakReference(activity)
        // Marked as loading before load() so shouldShowAd rejects requests while this one is in
        // flight.
        DIContainer.adsConfig.adState = AdState(AdStatus.AD_LOADING)
        AdHolder.adState = AdLoader.instance.load(activity, primaryAdId, object : AdCallback() {
            override fun onFailed(error: AdError) {
                super.onFailed(error)
                DIContainer.adsConfig.adState = null
                if (retryOnFail) {
                    val retryActivity = weak.get()
                    if (retryActivity != null && !retryActivity.isFinishing && !retryActivity.isDestroyed) {
                        loadAd(retryActivity, secondaryAdId)
                    }
                }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Relies on the value returned by load() already being stored in
                // AdHolder.adState when this runs.
                DIContainer.adsConfig.adState = AdHolder.adState!!
            }
        })
    }

    private fun loadAd(activity: Activity, adId: String) {
        DIContainer.adsConfig.adState = AdState(AdStatus.AD_LOADING)
        AdHolder.adState = AdLoader.instance.load(activity, adId, object : AdCallback() {
            override fun onFailed(error: AdError) {
                super.onFailed(error)
                AdHolder.adState = null
                DIContainer.adsConfig.adState = null
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // A loaded ad is not published as adState once its activity is finishing or
                // destroyed; the app-wide loading state is cleared then.
                if (activity.isFinishing || activity.isDestroyed) {
                    DIContainer.adsConfig.adState = null
                    return
                }
                DIContainer.adsConfig.adState = AdHolder.adState!!
            }
        })
    }

    /**
     * Shows a ready ad, then runs [onNextAction]; premium users skip the ad.
     * Afterwards a new ad load is requested while the activity is still alive.
     */
    fun showAdThen(weakActivity: WeakReference<Activity>, onNextAction: () -> Unit) {
        val activity = weakActivity.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        showOrContinue(activity, onNextAction) {
            showAdIfAllowed(
                activity,
                DIContainer.adsConfig.primaryAdId,
                DIContainer.adsConfig.secondaryAdId,
                pref.showReward422High,
                pref.showReward422
            )
        }
    }

    /**
     * Shows a ready ad and runs [onContinue] once it is closed or fails to show,
     * followed by [onDismiss] if the activity is still alive. Without a ready ad
     * both run at once; premium users only get [onContinue].
     */
    private fun showOrContinue(activity: Activity, onContinue: () -> Unit, onDismiss: () -> Unit) {
        // Premium users never reach onDismiss, so no reload is requested for them.
        if (PurchaseManager.getInstance().isPremium()) {
            onContinue()
            return
        }

        // A ready preloaded ad takes priority over the current one.
        val preloaded = DIContainer.adsConfig.adState?.takeIf { it.isLoaded() }
        val loaded = AdHolder.adState
        val adState = preloaded ?: loaded
        val weak = WeakReference(activity)
        if (adState?.isLoaded() == true) {
            AdLoader.instance.show(activity, adState, false, object : AdCallback() {
                override fun onShowFailed(error: AdError) {
                    super.onShowFailed(error)
                    // Only clears the current ad if it is the one that was shown.
                    if (adState == AdHolder.adState) AdHolder.adState = null
                    DIContainer.adsConfig.adState = null
                    // onContinue always runs first; onDismiss runs only while the activity is
                    // still alive.
                    onContinue()
                    val retryActivity = weak.get()
                    if (retryActivity != null && !retryActivity.isFinishing && !retryActivity.isDestroyed) {
                        onDismiss()
                    }
                }

                override fun onAdDismissed() {
                    super.onAdDismissed()
                    if (adState == AdHolder.adState) AdHolder.adState = null
                    DIContainer.adsConfig.adState = null
                    onContinue()
                    val retryActivity = weak.get()
                    if (retryActivity != null && !retryActivity.isFinishing && !retryActivity.isDestroyed) {
                        onDismiss()
                    }
                }
            })
        } else {
            // Without a ready ad both callbacks run immediately.
            if (AdHolder.adState?.status != AdStatus.AD_LOADING) AdHolder.adState = null
            onContinue()
            onDismiss()
        }
    }
}
