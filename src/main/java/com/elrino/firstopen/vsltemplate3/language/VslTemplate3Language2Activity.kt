/*
 * Second language-selection screen: it gives LanguageActivity the Lfo2 native request, or null
 * when isLfo2Enabled is false, and on confirmation logs Lfo2 completion followed by completion of
 * the whole language flow.
 */
package com.elrino.firstopen.vsltemplate3.language

import app.ads.result.PreloadRequest
import app.beauty.support.AnalyticsLogger
import app.language2.LanguageActivity
import app.preload.NativeNordaZoConfig
import app.preload.NativeAdPreloader

/**
 * Second Language Selection screen (LFO 2) for VSL Template 3.
 */
class VslTemplate3Language2Activity : LanguageActivity() {

    override fun getNativeAdConfig(): PreloadRequest? {
        return if (NativeAdPreloader.isLfo2Enabled()) NativeNordaZoConfig.getLfo2Params() else null
    }

    override fun onLanguageConfirmed() {
        AnalyticsLogger.logCompleteLfo2()
        AnalyticsLogger.logCompleteLfoFlow()
    }
}
