package base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.prefs3.AppPreferences
import java.util.Locale

/**
 * Base of the first-open screens (splash, native full-screen, onboarding 5): shows [getLayoutId], builds the
 * screen in [setupContent], and gives every screen the language picked on the first-open flow, which
 * [getSplashConfigProvider] keeps.
 */
abstract class BaseActivity : AppCompatActivity() {

    protected abstract fun getLayoutId(): Int

    abstract fun getSplashConfigProvider(): AppPreferences

    abstract fun setupContent(savedInstanceState: Bundle?)

    /**
     * A code such as "en-US" gives language "en" and country "US". Prefs not yet set up leave the
     * context as the system made it.
     */
    override fun attachBaseContext(newBase: Context?) {
        val code = runCatching { getSplashConfigProvider().getSelectedLanguage() }.getOrNull()
        if (newBase == null || code == null) {
            super.attachBaseContext(newBase)
            return
        }
        val parts = code.split("-")
        val locale = if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(code)
        val configuration = Configuration(newBase.resources.configuration).apply { setLocale(locale) }
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        setupContent(savedInstanceState)
    }
}
