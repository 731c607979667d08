/*
 * Base for data-binding activities that attaches a context localized from a stored language code,
 * inflates the layout into binding and styles the system bars. Creation runs in a fixed order:
 * edge-to-edge, super.onCreate, layout binding, window styling, then the hooks for view models,
 * listeners, views and after-create, so every hook can use binding. Subclasses choose the layout
 * and the bar colors and appearance through the open getters. applyWindowStyle reads those getters
 * again on each focus change.
 */
package app.base4

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.di5.DIContainer
import java.util.Locale

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Set in onCreate by bindLayout; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: T
    private val insetsTypeName = "TYPE_INSETS_STATUS_BAR"
    open fun isLightStatusBar(): Boolean = false
    open fun isLightNavigationBar(): Boolean = false
    protected open fun shouldUseEdgeToEdge(): Boolean = true
    protected open fun getStatusBarColorRes(): Int = android.R.color.transparent
    protected abstract fun getLayoutResId(): Int

    protected open fun onSetupViewModels() {}
    protected open fun onSetupListeners() {}
    protected open fun onInitViews() {}
    protected open fun onAfterCreate() {}

    override fun attachBaseContext(newBase: Context?) {
        // A null code leaves the system locale in place; otherwise the activity is attached to a
        // context built for that language.
        val lang = DIContainer.eventTracker.getLanguageCode()
        if(lang==null){
            super.attachBaseContext(newBase)
            return
        }
        if (newBase != null) {
            val context = createLocalizedContext(newBase, lang)
            super.attachBaseContext(context)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    private fun bindLayout() {
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
    }

    private fun createLocalizedContext(context: Context, language: String): Context {
        // Splits a tag such as "pt-BR" into language "pt" and country "BR"; a plain code such as
        // "en" becomes a language-only Locale.
        val locale = if (language.contains("-")) {
            val parts = language.split("-")
            if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(language)
        } else {
            Locale(language)
        }
        // Changes the JVM-wide default locale too, not only this activity's resources.
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration).apply {
            setLocale(locale)
        }
        return context.createConfigurationContext(config)
    }

    private fun applyWindowStyle() {
        window.statusBarColor = ContextCompat.getColor(this, getStatusBarColorRes())
        enableCutoutMode()
        requestInsetsStyle(
            lightStatusBar = isLightStatusBar(),
            edgeToEdge = shouldUseEdgeToEdge(),
            lightNavigationBar = isLightNavigationBar()
        )
    }

    private fun enableCutoutMode() {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    private fun requestInsetsStyle(lightStatusBar: Boolean, edgeToEdge: Boolean, lightNavigationBar: Boolean) {
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.systemBarsBehavior = 2
        insetsController.isAppearanceLightStatusBars = lightStatusBar
        // Navigation bars are hidden only in edge-to-edge mode; when the flag is false, nothing
        // here shows them again.
        if (edgeToEdge) insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        insetsController.isAppearanceLightNavigationBars = lightNavigationBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up before any content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        bindLayout()
        applyWindowStyle()
        onSetupViewModels()
        onSetupListeners()
        onInitViews()
        onAfterCreate()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies colors and bar visibility whenever focus changes, for example after a dialog
        // over this activity is closed.
        applyWindowStyle()
    }
}
