package com.elrino.firstopen.vsltemplate3

import answer.AnswerStore
import app.config5.LanguageConfig
import app.config5.OnboardingConfig
import app.config5.SplashConfig
import app.config5.SystemConfig
import app.prefs3.ConfigBundle

/**
 * Template 3's config (with its question screens' answers), which the app applies to the template-3 SDK (components.AppComponents) and its screens read.
 */
data class VslTemplate3Config(
    override val splashConfig: SplashConfig,
    override val languageConfig: LanguageConfig,
    override val onboardingConfig: OnboardingConfig,
    override val systemConfig: SystemConfig,
    val answerStore: AnswerStore,
) : ConfigBundle(splashConfig, languageConfig, onboardingConfig, systemConfig)
