package mirevel

import app.ads.model.AdCallback
import app.ads.model.AdLoader
import app.di2.DiContainer
import app.ads.core.AdError
import app.ads.core.AdState
import app.ads.core.AdStatus
import billing.PurchaseManager
import android.app.Activity
import app.storage.LocalStore as AdPreferences
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * Holds at most one ad of its own and keeps it in step with the shared ad slot in adsConfig.
 */
class AdDisplayController(private val pref: AdPreferences) {

    private var loadedAd: AdState? = null

    // ---------------- CHECKS ----------------

    private fun canShowAd(): Boolean {
        // Returns true only when nothing is purchased and neither the own ad nor the shared ad is
        // loading or ready. This prevents a second concurrent load.
        val isPurchased = PurchaseManager.getInstance().isPurchased()
        val isLoading =
            loadedAd?.status == AdStatus.AD_LOADING
        val isNormalReady =
            loadedAd?.isLoaded() == true
        val config = DiContainer.instance.adsConfig
        val keswAd = config.currentKswAd()
        val keswReady =
            keswAd?.isLoaded() == true
        val keswLoading =
            keswAd?.status == AdStatus.AD_LOADING

        return !isPurchased &&
                !isLoading &&
                !isNormalReady &&
                !keswReady &&
                !keswLoading
    }

    fun resetDailyCountIfNeeded() {
        val today = getTodayDate()

        // Compares the date as a string in the device's local time, so the show count resets once
        // per calendar day.
        if (pref.getLastDate() != today) {
            pref.setLastDate(today)
            pref.setShowCount(0)
        }
    }

    private fun getTodayDate(): String {
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based. Day 5 with month index 2 gives "5/3/<year>".
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        return "$day/$month/$year"
    }

    // ---------------- LOADERS ----------------

    private fun loadAdWithCallback(
        activity: Activity,
        normalKey: String,
        keswKey: String,
        allowKswShow: Boolean
    ) {
        // A weak reference lets the fallback callback run without keeping a closed activity alive.
        val ref = WeakReference(activity)
        // The shared slot is marked loading before the request starts, so canShowAd reports a
        // pending load straight away.
        DiContainer.instance.adsConfig.updateKswAd(AdState(AdStatus.AD_LOADING))
        loadedAd = AdLoader.instance.load(
            activity,
            normalKey,
            LoadCallback(
                allowKswShow,
                ref,
                this,
                keswKey
            )
        )
    }

    private fun loadAd(activity: Activity, keswKey: String) {
        DiContainer.instance.adsConfig.updateKswAd(AdState(AdStatus.AD_LOADING))
        loadedAd = AdLoader.instance.load(activity, keswKey, object : AdCallback() {
            override fun onAdFailedToLoad(error: AdError?) {
                super.onAdFailedToLoad(error)
                loadedAd = null
                DiContainer.instance.adsConfig.updateKswAd(null)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                if (!activity.isFinishing && !activity.isDestroyed)
                    // This relies on loadAd having already returned and assigned loadedAd before
                    // the callback fires.
                    DiContainer.instance.adsConfig.updateKswAd(loadedAd!!)
                else DiContainer.instance.adsConfig.updateKswAd(null)
            }
        })
    }

    private fun showAdIfAllowed(
        activity: Activity,
        normalKey: String,
        keswKey: String,
        allowAdMob: Boolean,
        allowKswShow: Boolean
    ) {
        if (!canShowAd()) return

        // Both ad sources are disabled
        if (!allowAdMob && !allowKswShow) return

        if (allowAdMob) {
            loadAdWithCallback(activity, normalKey, keswKey, allowKswShow)
        } else {
            loadAd(activity, keswKey)
        }
    }

    fun loadAdForActivity(weakActivity: WeakReference<Activity>) {
        val config = DiContainer.instance.adsConfig
        val keswAd = config.currentKswAd()

        // Reuse the shared preloaded ad when it is ready and ours is not
        if (loadedAd?.isLoaded() != true && keswAd?.isLoaded() == true) {
            loadedAd = keswAd
            return
        }

        // Load new if not ready
        weakActivity.get()?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) return

            val allowAdMob = pref.isAdMobEnabled()
            val allowKswShow = pref.isKswEnabled()

