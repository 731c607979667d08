/*
 * Compose activity base that attaches a context localized to the code from commonConfig, sets the
 * Compose content and installs a back handler. Each subclass supplies UpdateUI and handleBack, and
 * the system bar appearance is reapplied on every resume.
 */
package app.compose

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import app.di3.DiContainer
import app.window.setSystemBarsAppearance
import java.util.Locale
import androidx.compose.material3.MaterialTheme

/**
 * Base for Compose screens: applies the stored app language, wraps content in the Material theme and
 * routes every back press to handleBack.
 */
abstract class BaseComposeActivity : ComponentActivity() {

    @Composable
    protected abstract fun UpdateUI()

    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            val language = DiContainer.commonConfig.getLanguageCode()
            // A tag such as "pt-BR" becomes language "pt" and country "BR"; a code without a
            // hyphen becomes a language-only Locale.
            val locale = if (language.contains("-")) {
                val parts = language.split("-")
                Locale(parts[0], parts[1])
            } else {
                Locale(language)
            }
            // Also changes the JVM-wide default locale.
            Locale.setDefault(locale)
            val config = Configuration(newBase.resources.configuration).apply {
                setLocale(locale)
            }
            val context = newBase.createConfigurationContext(config)
            super.attachBaseContext(context)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            MaterialTheme {
                UpdateUI()
            }
        }
        // The callback stays enabled, so the default back handling that finishes the activity
        // never runs; handleBack must finish it when that is wanted.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        setSystemBarsAppearance()
    }

    protected abstract fun handleBack()
}
