/*
 * Runs the first language screen of the first-open flow. It supplies its native ad config and logs
 * completion events. When AdConfig's duplicate-language flag is on, it sends a picked language on
 * to VslFOLanguage2Activity. onCreate starts ad preloading for later onboarding pages straight
 * away.
 */
package com.elrino.firstopen.vsltemplate1.language

import app.beauty.support.AnalyticsLogger
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.language8.LanguageActivity
import ui.language.LanguageModel
import app.model3.Labeled
import app.preload4.NativePreloadManager
import app.preload4.NativePreloader
import app.preload4.PreloadAdConfigs
import app.remote.AdConfig

class VslFOLanguage1Activity : LanguageActivity() {

    override fun getNativeAdConfig() = PreloadAdConfigs.createLfo1Config()

    override fun onLanguageConfirmed() {
        AnalyticsLogger.logCompleteLfo1()
        AnalyticsLogger.logCompleteLfoFlow()
    }

    override fun onLanguageChanged(language: Labeled) {
        // The cast throws ClassCastException if a Labeled that is not a LanguageModel arrives
        // here.
        onLanguageSelected(language as LanguageModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            uiStateFlow
                .filter { it.languageSelected != null }
                .collect()
        }
        // Runs on every creation, before any language is picked, and only prepares ads. Navigation
        // happens in onLanguageSelected.
        openNextScreen()
    }

    private fun openNextScreen() {
        // The same flag gates navigation to the second language screen in onLanguageSelected, so
        // this native preload starts only when that screen can be reached.
        if (AdConfig.isLanguageDupEnabled()) {
            lifecycleScope.launch {
                NativePreloadManager.preloadNative(this@VslFOLanguage1Activity)
            }
        }
        if (AdConfig.isOnb1NativeShown()) {
            // Slot 0 is shown here, while the onboarding page callbacks show slots 1 and 3.
            NativePreloader.showPreloadAd(this, 0)
        }
        if (AdConfig.isOnb3NativeHighShown()) {
            NativePreloader.preloadFirstFloor(this)
        }
    }

    fun onLanguageSelected(language: LanguageModel) {
        // With the flag off, a selection has no effect in this method: nothing is logged and the
        // activity does not move on.
        if (AdConfig.isLanguageDupEnabled()) {
            AnalyticsLogger.logCompleteLfo1()
            navigateTo(
                VslFOLanguage2Activity::class.java
            )
        }
    }
}
