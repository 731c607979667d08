/*
 * First language-selection screen that supplies its native ad request to LanguageActivity, logs
 * completion analytics and, when RemoteConfig.isEnableLanguageDup is on, sends each selection
 * straight to the second language screen. onCreate runs the base setup first and then
 * preloadLanguageAds, which starts ad preloads for later screens, each gated by its own flag. The
 * Lfo2 and OB1 native preloads run in coroutines on lifecycleScope, so they are cancelled if this
 * activity is destroyed, while the full-screen and question preloads are called directly.
 */
package com.elrino.firstopen.vsltemplate3.language

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ads.result.PreloadRequest
import app.flags.RemoteConfig
import app.beauty.support.AnalyticsLogger
import app.language2.LanguageActivity
import app.model.VslTemplate3LanguageModel
import app.model3.Labeled
import app.preload.NordaZoManager
import app.preload.NativeNordaZoConfig
import app.preload.NativeAdPreloader
import app.preload.VslTemplate3Preloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * First Language Selection screen (LFO 1) for VSL Template 3.
 */
class VslTemplate3Language1Activity : LanguageActivity() {

    override fun getNativeAdConfig(): PreloadRequest? {
        return if (NativeAdPreloader.isLfo1Enabled()) NativeNordaZoConfig.getLfo1Params() else null
    }

    override fun onLanguageChanged(label: Labeled) {
        // The cast throws ClassCastException unless the label is a VslTemplate3LanguageModel.
        onLanguageSelected(label as VslTemplate3LanguageModel)
    }

    override fun onLanguageConfirmed() {
        AnalyticsLogger.logCompleteLfo1()
        AnalyticsLogger.logCompleteLfoFlow()
    }

    fun onLanguageSelected(language: VslTemplate3LanguageModel) {
        // With the flag off, selecting a language neither logs nor navigates. With it on, the Lfo1
        // completion event is logged here, not only in onLanguageConfirmed, before the second
        // screen opens.
        if (RemoteConfig.isEnableLanguageDup) {
            AnalyticsLogger.logCompleteLfo1()
            navigateTo(VslTemplate3Language2Activity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collect UI states that carry a selected language
        lifecycleScope.launch {
            uiStateFlow.filter { it.languageSelected != null }.collect()
        }

        preloadLanguageAds()
    }

    private fun preloadLanguageAds() {
        // Lfo2 on lifecycleScope
        if (RemoteConfig.isEnableLanguageDup) {
            lifecycleScope.launch {
                NativeAdPreloader.preloadLfo2Ads(this@VslTemplate3Language1Activity)
            }
        }

        // Native OB1 preload when not loaded yet
        if (!NordaZoManager.hasNativeOb1Preloaded()) {
            lifecycleScope.launch(Dispatchers.Main) {
                NordaZoManager.runNativeFlow(
                    this@VslTemplate3Language1Activity,
                    "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2",
                    "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"
                )
            }
        }

        // Full screen OB1 preload
        if (RemoteConfig.isShow303Onb3High) {
            NordaZoManager.preloadFullScreen2Floor(this)
        }

        // Preload VSL primary ads
        if (RemoteConfig.isShowQuestionScreen && RemoteConfig.isShow205Qes1) {
            VslTemplate3Preloader.preloadVslPrimary(this)
        }
    }

}
