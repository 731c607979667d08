/*
 * Base for the first language-selection screen, which logs analytics, starts ad preloads and picks
 * the next language screen. onCreate logs a view event and then calls loadAds, which starts
 * coroutine preloads depending on RemoteConfig and NativePreloader flags. Choosing a language logs
 * the time since the activity was built and opens one of four follow-up screens, chosen by which
 * preload key already has a cached ad. Subclasses supply getScreenName, which is used for logging.
 */
package app.language7

import kotlinx.coroutines.flow.first
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.preload2.NativeAdLoader as OnboardingNativeConfig
import app.ads.preload.NativeNordaZoConfig as NativePreloadConfig
import app.ads.preload.NativePreloader
import app.ads.result.PreloadRequest
import app.beauty.support.AnalyticsLogger
import app.beauty.support.NativeAdLoader
import app.ids.AppIds
import app.model3.LanguageItem
import app.language5.LanguageSelectionActivity
import app.model3.Labeled
import app.remoteconfig3.RemoteConfig
import app.elroto.VslTemplate4Sdk
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language21Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language22Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language23Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language24Activity
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

abstract class LanguageBaseActivity : LanguageSelectionActivity() {
    private val tag = "VslTemplate4Language1BaseActivity"
    /**
     * Taken when the instance is built, before onCreate. It is the baseline for elapsed times: a
     * start of 1000 and a selection at 4500 log 3500 ms.
     */
    private val startTimeMillis = System.currentTimeMillis()

    override fun getNativeAdConfig(): PreloadRequest? {
        // Returns null while the Lfo1 flag is off, so no native ad config is offered then.
        return if (NativePreloader.isLfo1Enabled) NativePreloadConfig.getLfo1Config() else null
    }

    override fun onLanguageChanged(item: Labeled) {
        // The cast throws ClassCastException if the item is any Labeled other than a LanguageItem.
        onLanguageSelected(item as LanguageItem)
    }

    private fun loadAds() {
        Log.d(getScreenName(), "requestAds: JaneQ8-1")
        if (RemoteConfig.isLanguageDupEnabled) {
            lifecycleScope.launch {
                // In floor mode, preloadLfo2Second runs only when no floor ad has loaded yet.
                // Otherwise the default and all-price configs go to NativeAdLoader together.
                if (NativePreloader.isLfo2FloorEnabled) {
                    if (!NativePreloader.hasAllLfo2FloorLoaded() && !NativePreloader.hasAnyLfo2FloorLoaded()) {
                        NativePreloader.preloadLfo2Second(this@LanguageBaseActivity)
                    }
                } else {
                    val defaultAdUnitId = NativePreloadConfig.buildLfo2Floor2Config()
                    val configs = NativePreloadConfig.buildLfo2AllPriceConfig()
                    NativeAdLoader.preloadNativeAds(this@LanguageBaseActivity, defaultAdUnitId, configs)
                }
            }
        }
        // This is independent of the duplicate-language flag. It preloads both onboarding keys
        // only when the high-native flag is on and NativeAdLoader reports it has neither key.
        if (RemoteConfig.isShow301Onb1NNativeHigh && NativeAdLoader.lacksAllKeys(
                "PRELOAD_KEY_NATIVE_OB1_2FLOOR",
                "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1"
            )
        ) {
            lifecycleScope.launch {
                val nativeId1 =
                    OnboardingNativeConfig.buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
                val nativeId2 =
                    OnboardingNativeConfig.buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
                NativeAdLoader.preloadNativeAds(
                    this@LanguageBaseActivity, nativeId1, nativeId2
                )
            }
        }
    }

    protected abstract fun getScreenName(): String
    override fun setNextButtonEnabled(enabled: Boolean) {
        val nextButton = findViewById<View>(AppIds.btnNext)
        // Enabled state comes from RemoteConfig.isEnableBtnLfo, and a disabled button is drawn at
        // half opacity.
        nextButton.isEnabled = RemoteConfig.isEnableBtnLfo
        nextButton.alpha = if (RemoteConfig.isEnableBtnLfo) 1f else 0.5f
    }

    override fun prepareSelection() {
        AnalyticsLogger.logCompleteLfo1()
        AnalyticsLogger.logCompleteLfoFlow()
        val loadTimeMillis = System.currentTimeMillis()
        AnalyticsLogger.logLfo1Complete(loadTimeMillis - startTimeMillis)
    }

    fun onLanguageSelected(item: LanguageItem) {
        // When the duplicate-language flag is off, selecting a language does nothing here.
        if (RemoteConfig.isLanguageDupEnabled) {
            AnalyticsLogger.logCompleteLfo1()
            val loadTimeMillis = System.currentTimeMillis()
            AnalyticsLogger.logLfo1Complete(loadTimeMillis - startTimeMillis)
            // Keys are checked in order and the first cached one wins. For example, with only _1
            // and _2 cached, Language22 opens, and with none cached, Language24 opens.
            navigateTo(
                if (NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")) {
                    VslTemplate4Language21Activity::class.java
                } else if (NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")) {
                    VslTemplate4Language22Activity::class.java
                } else if (NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")) {
                    VslTemplate4Language23Activity::class.java
                } else {
                    VslTemplate4Language24Activity::class.java
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VslTemplate4Sdk.logMessage("${getScreenName()} is showing")
        AnalyticsLogger.logLfo1View()
        // Suspends until uiStateFlow emits a state with a selected language, then ends without
        // acting on it.
        lifecycleScope.launch {
            uiStateFlow
                .filter { state -> state.languageSelected != null }
                .first()
        }
        // Called after super.onCreate, so preloads start once the view event has been logged.
        loadAds()
    }
}
