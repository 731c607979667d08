/*
 * Loads and shows interstitial ads for two features, a primary one and a secondary one, and resets
 * the daily free-use counters. The preload entry points start a load, and the run-after entry
 * points put an action behind an ad that is already loaded. The global AdHolder.adState slot and
 * the adsConfig ad state are shared: each load marks adsConfig as loading, and the callbacks fill
 * it on success and clear it on failure. After an ad is dismissed or fails to show, or when no ad
 * is ready, the action runs and a new load for the same feature starts. canShowAd skips that load
 * while any ad is loaded or loading.
 */
package app.ads6

import app.ads.model.AdCallback
import app.ads.model.AdLoader
import app.ads.core.AdError
import app.ads.core.AdState
import app.ads.core.AdStatus
import billing.PurchaseManager
import android.app.Activity
import app.feature2.AdHolder
import clothes.ClothesConfigHolder
import clothes.ClothesSdk
import clothes.prefs.ClothesPrefs as ClothesPreferences
import java.lang.ref.WeakReference
import java.util.Calendar

class InterstitialAdManager{

    /**
     * Holds the feature flags, the lastDay marker and the free counters. They are read on each
     * call, so changes take effect on the next load.
     */
    private val preferences: ClothesPreferences = ClothesSdk.container.networkConfig

    /**
     * Used only by the failure callback of loadAdWithListener. It retries with loadAdSimple, which
     * has no fallback, so the chain stops after one retry.
     */
    private fun loadAdFromCallback(activity: Activity, adId: String) {
        loadAdSimple(activity, adId)
    }

    /**
     * Returns true only for non-premium users when neither AdHolder.adState nor the pickPhoto ad
     * is loaded or loading. Example: both null gives null?.status == AD_LOADING as false and
     * isLoaded() == true as false, so a load may start.
     */
    private fun canShowAd(): Boolean {
        val isPremium = PurchaseManager.getInstance().isPremium()
        val isLoaderLoading = AdHolder.adState?.status == AdStatus.AD_LOADING
        val isLoaderReady = AdHolder.adState?.isLoaded() == true

        val primaryAd = ClothesConfigHolder.configClothes.adsConfig.pickPhoto()
        val isSplashLoaded = primaryAd?.isLoaded() == true
        val isSplashLoading = primaryAd?.status == AdStatus.AD_LOADING

        return !isPremium && !isLoaderLoading && !isLoaderReady &&
                !isSplashLoaded && !isSplashLoading
    }

    /**
     * Month is shifted by one because Calendar months start at 0. Fields are not zero-padded, so
     * day 5 of the third month gives "5/3/" followed by the year.
     */
    private fun todayDate(): String {
        val c = Calendar.getInstance()
        return "${c.get(Calendar.DAY_OF_MONTH)}/${c.get(Calendar.MONTH) + 1}/${c.get(Calendar.YEAR)}"
    }

