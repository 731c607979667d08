package app.prefs3

import app.config5.LanguageConfig
import app.config5.OnboardingConfig
import app.config5.SplashConfig
import app.config5.SystemConfig

/**
 * A composite configuration object that groups the app settings
 * required during initialization:
 *
 * - Consolidating multiple related config objects into a single entity
 * - Ensuring all required configuration components are provided together
 * - Providing a unified interface to access different configuration domains
 *
 * This class is used by the BaseAppInitializer, which applies its system configuration.
 *
 * @param splashConfig Configuration for the splash screen
 * @param languageConfig Configuration for language selection
 * @param onboardingConfig Configuration for the onboarding flow
 * @param systemConfig Core system flags
 */
abstract class ConfigBundle(
    splashConfig: SplashConfig,
    languageConfig: LanguageConfig,
    onboardingConfig: OnboardingConfig,
    systemConfig: SystemConfig,
) {
    /**
     * The constructor values are not kept here, so these properties alone decide what callers such
     * as BaseAppInitializer receive.
     */
    abstract val splashConfig: SplashConfig
    abstract val languageConfig: LanguageConfig
    abstract val onboardingConfig: OnboardingConfig
    abstract val systemConfig: SystemConfig
}
