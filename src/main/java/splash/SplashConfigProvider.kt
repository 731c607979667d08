package splash

import android.app.Application
import app.prefs3.AppPreferences

/**
 * Where the template-4 first-open flow stands for this install, kept in its own preferences file.
 * A new install runs the LFO flow (language first), then onboarding; once the flow hands over to
 * the app ([setSplashEnabled] false), later starts go straight on as an old user.
 */
object SplashConfigProvider : AppPreferences() {

    private const val ARG_KEY_SPLASH_ENABLED = "ARG_KEY_SPLASH_ENABLED"
    private const val ARG_KEY_PAYWALL_SKIPPED = "ARG_KEY_PAYWALL_SKIPPED"

    fun initialize(application: Application) {
        init(application, "vsl_template4_first_open")
    }

    /** True until the first-open flow has handed over to the app once. */
    fun isSplashEnabled(): Boolean = prefs.getBoolean(ARG_KEY_SPLASH_ENABLED, true)

    fun setSplashEnabled(value: Boolean) {
        prefs.edit().putBoolean(ARG_KEY_SPLASH_ENABLED, value).apply()
    }

    /** A new user who has not picked a language yet. */
    fun isLfoFlow(): Boolean = isSplashEnabled() && !isLfoShown()

    /** A new user past the language screens, still before the app. */
    fun isOnboardingFlow(): Boolean = isSplashEnabled() && isLfoShown()

    /** An old user: the first-open flow is done, so the splash shows its "old user" ads. */
    fun isInterEnabled(): Boolean = !isSplashEnabled()

    fun isSplashShown(): Boolean = !isSplashEnabled()

    fun needsLanguageSelection(): Boolean = !prefs.contains(ARG_KEY_SELECTED_LANGUAGE)

    fun setLanguage(code: String) {
        setSelectedLanguage(code)
    }

    /** Null until the splash paywall has been answered on this install. */
    fun isPaywallSkipped(): Boolean? =
        if (prefs.contains(ARG_KEY_PAYWALL_SKIPPED)) prefs.getBoolean(ARG_KEY_PAYWALL_SKIPPED, false) else null
}
