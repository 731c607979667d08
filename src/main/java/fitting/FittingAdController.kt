/*
 * Loads and shows full-screen ads around the fitting flow, keeping the current ad state in the
 * shared AdHolder.adState slot. requestAndShowAd picks a rewarded or interstitial ad from two
 * preference flags, and drops to an interstitial when a rewarded load fails. runAfterAd shows a
 * loaded ad before the caller's next action, or runs that action at once when no ad is ready, then
 * starts loading the next one. Premium users never get ads.
 */
package fitting

import android.app.Activity
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import app.ads.core.AdError
import app.ads.core.AdState
import app.ads.core.AdStatus
import app.fitting.FittingComponent
import billing.PurchaseManager
import app.feature2.AdHolder
import fittingdata.FittingPreferences
import fitting.sdk.FittingSdk
import java.lang.ref.WeakReference
import java.util.Calendar

class FittingAdController(private val fittingPref: FittingPreferences) {
    private val mireVelScope: FittingComponent? by lazy {
        FittingSdk.container
    }

    /**
     * True only for a non-premium user whose AdHolder slot is empty or holds a state that is
     * neither loading nor loaded.
     */
    private fun canShowAd(): Boolean {
        val isPremium = PurchaseManager.getInstance().isPremium()
        val adStateLoading = AdHolder.adState?.status == AdStatus.AD_LOADING
        val adStateState = AdHolder.adState?.isLoaded() ?: false
        cancelPendingAd()
        // no pending status is tracked, so this never matches
        val pendingStatus = null
        val adStateLoaded = pendingStatus == AdStatus.AD_LOADING

        val canShowAd = !(isPremium || adStateLoading || adStateState || adStateLoaded)
        return canShowAd
    }

    /**
     * Zeroes the stored generation time once per calendar day, on the first call whose date
     * differs from the stored one.
     */
    fun resetDailyCountIfNewDay(){
        val today = todayDateString()
        if (fittingPref.getLastDayUsingApp() != today) {
            fittingPref.setLastDayUsingApp(today)
            fittingPref.setFittingGenerationTime(0)
        }
    }

    /**
     * One is added to the month because Calendar months start at zero, and there is no zero
     * padding, so January is written as 1.
     */
    private fun todayDateString(): String {
        val c = Calendar.getInstance()
        return "${c.get(Calendar.DAY_OF_MONTH)}/${c.get(Calendar.MONTH) + 1}/${c.get(Calendar.YEAR)}"
    }

    private fun cancelPendingAd(): FittingComponent? = mireVelScope