    /**
     * On failure only the adsConfig state is cleared, and AdHolder.adState keeps the failed state.
     * Note that enableFallback here receives the caller's enableLoading flag.
     */
    private fun loadAdWithListener(
        activity: Activity,
        adId: String,
        fallbackAdId: String,
        enableFallback: Boolean
    ){
        // The pending callback holds only a weak reference, so the retry is skipped once the
        // activity has been collected.
        val weakActivity = WeakReference(activity)
        ClothesConfigHolder.configClothes.adsConfig.updateAdState(AdState(AdStatus.AD_LOADING))
        AdHolder.adState = AdLoader.instance.load(
            activity,
            adId,
            object : AdCallback() {
                override fun onFailed(error: AdError) {
                    super.onFailed(error)
                    ClothesConfigHolder.configClothes.adsConfig.updateAdState(null)
                    if(enableFallback) {
                        val act = weakActivity.get()
                        if (act != null) {
                            loadAdFromCallback(act, fallbackAdId)
                        }
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Copies the loaded state that load returned into adsConfig, so both slots
                    // report the ad as ready.
                    ClothesConfigHolder.configClothes.adsConfig.updateAdState(AdHolder.adState!!)
                }
            }
        )
    }

    /**
     * Makes a single attempt; on failure it clears both AdHolder.adState and the adsConfig state,
     * so canShowAd allows a later load.
     */
    private fun loadAdSimple(activity: Activity, adId: String) {
        ClothesConfigHolder.configClothes.adsConfig.updateAdState(AdState(AdStatus.AD_LOADING))
        AdHolder.adState = AdLoader.instance.load(
            activity,
            adId,
            object : AdCallback() {
                override fun onFailed(error: AdError) {
                    super.onFailed(error)
                    AdHolder.adState = null
                    ClothesConfigHolder.configClothes.adsConfig.updateAdState(null)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    ClothesConfigHolder.configClothes.adsConfig.updateAdState(AdHolder.adState!!)
                }
            }
        )
    }

    private fun showOrLoadAd(
        activity: Activity,
        adId: String,
        fallbackAdId: String,
        enableFallback: Boolean,
        enableLoading: Boolean
    ){
        // Only starts loads and never shows an ad. With both flags false nothing loads. With only
        // enableLoading true, adId is skipped and fallbackAdId loads directly.
        if (!canShowAd()){
            return
        }
        if (enableFallback || enableLoading) {
            // The first ad id is tried first; the second one is loaded on failure only when enableLoading is set.
            if (enableFallback) {
                loadAdWithListener(activity, adId, fallbackAdId, enableLoading)
            } else {
                loadAdSimple(activity, fallbackAdId)
            }
        }
    }

    /**
     * Premium users run onNextAction at once and no follow-up load starts. Otherwise a loaded
     * pickPhoto ad takes precedence over AdHolder.adState.
     */
    private fun runWithAdGate(
        activity: Activity,
        onNextAction: () -> Unit,
        showAndNavigate: () -> Unit
    ) {
        if (PurchaseManager.getInstance().isPremium()) {
            onNextAction()
            return
        }

        val preloaded = ClothesConfigHolder.configClothes.adsConfig.pickPhoto()?.takeIf { it.isLoaded() }
        val ad = preloaded ?: AdHolder.adState

        val activityRef = WeakReference(activity)

        if (ad != null && ad.isLoaded()) {
            AdLoader.instance.show(activity, ad, false, object : AdCallback() {
                override fun onAdFailedToShow(error: AdError?) {
                    super.onAdFailedToShow(error)
                    // AdHolder is cleared only when it holds the ad just shown, so showing the
                    // pickPhoto ad leaves a separate AdHolder ad untouched.
                    if (ad == AdHolder.adState) AdHolder.adState = null
                    ClothesConfigHolder.configClothes.adsConfig.updateAdState(null)
                    onNextAction()
                    // onNextAction always runs, but the next load starts only while the activity
                    // is still referenced.
                    if (activityRef.get() != null) {
                        showAndNavigate()
                    }
                }

                override fun onAdDismissed() {
                    super.onAdDismissed()
                    if (ad == AdHolder.adState) AdHolder.adState = null
                    ClothesConfigHolder.configClothes.adsConfig.updateAdState(null)
                    onNextAction()
                    if (activityRef.get() != null) {
                        showAndNavigate()
                    }
                }
            })
        } else {
            // A state that is still loading is kept so its callback can fill it, and canShowAd in
            // showAndNavigate then skips a duplicate load.
            if (AdHolder.adState?.status != AdStatus.AD_LOADING) AdHolder.adState = null
            onNextAction()
            showAndNavigate()
        }
    }


    /**
     * Maps the primary ids to the 442 flags; showSecondaryAd below does the same for the secondary
     * ids and outfit flags.
     */
    private fun showPrimaryAd(activity: Activity){
        val adsConfig = ClothesConfigHolder.configClothes.adsConfig
        showOrLoadAd(
            activity = activity,
            adId = adsConfig.primaryAdId,
            fallbackAdId = adsConfig.primaryFallbackAdId,
            enableFallback = preferences.isShow442GenRewardHigh,
            enableLoading = preferences.isShow442GenReward
        )
    }

    private fun showSecondaryAd(activity: Activity){
        val adsConfig = ClothesConfigHolder.configClothes.adsConfig
        showOrLoadAd(
            activity = activity,
            adId = adsConfig.secondaryAdId,
            fallbackAdId = adsConfig.secondaryFallbackAdId,
            enableFallback = preferences.isShowOutfitGenRewardHigh,
            enableLoading = preferences.isShowOutfitGenReward
        )
    }
    /**
     * Compares by string equality with the stored lastDay, so any change of day resets both free
     * counters to 0, while repeated calls on the same day do nothing.
     */
    fun resetDailyCounters(){
        val today = todayDate()
        if (today != preferences.lastDay) {
            preferences.lastDay = today
            preferences.countNumberGenHairFree = 0
            preferences.countNumberGenOutfitFree = 0
        }
    }

    /**
     * When AdHolder already has a loaded ad, the load is attempted but canShowAd blocks it. When
     * the pickPhoto ad is loaded and AdHolder is not, that ad is copied into AdHolder and no load
     * starts. Example: AdHolder null and pickPhoto loaded sets AdHolder to the pickPhoto ad.
     */
    fun showFirstAdIfReady(weakActivity: WeakReference<Activity>){
        val adsConfig = ClothesConfigHolder.configClothes.adsConfig
        val splashConfig = ClothesConfigHolder.configClothes.adsConfig.pickPhoto()
        if ((AdHolder.adState?.isLoaded() == true || splashConfig == null || splashConfig.isLoaded() == false)) {
            weakActivity.get()?.let { targetActivity ->
                val activity = targetActivity
                showOrLoadAd(activity,
                    adsConfig.primaryAdId,
                    adsConfig.primaryFallbackAdId,
                    preferences.isShow442GenRewardHigh,
                    preferences.isShow442GenReward)
            }
        }else{
            AdHolder.adState = splashConfig
        }

    }

    /**
     * Same decision as showFirstAdIfReady, using the secondary ids and outfit flags.
     */
    fun showSecondFirstAdIfReady(weakActivity: WeakReference<Activity>){
        val adsConfig = ClothesConfigHolder.configClothes.adsConfig
        val splashConfig = ClothesConfigHolder.configClothes.adsConfig.pickPhoto()
        if ((AdHolder.adState?.isLoaded() == true || splashConfig == null || splashConfig.isLoaded() == false)) {
            weakActivity.get()?.let { targetActivity ->
                showOrLoadAd(targetActivity,
                    adsConfig.secondaryAdId,
                    adsConfig.secondaryFallbackAdId,
                    preferences.isShowOutfitGenRewardHigh,
                    preferences.isShowOutfitGenReward)
            }
        }else{
            AdHolder.adState = splashConfig
        }

    }

    /**
     * When the activity has been collected, this returns without running onNextAction.
     */
    fun runAfterPrimaryAd(weakActivity: WeakReference<Activity>, onNextAction: () -> Unit){
        val activity = weakActivity.get() ?: return
        runWithAdGate(activity,
            onNextAction = { onNextAction() },
            showAndNavigate = { showPrimaryAd(activity) })
    }
    fun runAfterSecondaryAd(weakActivity: WeakReference<Activity>, onNextAction: () -> Unit ) {
        val activity = weakActivity.get() ?: return
        runWithAdGate(activity,
            onNextAction = { onNextAction() },
            showAndNavigate = { showSecondaryAd(activity) })
    }
}
