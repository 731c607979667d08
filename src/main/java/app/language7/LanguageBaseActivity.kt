package app.language7

import Uj.u
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.onboarding.OnboardingNativeConfig
import app.ads.preload.NativePreloadConfig
import app.ads.preload.NativePreloader
import app.ads.result.PreloadRequest
import app.ads.state.AppStateHolder
import app.beauty.support.AnalyticsLogger
import app.beauty.support.NativeAdLoader
import app.ids.AppIds
import app.language.model.LanguageItem
import app.language5.LanguageSelectionActivity
import app.model3.Labeled
import app.remoteconfig3.AdConfig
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
     * Captured when the activity is constructed; LFO1 durations are measured from here.
     */
    private val startTimeMillis = System.currentTimeMillis()

    override fun getNativeAdConfig(): PreloadRequest? {
        return if (NativePreloader.isLfo1Enabled()) NativePreloadConfig.getLfo1Config() else null
    }

    override fun onLanguageChanged(item: Labeled) {
        onLanguageSelected(item as LanguageItem)
    }

    private fun loadAds() {
        Log.d(getScreenName(), "requestAds: JaneQ8-1")
        if (AdConfig.current().isLfo2Enabled()) {
            // Both preloads run in lifecycleScope, so they are cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                if (AppStateHolder.isFloorPreloadEnabled()) {
                    // Taken together these checks start the second-stage preload only when no LFO2
                    // floor has loaded.
                    if (!NativePreloader.hasAllLfo2FloorLoaded() && !NativePreloader.hasAnyLfo2FloorLoaded()) {
                        NativePreloader.preloadLfo2Second(this@LanguageBaseActivity)
                    }
                } else {
                    val defaultAdUnitId = NativePreloadConfig.resolveDefaultAdUnit()
                    val configs = NativePreloadConfig.buildLfo2AllPriceConfig()
                    NativeAdLoader.preloadNativeAds(this@LanguageBaseActivity, defaultAdUnitId, configs)
                }
            }
        }
        if (AdConfig.current().isOnboardingNativeEnabled() && NativeAdLoader.lacksAllKeys(
                "PRELOAD_KEY_NATIVE_OB1_2FLOOR",
                "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1"
            )
        ) {
            lifecycleScope.launch {
                // Both OB1 floor configs are built first and passed together to a single preload
                // call.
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
    /**
     * The enabled argument is ignored; AdConfig alone decides, and a disabled button is shown at
     * half opacity.
     */
    override fun setNextButtonEnabled(enabled: Boolean) {
        val nextButton = findViewById<View>(AppIds.btnNext)
        nextButton.isEnabled = AdConfig.current().isLanguageNextEnabled()
        nextButton.alpha = if (AdConfig.current().isLanguageNextEnabled()) 1f else 0.5f
    }

    override fun prepareSelection() {
        AnalyticsLogger.logCompleteLfo1()
        AnalyticsLogger.logCompleteLfoFlow()
        val loadTimeMillis = System.currentTimeMillis()
        AnalyticsLogger.logLfo1Complete(loadTimeMillis - startTimeMillis)
    }

    fun onLanguageSelected(item: LanguageItem) {
        // With LFO2 disabled, selecting a language neither logs nor navigates here.
        if (AdConfig.current().isLfo2Enabled()) {
            AnalyticsLogger.logCompleteLfo1()
            val loadTimeMillis = System.currentTimeMillis()
            AnalyticsLogger.logLfo1Complete(loadTimeMillis - startTimeMillis)
            // Keys are checked in order 2FLOOR, 2FLOOR_1, 2FLOOR_2, and the first cached one picks
            // the screen; with none cached, Language24 opens.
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
        VslTemplate4Sdk.instance.logMessage("${getScreenName()} is showing")
        AnalyticsLogger.logLfo1View()
        lifecycleScope.launch {
            uiStateFlow
                .filter { state -> state.languageSelected != null }
                .u()
        }
        loadAds()
    }
}