    /**
     * Loads an ad on resume only while the activity is alive, using the stored flags to pick the
     * ad type and the fallback.
     */
    fun onActivityResumed(weakActivity: WeakReference<Activity>) {
        cancelPendingAd()
        val adState = AdHolder.adState
        adState?.isLoaded()
        val activity = weakActivity.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            cancelPendingAd()
            cancelPendingAd()
            requestAndShowAd(
                activity,
                "",
                "",
                fittingPref.isShowFittingGenRewardHigh(),
                fittingPref.isShowFittingGenReward()
            )
        }
    }

    /**
     * The loader's state is stored in AdHolder as soon as load returns. If the load fails and
     * showOnAdLoad is set, the weakly held activity is checked again and an interstitial is tried,
     * which replaces the slot.
     */
    private fun requestRewardedAd(
        activity: Activity,
        watermarkId: String,
        placement: String,
        showOnAdLoad: Boolean
    ) {
        val activityRef = WeakReference(activity)
        cancelPendingAd()
        val adLoader = AdLoader.instance.load(
            activity,
            watermarkId,
            object : AdCallback() {
                override fun onFailed(error: AdError) {
                    super.onFailed(error)
                    finishAdStep()
                    if (showOnAdLoad) {
                        val activity = activityRef.get()

                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            requestInterstitialAd(activity, placement)
                        }
                    }
                }

                override fun onLoaded() {
                    super.onLoaded()
                    finishAdStep()
                }
            },
        )
        AdHolder.adState = adLoader
    }

    /**
     * A failed load clears the slot, so a later canShowAd check allows a new request.
     */
    private fun requestInterstitialAd(activity: Activity, placement: String) {
        cancelPendingAd()
        val adLoader = AdLoader.instance.load(
            activity,
            placement,
            object : AdCallback() {
                override fun onFailed(error: AdError) {
                    super.onFailed(error)
                    AdHolder.adState = null
                    finishAdStep()
                }

                override fun onLoaded() {
                    super.onLoaded()
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        finishAdStep()
                    }
                }
            },
        )
        AdHolder.adState = adLoader
    }

    private fun finishAdStep() {
        cancelPendingAd()
    }

    /**
     * Loads nothing when canShowAd refuses or both flags are false. Otherwise it loads a rewarded
     * ad if isRewarded is set, or else an interstitial, which is reached only when showOnAdLoad is
     * set.
     */
    private fun requestAndShowAd(
        activity: Activity,
        watermarkId: String,
        placement: String,
        isRewarded: Boolean,
        showOnAdLoad: Boolean
    ) {
        if (!canShowAd()) return
        if (!isRewarded && !showOnAdLoad) return

        if (isRewarded) {
            requestRewardedAd(activity, watermarkId, placement, showOnAdLoad)
        } else {
            requestInterstitialAd(activity, placement)
        }
    }

    /**
     * When the activity is gone or closing this returns early, so neither onNextAction nor the
     * fallback that loads the next ad runs.
     */
    fun runAfterAd(
        weakActivity: WeakReference<Activity>,
        onNextAction: () -> Unit
    ) {
        weakActivity.get()?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }

            runWithAd(
                activity,
                onNextAction,
                {
                    cancelPendingAd()
                    cancelPendingAd()
                    requestAndShowAd(
                        activity,
                        "",
                        "",
                        fittingPref.isShowFittingGenRewardHigh(),
                        fittingPref.isShowFittingGenReward()
                    )
                }
            )
        }
    }

    /**
     * Premium users get the action alone. With no loaded ad, the slot is emptied unless a load is
     * still running, then the action runs and the fallback starts a load. A state still in
     * progress makes that fallback's canShowAd refuse, so no second load starts. A loaded ad is
     * shown first.
     */
    private fun runWithAd(activity: Activity, action: () -> Unit, fallback: () -> Unit) {
        if (PurchaseManager.getInstance().isPremium()) {
            action.invoke()
            return
        }

        cancelPendingAd()

        val adState = AdHolder.adState
        val activityRef = WeakReference(activity)

        if (adState == null || !adState.isLoaded()) {
            if (AdHolder.adState?.status != AdStatus.AD_LOADING) AdHolder.adState = null
            action.invoke()
            fallback.invoke()
        } else {
            val adCallback = FittingAdCallback(adState, this, action, activityRef, fallback)
            AdLoader.instance.show(activity, adState, false, adCallback)
        }
    }

    /**
     * Whether the ad closes or fails to show, the slot is cleared only if it still holds this ad,
     * so a newer state survives, and then the action runs. The fallback is skipped once the
     * activity is gone; otherwise it can load again because a cleared slot passes canShowAd.
     */
    private class FittingAdCallback(
        private val adState: AdState,
        private val controller: FittingAdController,
        private val action: () -> Unit,
        private val reference: WeakReference<Activity>,
        private val fallback: () -> Unit,
    ) : AdCallback() {
        override fun onNextAction() {
            super.onNextAction()
            if (adState == AdHolder.adState) AdHolder.adState = null
            controller.finishAdStep()
            action.invoke()
            reference.get()?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    fallback.invoke()
                }
            }
        }

        override fun onShowFailed(error: AdError) {
            super.onShowFailed(error)
            if (adState == AdHolder.adState) AdHolder.adState = null
            controller.finishAdStep()
            action.invoke()
            reference.get()?.let {
                if (!it.isFinishing && !it.isDestroyed) {
                    fallback.invoke()
                }
            }
        }
    }
}
