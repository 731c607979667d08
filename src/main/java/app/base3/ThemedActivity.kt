/*
 * An activity base class that wraps its context in a locale, inflates a data-binding layout and
 * styles the system bars. attachBaseContext resolves a language code through DiContainer and, when
 * there is one, builds a localized context before onCreate runs. onCreate turns on edge-to-edge,
 * sets the binding as content and applies the bar settings. It then calls the hooks in a fixed
 * order: onAfterBinding, onAfterStart, setupViews, then onPreCreate. Subclasses change the bars by
 * overriding the open getters, which are read again on every focus change.
 */
package app.base3

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.di4.DiContainer
import java.util.Locale

abstract class ThemedActivity<T : ViewDataBinding> : AppCompatActivity() {
        protected lateinit var binding: T

    private var statusBarHidden: Boolean = false
    private val navigationBarHidden: Boolean = true
    private val statusBarColorRes: Int = android.R.color.transparent
    private val lightStatusBar: Boolean = true
    private val insetsType = "TYPE_INSETS_STATUS_BAR"

    open fun isStatusBarHidden(): Boolean = statusBarHidden
    open fun isLightStatusBar(): Boolean = lightStatusBar
    protected open fun isNavigationBarHidden(): Boolean = navigationBarHidden
    protected abstract val layoutId: Int

    @ColorRes
    protected open fun getStatusBarColorRes(): Int = statusBarColorRes
    protected open fun setupViews() {}
    protected open fun onPreCreate() {}
    protected open fun onAfterBinding() {}
    protected open fun onAfterStart() {}

    override fun attachBaseContext(newBase: Context?) {
        // When the language or the base context is null, the base context is used without a locale
        // wrapper.
        val language = DiContainer.resolveDependency().getLanguageCode()
        if (newBase != null && language != null) {
            super.attachBaseContext(wrapLocale(newBase, language))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate and before any content is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        inflateBinding()
        applySystemBars()
        onAfterBinding()
        onAfterStart()
        setupViews()
        // onPreCreate runs last, after setupViews, despite its name.
        onPreCreate()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The bars are re-applied on both gaining and losing focus, so bars hidden earlier are
        // hidden again when the window returns.
        applySystemBars()
    }

    private fun inflateBinding() {
        binding = DataBindingUtil.setContentView(this, layoutId)
    }

    private fun applySystemBars() {
        // The colour resource is resolved on every call, so an override of getStatusBarColorRes
        // takes effect on the next focus change.
        window.statusBarColor = ContextCompat.getColor(this, getStatusBarColorRes())
        enableCutoutMode()
        applyWindowInsets(isStatusBarHidden(), isNavigationBarHidden(), isLightStatusBar())
    }

    private fun enableCutoutMode() {
        val lp = window.attributes
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    private fun applyWindowInsets(
        hideStatus: Boolean,
        hideNav: Boolean,
        lightStatus: Boolean
    ) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = 2
        // Bars are only ever hidden here; a false flag leaves a bar as it is rather than showing
        // it.
        if (hideStatus) controller.hide(WindowInsetsCompat.Type.statusBars())
        if (hideNav) controller.hide(WindowInsetsCompat.Type.navigationBars())
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatus
    }

    private fun wrapLocale(context: Context, language: String): Context {
        val locale = if ("-" in language) {
            // Only the first two parts of the split are used, so "pt-BR" gives Locale("pt", "BR"),
            // and "zh-Hant-TW" gives language "zh" with country "Hant".
            val (language, country) = language.split("-")
            Locale(language, country)
        } else {
            Locale(language)
        }
        // This changes the default locale for the whole process, not only for this activity.
        Locale.setDefault(locale)
        // The current configuration is copied so that only the locale differs in the new context.
        val config = Configuration(context.resources?.configuration).apply {
            setLocale(locale)
        }
        return context.createConfigurationContext(config)
    }

    companion object
}
