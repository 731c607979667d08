package ads.display

import android.app.Activity
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import app.ads2.AdUnitConfig
import app.config2.AdRepository
import app.feature2.AdHolder
import app.prefs2.AppPreferences
import app.ads.core.AdError
import app.ads.core.AdState
import app.ads.core.AdStatus
import billing.PurchaseManager
import java.lang.ref.WeakReference
import java.util.Calendar
import org.koin.java.KoinJavaComponent.inject

class InterstitialAdManager(private val preferences: AppPreferences) {

    private val repository: AdRepository by inject(AdRepository::class.java)
    private val config: AdUnitConfig by lazy { repository.getAdsConfig() }

    // check quảng cáo hay ko
    private fun isAdAllowed(): Boolean {
        // False for premium users or while any ad is already loading or loaded, in either AdHolder
        // or the reload slot, so loads never overlap.
        val isPremium = PurchaseManager.getInstance().isPremium()
        val isAdLoadingActive = AdHolder.adState?.status == AdStatus.AD_LOADING
        val isAdFullScreenLoaded = AdHolder.adState?.isLoaded() == true
        val reloadedAd = config.getRewardAdBeautifyPlusReLoaded().invoke()
        val isBeautifyReadyLoaded = reloadedAd?.isLoaded() == true
        val isBeautifyReadyLoading = reloadedAd?.status == AdStatus.AD_LOADING
        return !isPremium && !isAdLoadingActive && !isAdFullScreenLoaded && !isBeautifyReadyLoaded && !isBeautifyReadyLoading
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1; there is no zero padding, so the fifth of March
     * reads "5/3/" plus the year.
     */
    private fun getTodayDate(): String {
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        return "$day/$month/$year"
    }

    /**
     * Both daily counters reset only when the stored day string differs, so repeat calls on the
     * same day do nothing.
     */
    fun resetDailyCountIfNewDay() {
        val today = getTodayDate()
        if (preferences.getLastDay() != today) {
            // Đây là một ngày mới, reset count
            preferences.setLastDay(today)

            // reset
            preferences.setCountOptionDownloadsSuccess(0)
            preferences.setCountBeautifyGenFreeTimes(0)
        }
    }


    // Load tiếp quảng cáo hỗ trợ
    private fun loadAndShowAd(activity: Activity,
                              adUnitId: String,
                              adUnitIdDefault: String,
                              isShow: Boolean) {
        // Held weakly so the pending callback does not keep the activity alive; the fallback is
        // skipped once it is gone.
        val weakActivity = WeakReference(activity)
        // Marking the slot as loading first makes isAdAllowed refuse another load until this one
        // settles.
        config.getSetNewAdsRewardBeautifyPlus().invoke(AdState(AdStatus.AD_LOADING))
        AdHolder.adState = AdLoader.getInstance().load(
            activity,
            adUnitId,
            object : AdCallback() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    val loadedAd = AdHolder.adState!!
                    config.getSetNewAdsRewardBeautifyPlus().invoke(loadedAd)
                }

                override fun onAdFailedToLoad(error: AdError?) {
                    super.onAdFailedToLoad(error)
                    config.getSetNewAdsRewardBeautifyPlus().invoke(null)
                    // isShow receives isEnableCache, so the default unit is tried only when
                    // caching is enabled.
                    if (isShow) {
                        weakActivity.get()?.let {
                            loadAd(it, adUnitIdDefault)
                        }
                    }
                }

            })
    }

    // Load tiếp quảng cáo không cần hiển thị ngay
    private fun loadAd(activity: Activity, adUnitId: String) {
        val weakActivity = WeakReference(activity)
        config.getSetNewAdsRewardBeautifyPlus().invoke(AdState(AdStatus.AD_LOADING))
        AdHolder.adState = AdLoader.getInstance().load(
            activity,
            adUnitId,
            object : AdCallback() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    weakActivity.get()
                        ?.let {
                            val loadedAd = AdHolder.adState!!
                            config.getSetNewAdsRewardBeautifyPlus().invoke(loadedAd)
                        }
                }

                override fun onAdFailedToLoad(error: AdError?) {
                    super.onAdFailedToLoad(error)
                    // Unlike the show path, failure here clears AdHolder too, leaving nothing to
                    // retry.
                    AdHolder.adState = null
                    config.getSetNewAdsRewardBeautifyPlus().invoke(null)
                }

            }
        )
    }

    // thử load quảng cáo
    private fun tryShowAd(
        activity: Activity,
        adUnitId: String,
        adUnitIdDefault: String,
        isEnabled: Boolean,
        isEnableCache: Boolean
    ) {
        // When enabled, the high unit is tried first with a default fallback; otherwise only the
        // default unit loads, and only if caching is on. With neither flag, nothing loads.
        if (isAdAllowed().not()) return

        if (isEnabled) {
            loadAndShowAd(activity, adUnitId, adUnitIdDefault, isEnableCache)
        } else if (isEnableCache) {
            loadAd(activity, adUnitIdDefault)
        }
    }

    private fun showAdOrContinue(
        activity: Activity,
        onContinue: () -> Unit,
        onShowAd: () -> Unit
    ) {
        // Người dùng premium thì không cần hiển thị quảng cáo
        if (PurchaseManager.getInstance().isPremium()) {
            onContinue()
            return
        }

        // lấy quảng cáo
        val cachedAd = config.getRewardAdBeautifyPlusReLoaded().invoke()?.takeIf { it.isLoaded() }
        val adToShow = cachedAd ?: AdHolder.adState
        // tham chiếu activity
        val weakActivity = WeakReference(activity)
        // With no loaded ad, the action continues at once and the next load starts after it; a
        // stale AdHolder.adState is dropped. A loaded ad in the reload slot is shown before
        // AdHolder.adState.
        if (adToShow?.isLoaded() == true) {
            // show quảng cáo
            AdLoader.getInstance().show(
                activity = activity,
                state = adToShow,
                reload = false,
                callback = AdDismissCallback(adToShow, this, onContinue, weakActivity, onShowAd)
            )
        } else {
            // bỏ quảng cáo cũ
            if (AdHolder.adState?.status != AdStatus.AD_LOADING) AdHolder.adState = null
            // continue
            onContinue()
            // load quảng cáo tiếp theo
            onShowAd()
        }
    }

    fun onAppForeground(weakActivity: WeakReference<Activity>) {
        // xem quảng cáo cache có hay ko
        val cachedAd = config.getRewardAdBeautifyPlusReLoaded().invoke()
        // Reloads when AdHolder already has a loaded ad or the slot has none loaded; otherwise the
        // slot ad is promoted into AdHolder.
        val needToReLoad = (AdHolder.adState?.isLoaded() == true) || (cachedAd == null) || !cachedAd.isLoaded()
        if (needToReLoad) {
            // load quảng cáo
            weakActivity.get()?.let {
                // Style unit ids pair with the OptionDown reward flags, the same set
                // showAdThenFirst reloads with; onAppLaunch and showAdThenSecond share the
                // Option/BeautifyGen set.
                tryShowAd(
                    activity = it,
                    adUnitId = config.getIdBannerStyleHigh(),
                    adUnitIdDefault = config.getIdBannerStyleNormal(),
                    isEnabled = preferences.isShowOptionDownRewardHigh(),
                    isEnableCache = preferences.isShowOptionDownReward()
                )
            }
            return
        }
        // dùng quảng cáo đã preload
        AdHolder.adState = cachedAd
    }

    fun onAppLaunch(weakActivity: WeakReference<Activity>) {
        // preload quảg cáo thưởng
        val preloadedAd = config.getRewardAdBeautifyPlusReLoaded().invoke()
        val shouldLoadNewAd = (AdHolder.adState?.isLoaded() == true) || (preloadedAd == null) || !preloadedAd.isLoaded()
        if (shouldLoadNewAd) {
            // yêu cầu quảng cáo mới
            weakActivity.get()?.let {
                tryShowAd(
                    activity = it,
                    adUnitId = config.getIdBannerOptionHigh(),
                    adUnitIdDefault = config.getIdBannerOptionNormal(),
                    isEnabled = preferences.isShowBeautifyGenRewardHigh(),
                    isEnableCache = preferences.isShowBeautifyGenReward()
                )
            }
            return
        }
        // dùng quảng cáo đã preload
        AdHolder.adState = preloadedAd
    }

    // Show quảng cáo sau đó thực hiện hành động tiếp theo
    fun showAdThenFirst(weakActivity: WeakReference<Activity>, onNextAction: () -> Unit) {
        // Nothing runs, not even onNextAction, if the activity is already gone; showAdThenSecond
        // behaves the same.
        weakActivity.get()?.let { activity ->
            showAdOrContinue(
                activity = activity, onContinue = onNextAction, onShowAd = {
                    tryShowAd(
                        activity = activity,
                        adUnitId = config.getIdBannerStyleHigh(),
                        adUnitIdDefault = config.getIdBannerStyleNormal(),
                        isEnabled = preferences.isShowOptionDownRewardHigh(),
                        isEnableCache = preferences.isShowOptionDownReward()
                    )
                })
        }
    }

    // Show quảng cáo sau đó thực hiện hành động tiếp theo
    fun showAdThenSecond(weakActivity: WeakReference<Activity>, onNextAction: () -> Unit) {
        weakActivity.get()?.let { activity ->
            showAdOrContinue(
                activity = activity, onContinue = onNextAction, onShowAd = {
                    tryShowAd(
                        activity = activity,
                        adUnitId = config.getIdBannerOptionHigh(),
                        adUnitIdDefault = config.getIdBannerOptionNormal(),
                        isEnabled = preferences.isShowBeautifyGenRewardHigh(),
                        isEnableCache = preferences.isShowBeautifyGenReward()
                    )
                })
        }
    }

    /**
     * Finishes a shown ad on either dismissal or close, then continues and preloads the next one.
     */
    private class AdDismissCallback(
        private val state: AdState,
        private val manager: InterstitialAdManager,
        private val onContinue: () -> Unit,
        private val activityRef: WeakReference<Activity>,
        private val onShowAd: () -> Unit
    ) : AdCallback() {

        override fun onAdDismissed(error: AdError?) {
            super.onAdDismissed(error)
            finish()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            finish()
        }

        private fun finish() {
            // Clear AdHolder only if it still holds the shown ad, so a newer load started
            // meanwhile is kept.
            if (state == AdHolder.adState) {
                AdHolder.adState = null
            }
            manager.config.getSetNewAdsRewardBeautifyPlus().invoke(null)
            onContinue()

            // The next load needs a live activity; onContinue has already run either way.
            activityRef.get()?.let { activity ->
                onShowAd()
            }
        }
    }
}
