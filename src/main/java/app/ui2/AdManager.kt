package app.ui2

import android.app.Activity
import app.ads.core.AdError
import app.ads.core.AdState
import app.ads.core.AdStatus
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import app.di4.DiContainer
import app.enhance2.EnhancePreferences
import billing.PurchaseManager
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * The enhance screen's rewarded ad: loaded ahead of need, shown before a generation past the free ones, and the
 * day's generation count reset when the day changes. Premium users get no ad.
 */
class AdManager(private val pref: EnhancePreferences) {

    private var ad: AdState? = null

    private val today: String
        get() = Calendar.getInstance().let {
            "${it.get(Calendar.DAY_OF_MONTH)}/${it.get(Calendar.MONTH) + 1}/${it.get(Calendar.YEAR)}"
        }

    /** The free generations count per day. */
    fun resetDailyCount() {
        if (pref.lastDay != today) {
            pref.lastDay = today
            pref.countEnhanceGen = 0
        }
    }

    /** Starts loading the ad, unless the user is premium or an ad is loading or loaded. */
    fun showPendingAd(weakActivity: WeakReference<Activity>) {
        val activity = weakActivity.get() ?: return
        if (activity.isFinishing || activity.isDestroyed || PurchaseManager.getInstance().isPurchased()) return
        if (ad?.status == AdStatus.AD_LOADING || ad?.isLoaded() == true) return
        ad = AdLoader.instance.load(activity, DiContainer.adsConfig.rewardAdId(), object : AdCallback() {
            override fun onFailed(error: AdError) {
                ad = null
            }
        })
    }

    /**
     * Shows the loaded ad and runs [onNextAction] once it is over or fails to show; without a loaded ad, or for a
     * premium user, it runs at once.
     */
    fun showAdThenAction(weakActivity: WeakReference<Activity>, onNextAction: () -> Unit) {
        val activity = weakActivity.get() ?: return
        val loaded = ad?.takeIf { it.isLoaded() }
        if (loaded == null || PurchaseManager.getInstance().isPurchased()) {
            onNextAction()
            return
        }
        ad = null
        AdLoader.instance.show(activity, loaded, false, object : AdCallback() {
            override fun onShowed() = onNextAction()

            override fun onShowFailed(error: AdError) = onNextAction()
        })
    }
}
