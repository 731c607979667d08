package com.elrino.firstopen.vsltemplate2

import app.config5.LanguageConfig
import app.config5.NativeAdConfig
import app.config5.OnboardingConfig
import app.config5.SplashConfig
import app.config5.SystemConfig
import app.prefs3.ConfigBundle

/**
 * Template 2's config, which the app applies to the template-2 SDK (config.ConfigManager) and its screens read: the
 * language list holds app.vsl.VslTemplate2LanguageModel items; the question screens show [questionLayoutId] with the
 * native ads [questionAd1] and [questionAd2].
 */
data class VslTemplate2Config(
    override val splashConfig: SplashConfig,
    override val languageConfig: LanguageConfig,
    override val onboardingConfig: OnboardingConfig,
    override val systemConfig: SystemConfig,
    val questionLayoutId: Int,
    val questionAd1: NativeAdConfig,
    val questionAd2: NativeAdConfig,
) : ConfigBundle(splashConfig, languageConfig, onboardingConfig, systemConfig)
