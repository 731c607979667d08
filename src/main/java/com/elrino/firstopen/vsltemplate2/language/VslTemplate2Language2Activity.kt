/*
 * Second language-selection screen. It asks for a native ad only when native preloading is enabled
 * and returns null otherwise. On Next, it logs the second step and the whole language flow as
 * complete.
 */
package com.elrino.firstopen.vsltemplate2.language

import app.ads.result.PreloadRequest
import app.nordazo.NativePreloader
import app.nordazo.PreloadConfigFactory
import app.beauty.support.AnalyticsLogger
import app.language10.LanguageActivity

class VslTemplate2Language2Activity: LanguageActivity() {

    override fun getNativeAdConfig(): PreloadRequest? {
        if (!NativePreloader.isPreloadEnabled()) {
            return null
        }
        return PreloadConfigFactory.buildNativeConfig()
    }

    override fun onNextPressed() {
        AnalyticsLogger.logCompleteLfo2()
        AnalyticsLogger.logCompleteLfoFlow()
    }
}