            showAdIfAllowed(
                activity,
                config.normalAdKey(),
                config.kswAdKey(),
                allowAdMob,
                allowKswShow
            )
        }
    }

    // ---------------- CALLBACK FOR LOAD ----------------

    class LoadCallback(
        private val allowKswShow: Boolean,
        private val activityRef: WeakReference<Activity>,
        private val controller: AdDisplayController,
        private val keswKey: String
    ) : AdCallback() {

        override fun onAdFailedToLoad(error: AdError?) {
            super.onAdFailedToLoad(error)
            DiContainer.instance.adsConfig.updateKswAd(null)

            // The fallback load with keswKey runs only when allowed and only while the activity is
            // still alive.
            if (!allowKswShow) return

            val activity = activityRef.get()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                controller.loadAd(activity, keswKey)
            }
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            DiContainer.instance.adsConfig.updateKswAd(controller.getLoadedAd()!!)
        }
    }

    // ---------------- STATE ----------------

    fun setLoadedAd(state: AdState?) {
        loadedAd = state
    }

    fun getLoadedAd(): AdState? = loadedAd


    // ---------------- SHOW ----------------

    private fun showAdOrContinue(
        activity: Activity,
        onNextAction: () -> Unit,
        onAdGone: () -> Unit
    ) {
        val purchased = PurchaseManager.getInstance().isPurchased()
        if (purchased) {
            onNextAction()
            return
        }
        // A ready shared ad is preferred over this controller's own ad.
        val ad =
            DiContainer.instance.adsConfig.currentKswAd()
                ?.takeIf { it.isLoaded() }
                ?: loadedAd
        val activityRef = WeakReference(activity)
        if (ad != null && ad.isLoaded()) {
            AdLoader.instance.show(
                activity,
                ad,
                false,
                ShowCallback(
                    ad,
                    this,
                    onNextAction,
                    activityRef,
                    onAdGone
                )
            )
        } else {
            // When no ad is ready, the state is cleared and the flow continues. onAdGone then
            // starts loading the next ad.
            if (loadedAd?.status != AdStatus.AD_LOADING) loadedAd = null
            onNextAction()
            onAdGone()
        }
    }

    class ShowCallback(
        private val adState: AdState,
        private val controller: AdDisplayController,
        private val onComplete: () -> Unit,
        private val weakReference: WeakReference<Activity>,
        private val reference: () -> Unit
    ) : AdCallback() {

        override fun onAdFailedToShow(error: AdError?) {
            super.onAdFailedToShow(error)
            // The own slot is cleared only if it still holds the ad that was shown, so a newer ad
            // is not dropped.
            if (adState == controller.getLoadedAd())
                controller.setLoadedAd(null)
            DiContainer.instance.adsConfig.updateKswAd(null)
            onComplete()
            weakReference.get()?.let { acti ->
                if (!acti.isFinishing && !acti.isDestroyed)
                    // onComplete always runs. The follow-up load runs only while the activity is
                    // alive.
                    reference.invoke()
            }
        }

        override fun onAdClosed() {
            super.onAdClosed()
            if (adState == controller.getLoadedAd())
                controller.setLoadedAd(null)
            DiContainer.instance.adsConfig.updateKswAd(null)
            onComplete()
            weakReference.get()?.let { acti ->
                if (!acti.isFinishing && !acti.isDestroyed)
                    reference.invoke()
            }
        }
    }

    /**
     * Starts the next load using the current enable settings from preferences.
     */
    private fun continueAfterAd(
        activity: Activity
    ) {
        val config = DiContainer.instance.adsConfig
        showAdIfAllowed(
            activity,
            config.normalAdKey(),
            config.kswAdKey(),
            pref.isAdMobEnabled(),
            pref.isKswEnabled()
        )
    }

    /**
     * If the activity is gone or finishing, this returns without calling onNextAction.
     */
    fun showAdThen(weakActivity: WeakReference<Activity>, onNextAction: () -> Unit) {
        weakActivity.get()?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) return

            showAdOrContinue(
                activity, onNextAction,
                onAdGone = {
                    continueAfterAd(activity)
                }
            )

        }
    }
}
