package app.ui4

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.ui.util.applySystemBarStyle
import org.koin.android.ext.android.inject
import app.config.AppRepository
import ui.theme2.AppTheme

/**
 * Base class for Compose Activity screens.
 *
 * Responsibilities:
 * - Apply saved locale to the configuration context
 * - Register [AppTheme] as the top-level theme
 * - Apply the system bar style on create and on resume
 * - Handle system back press via [onBackRequested]
 */
abstract class BaseComposeActivity : ComponentActivity() {

    // ── Override points for subclasses ────────────────────────────────────────

    /**
     * The top-level composable content.
     * Called inside [AppTheme].
     */
    @Composable
    protected abstract fun UpdateUI()

    /**
     * Called when the user presses the system back button/gesture.
     */
    protected abstract fun onBackRequested()

    // ── App settings ──────────────────────────────────────────────────────────

    private val settings: AppRepository by inject()

    // ── Locale handling ───────────────────────────────────────────────────────

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on unchanged, because there is no configuration to copy a
        // locale onto; with no saved language the system locale stays.
        val language = newBase?.let { settings.getLanguageCode() }
        if (newBase != null && language != null) {
            super.attachBaseContext(applyLocale(newBase, language))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Sets the locale named by [language] ("en" or "en-US" form) as the default
     * and returns a [Context] for [baseContext] whose configuration uses it.
     */
    private fun applyLocale(baseContext: Context, language: String): Context {
        // Only the first two dash-separated parts are used, so "en-US" gives language "en" and
        // country "US", and any further part is dropped.
        val locale = if (language.contains("-")) {
            java.util.Locale(language.split("-")[0], language.split("-")[1])
        } else {
            java.util.Locale(language)
        }
        // This changes the process-wide default locale, not just the locale of this activity.
        java.util.Locale.setDefault(locale)
        // The current configuration is copied, so the original resources object is left unchanged.
        val config = Configuration(baseContext.resources.configuration).apply {
            setLocale(locale)
        }
        return baseContext.createConfigurationContext(config)
    }

    // ── Activity lifecycle ────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemBarStyle()
        // Every subclass's content is wrapped in the same theme, so subclasses should not add
        // their own top-level theme.
        setContent {
            AppTheme {
                UpdateUI()
            }
        }
        // Route the system back action to the subclass.
        onBackPressedDispatcher.addCallback(
            object : androidx.activity.OnBackPressedCallback(true) {
                // The callback is enabled from the start and never disabled, so the dispatcher's
                // default back handling never runs. A subclass that wants to close must finish
                // itself in onBackRequested.
                override fun handleOnBackPressed() {
                    onBackRequested()
                }
            },
        )
    }

    /**
     * The bar style is applied again on every resume, not only when the activity is created.
     */
    override fun onResume() {
        super.onResume()
        applySystemBarStyle()
    }
}
