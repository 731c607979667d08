/*
 * Drives the first language-selection screen. It supplies the native ad request, reacts to a
 * picked language, logs completion events and preloads ads for later screens according to remote
 * flags. When the duplicate-language flag is on, picking a language logs the first step and moves
 * to VslTemplate2Language2Activity. The same flag also gates native preloading at startup.
 * onCreate starts collecting the base class's UI state flow through FilteredLanguageFlow, then
 * runs the ad preloads.
 */
package com.elrino.firstopen.vsltemplate2.language

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ads.result.PreloadRequest
import app.nordazo.FullScreenPreloader
import nordazo.LanguagePreloader
import app.nordazo.NativePreloader
import app.nordazo.PreloadConfigFactory
import app.beauty.support.AnalyticsLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import app.language.ui.LanguageSelectActivity
import app.language10.LanguageActivity
import app.model3.Labeled
import app.vsl.VslTemplate2LanguageModel as VslTemplate2Language
import talmezo.TalmeZo

class VslTemplate2Language1Activity: LanguageActivity() {
    override fun getNativeAdConfig(): PreloadRequest {
        return PreloadConfigFactory.createNativeLfo1Config()
    }

    /**
     * The cast throws ClassCastException if the base class passes any Labeled that is not a
     * VslTemplate2LanguageModel.
     */
    override fun onLanguageChanged(language: Labeled) {
        onLanguageSelected(language as VslTemplate2Language)
    }

    /**
     * This only logs; unlike onLanguageSelected, it does not navigate anywhere.
     */
    override fun onNextPressed() {
        AnalyticsLogger.logCompleteLfo1()
        AnalyticsLogger.logCompleteLfoFlow()
    }

    /**
     * With the duplicate-language flag off, selecting a language does nothing in this class.
     */
    fun onLanguageSelected(language: VslTemplate2Language) {
        if (TalmeZo.isEnableLanguageDup()) {
            AnalyticsLogger.logCompleteLfo1()
            navigateTo(VslTemplate2Language2Activity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed; only
        // states with a selected language reach collect().
        lifecycleScope.launch {
            FilteredLanguageFlow(uiStateFlow).collect()
        }
        showStartupAds()
    }
    
    private fun showStartupAds() {
        if (TalmeZo.isEnableLanguageDup()) {
            lifecycleScope.launch {
                NativePreloader.preloadAds(this@VslTemplate2Language1Activity)
            }
        }

        // The high flag wins: when it is on, only language ads may be preloaded, and the slot-0
        // content and floor preloads are skipped.
        if (TalmeZo.isShow301Onb1NativeHigh()) {
            if (TalmeZo.isShow303Onb3NativeHigh()) {
                LanguagePreloader.preloadLanguageAds(this)
            }
        } else {
            if (TalmeZo.isShow301Onb1Native()) {
                FullScreenPreloader.preloadContent(this, 0)
            }
            if (TalmeZo.isShow303Onb3NativeHigh()) {
                FullScreenPreloader.preloadFloor1(this)
            }
        }
    }
    
    // Wrapper để filter chỉ nhận LanguageSelected
    private class FilteredLanguageFlow(
        private val flow: Flow<LanguageSelectActivity.LanguageUiState>
    ) : Flow<LanguageSelectActivity.LanguageUiState> {
        /**
         * Each collect() call collects the upstream once. States whose languageSelected is null
         * are dropped, and the rest are passed on unchanged.
         */
        override suspend fun collect(collector: FlowCollector<LanguageSelectActivity.LanguageUiState>) {
            flow.collect(object : FlowCollector<LanguageSelectActivity.LanguageUiState> {
                override suspend fun emit(value: LanguageSelectActivity.LanguageUiState) {
                    if (value.languageSelected != null) {
                        collector.emit(value)
                    }
                }
            })
        }
    }
}
