package app.ads.interstitial

import android.app.Activity
import app.ads.core.AdError
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import app.feature2.AdHolder
import app.renrelix.TemplatePrefs
import billing.PurchaseManager
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * The makeup-template screen's interstitial: shows the shared held ad to users who have not
 * purchased, and restarts the free generation count each day.
 */
class AdDisplayManager(private val prefs: TemplatePrefs) {

    fun resetDailyCounter() {
        val cal = Calendar.getInstance()
        val today = "${cal.get(Calendar.DAY_OF_MONTH)}/${cal.get(Calendar.MONTH) + 1}/${cal.get(Calendar.YEAR)}"
        if (prefs.getLastDay() != today) {
            prefs.setLastDay(today)
            prefs.setPreCountGenTemplate(0)
        }
    }

    fun showAd(weakActivity: WeakReference<out Activity>) = showAdThen(weakActivity) {}

    /** Runs [onNextAction] after the held ad is shown or fails to show, at once when there is none. */
    fun showAdThen(weakActivity: WeakReference<out Activity>, onNextAction: () -> Unit) {
        val activity = weakActivity.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val adState = AdHolder.adState
        if (PurchaseManager.getInstance().isPurchased() || adState?.isLoaded() != true) {
            onNextAction()
            return
        }
        AdLoader.instance.show(activity, adState, false, object : AdCallback() {
            override fun onShowed() {
                AdHolder.adState = null
                onNextAction()
            }

            override fun onShowFailed(error: AdError) {
                AdHolder.adState = null
                onNextAction()
            }
        })
    }
}
