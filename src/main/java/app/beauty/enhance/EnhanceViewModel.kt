/*
 * Backs the enhance screen: it runs an AI enhance request on the IO dispatcher for the image path
 * kept in saved state, publishes the result path (or null) through a one-slot shared flow, and
 * decides when ads run by comparing stored generation counts with the free quota. Building the
 * view model resets the stored failure count and the ad helper's daily count. showInterstitialAd
 * checks the quota and then increments countEnhanceGen, which shouldShowAd and shouldShowRewardAd
 * read. processImage loads a bitmap off the main thread, downscales it in deliverScaled and calls
 * back on Main.
 */
package app.beauty.enhance

import billing.PurchaseManager
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.EventTimer
import app.enhance.EnhanceDataSource
import app.enhance2.EnhancePreferences
import app.network4.ApiResult
import app.prefs.AppPrefs
import app.ui2.AdManager
import app.ui2.ImageLoader
import app.di4.DiContainer
import java.io.File
import ads.banner2.BannerConfig
import ads.banner2.HighFloorBannerConfig
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class EnhanceViewModel(
    private val aiServiceRepository: EnhanceDataSource,
    private val savedStateHandle: SavedStateHandle,
    private val pref: EnhancePreferences,
    private val rewardAdUtils: AdManager
) :
    ViewModel() {
    init {
        pref.countNumberGenFailure = 0
        rewardAdUtils.resetDailyCount()
    }

    /**
     * Both values are resolved from the Koin global context on first access, so Koin must already
     * be started by then.
     */
    val adManager: AppConfig by lazy { GlobalContext.get().get<AppConfig>() }
    val analytics: AppPrefs by lazy { GlobalContext.get().get<AppPrefs>() }

    var adShown = false
    var rewardShown = false

    /**
     * Reads the origin image path from saved state, so it survives process recreation and is empty
     * when no path was stored.
     */
    val pathImageOrigin = savedStateHandle.getStateFlow("KEY_BUNDLE_PATH_IMAGE_ORIGIN", "")

    /**
     * A replay of 1 lets a collector that subscribes after the request ends still receive the
     * latest path or null.
     */
    private val eventFlow = MutableSharedFlow<String?>(1)
    val events = eventFlow.asSharedFlow()

    var generating = AtomicBoolean(false)


    private  val prefValue =  pref.savedImageCropPath

    // general
    fun showAdWithCallback(
        weakActivity: WeakReference<Activity>,
        onNextAction: (() -> Unit)
    ) {
        rewardAdUtils.showAdThenAction(weakActivity, onNextAction)
    }

    /**
     * Returns null for purchasers. Otherwise both style flags give a high-floor config carrying
     * both ad ids, only the normal flag gives the normal id, only the high flag gives a plain
     * config with the high-floor id, and neither flag gives null.
     */
    fun createAdRequest(): BannerConfig? {
        if (PurchaseManager.getInstance().isPurchased()) {
            return null
        } else {
            return if (analytics.getShowStyleBanner() && analytics.getShowStyleBannerHigh()) {
                HighFloorBannerConfig(adManager.bannerAdId(), adManager.bannerHighFloorAdId(), true, true)
            } else if (analytics.getShowStyleBanner() && !analytics.getShowStyleBannerHigh()) {
                BannerConfig(adManager.bannerAdId(), true, true)
            } else if (!analytics.getShowStyleBanner() && analytics.getShowStyleBannerHigh()) {
                BannerConfig(adManager.bannerHighFloorAdId(), true, true)
            } else {
                null
            }
        }
    }

    fun showInterstitialAd(weakActivity: WeakReference<Activity>) {
        // Example: with enhanceGenFreeTimes 3 and countEnhanceGen 2, 2 + 1 >= 3, so the pending ad
        // runs on the third generation when either reward flag is on. The count is then
        // incremented whether or not an ad ran.
        if ((pref.countEnhanceGen.plus(1)) >= pref.enhanceGenFreeTimes && (pref.isShowReward || pref.isShowRewardHigh)) {
            rewardAdUtils.showPendingAd(weakActivity)
        }
        pref.countEnhanceGen += 1
    }

    // enhance
    fun generateResult() {
        EventTimer.getInstance().markStart("generate_result")
        // Both outcomes clear generating and emit exactly once, so collectors waiting on events
        // always get an answer.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = aiServiceRepository.genEnhanceImageAi(pathImageOrigin.value)) {
                is ApiResult.Success<*> -> {
                    DiContainer.instance.actionConfig.onGenerateResult("success", "", EventTimer.getInstance().elapsedSince("generate_result"))
                    generating.set(false)
                    // Emits null if the success payload has no data (the downloaded result file).
                    eventFlow.emit((response.data as? File)?.path)
                    adShown = false
                }

                is ApiResult.Error -> {
                    DiContainer.instance.actionConfig.onGenerateResult("failed", "server_not_responding",EventTimer.getInstance().elapsedSince("generate_result"))
                    generating.set(false)
                    eventFlow.emit(null)
                }
            }
        }
    }

    fun shouldShowAd(): Boolean {
        // Because && binds tighter than ||, this is true when the user is still under the free
        // quota, when both reward flags are off, or when the user has purchased.
        return pref.countEnhanceGen < pref.enhanceGenFreeTimes || !pref.isShowReward && !pref.isShowRewardHigh || PurchaseManager.getInstance().isPurchased()
    }

    fun isAdShown(): Boolean = adShown

    /**
     * Example: with a limit of 3, the third recorded failure makes this true.
     */
    fun hasExceededQuota(): Boolean =
        (pref.countNumberGenFailure >= DiContainer.instance.uiConfig.maxGenerateFailures())

    // reward
    fun shouldShowRewardAd(): Boolean {
        // Only isShowReward counts here, so the high-floor reward flag alone never makes this
        // true.
        return !shouldShowAd() && pref.isShowReward
    }

    fun isRewardShown(): Boolean = rewardShown

    fun showRewardAd(weakActivity: WeakReference<Activity>) {
        rewardAdUtils.showPendingAd(weakActivity)
    }

    fun processImage(
        context: Context,
        path: String,
        onSuccess: (Bitmap) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            ImageLoader.loadInto(
                context = context,
                path = path,
                onSuccess = { bitmap ->
                    deliverScaled(onSuccess, bitmap)
                },
                onError = {

                },
            )
        }
    }

    // Downscales so that neither side exceeds 1024 px, then hands the bitmap over on the main thread
    private fun deliverScaled(
        onSuccess: (Bitmap) -> Unit,
        bitmap: Bitmap,
    ) {
        // Example: a 2048x1024 bitmap has a ratio of 2 and becomes 1024x512. A 1000x2000 bitmap
        // has a ratio of 0.5 and becomes 512x1024. A 2048x2048 bitmap has a ratio of exactly 1,
        // takes the second branch and becomes 1024x1024.
        val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        val scaled =
            if (bitmap.width > 1024 || bitmap.height > 1024) {
                if (aspectRatio > 1) {
                    ImageLoader.scaleBitmap(
                        bitmap,
                        1024f,
                        1024f / aspectRatio,
                    )
                } else {
                    ImageLoader.scaleBitmap(
                        bitmap,
                        1024f * aspectRatio,
                        1024f,
                    )
                }
            } else {
                bitmap
            }

        // The callback is posted to Main because this method runs on the thread that delivered the
        // loaded bitmap.
        viewModelScope.launch(Dispatchers.Main) {
            onSuccess(scaled)
        }
    }


}
