package base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.prefs3.AppPreferences
import screen.ScreenOptions
import java.util.Locale

/**
 * Base of two kinds of screen.
 * - The first-open screens (splash, native full-screen, onboarding 5) show [getLayoutId], are built in
 *   [setupContent], and get the language picked on the first-open flow, which [getSplashConfigProvider] keeps.
 * - The restore screen, a Compose screen, has no layout: its content is UpdateUI, and every back press goes to
 *   handleBack, which finishes the screen itself when it should.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The screen's layout; 0 for a Compose screen. */
    protected open fun getLayoutId(): Int = 0

    open fun getSplashConfigProvider(): AppPreferences? = null

    open fun setupContent(savedInstanceState: Bundle?) {}

    /** How the screen is shown; the first-open screens keep the default. */
    open fun getScreenOptions(): ScreenOptions = ScreenOptions.createDefault()

    /** The view with [id], which the screen's layout must have. */
    protected fun <T : View> findRequiredView(id: Int, name: String): T =
        findViewById<T>(id) ?: throw IllegalArgumentException("Require id $name for the screen's layout")

    @Composable
    open fun UpdateUI() {}

    open fun handleBack() {}

    /**
     * A code such as "en-US" gives language "en" and country "US". Prefs not yet set up leave the
     * context as the system made it.
     */
    override fun attachBaseContext(newBase: Context?) {
        val code = runCatching { getSplashConfigProvider()?.getSelectedLanguage() }.getOrNull()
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
        val layoutId = getLayoutId()
        if (layoutId != 0) {
            setContentView(layoutId)
            setupContent(savedInstanceState)
            return
        }
        setContent {
            MaterialTheme {
                UpdateUI()
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBack()
        })
    }
}
