/*
 * Runs the second language screen that VslFOLanguage1Activity opens. It shows a preloaded native
 * ad only when NativePreloadManager allows it, and logs the second-step and flow completion
 * events.
 */
package com.elrino.firstopen.vsltemplate1.language

import app.beauty.support.AnalyticsLogger
import app.language8.LanguageActivity
import app.preload4.NativePreloadManager
import app.preload4.PreloadAdConfigs

class VslFOLanguage2Activity : LanguageActivity() {

    override fun getNativeAdConfig() = if (NativePreloadManager.shouldPreloadNative()) {
            PreloadAdConfigs.buildPreloadConfig()
        } else null

    override fun onLanguageConfirmed() {
        AnalyticsLogger.logCompleteLfo2()
        AnalyticsLogger.logCompleteLfoFlow()
    }
}
