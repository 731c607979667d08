/*
 * Bundles splash, language, onboarding and system settings and checks at construction that the ad
 * setup fits this template. A mismatch makes require throw IllegalArgumentException with a tagged
 * message. Both language native slots need exactly 4 ad ids. The first OnboardingContent entry
 * needs 4 ad ids and 5 layout segments. A full-screen onboarding entry must exist and have 4 ad
 * ids. The secondary constructor supplies a default SystemConfig.
 */
package app.elroto

import app.config5.LanguageConfig
import app.config5.OnboardingConfig
import app.config5.SplashConfig
import app.config5.SystemConfig
import app.prefs3.ConfigBundle

data class VslTemplate4Config(
    override val splashConfig: SplashConfig,
    override val languageConfig: LanguageConfig,
    override val onboardingConfig: OnboardingConfig,
    override val systemConfig: SystemConfig
) : ConfigBundle(splashConfig, languageConfig, onboardingConfig, systemConfig) {

    init {
        require(languageConfig.nativeAd1.nativeAdIds.size == 4) {
            "[LanguageConfig] Please ensure to provide a total of 4 ad units for native 1"
        }

        require(languageConfig.nativeAd2.nativeAdIds.size == 4) {
            "[LanguageConfig] Please ensure to provide a total of 4 ad units for native 2"
        }


        // Onboarding
        val onboarding1 = onboardingConfig.listOnboarding
            .first { it is OnboardingConfig.OnboardingItem.OnboardingContent }
                as OnboardingConfig.OnboardingItem.OnboardingContent
        // If the list has no OnboardingContent entry, first above throws NoSuchElementException
        // before this check runs.
        require(onboarding1.ad.nativeAdIds.size == 4) {
            "[OnboardingConfig] Please ensure to provide a total of 4 ad units for Onboarding 1"
        }
        require(onboarding1.layoutSegments.size == 5) {
            "[OnboardingConfig] Please ensure to provide a total of 5 layouts for layoutSegments param at Onboarding 1"
        }

        val fs = onboardingConfig.listOnboarding
            .firstOrNull { it is OnboardingConfig.OnboardingItem.OnboardingAdFullScreen }

        // After this require passes, fs is smart-cast to non-null for the next check.
        require(fs != null) {
            "[OnboardingConfig] Missing FullScreen Onboarding"
        }

        // The size must equal 4, so both 3 and 5 ids fail.
        require(fs.ad.nativeAdIds.size == 4) {
            "[OnboardingConfig] Please ensure to provide at least 4 ad units for fullscreen"
        }

    }

    /**
     * With no SystemConfig given, the status bar is light and shown and the navigation bar hidden.
     */
    constructor(
        splashConfig: SplashConfig,
        languageConfig: LanguageConfig,
        onboardingConfig: OnboardingConfig
    ) : this(
        splashConfig,
        languageConfig,
        onboardingConfig,
        SystemConfig(
            true,
            false,
            true,
        )
    )

}
