package com.elrino.firstopen.vsltemplate1

import app.config5.LanguageConfig
import app.config5.OnboardingConfig
import app.config5.SplashConfig
import app.config5.SystemConfig
import app.prefs3.ConfigBundle

/**
 * Template 1's config, which the app applies to the template-1 SDK (app.callback.FirstOpenSdk) and its screens read.
 * Its language list holds ui.language.LanguageModel items.
 */
data class VslFOTemplate1Config(
    override val splashConfig: SplashConfig,
    override val languageConfig: LanguageConfig,
    override val onboardingConfig: OnboardingConfig,
    override val systemConfig: SystemConfig
) : ConfigBundle(splashConfig, languageConfig, onboardingConfig, systemConfig)
