/*
 * Shared activity base that wraps its context in the saved language's locale, inflates a
 * data-binding layout and applies edge-to-edge system bar settings. onCreate sets up the binding
 * and bars before calling four hooks in a fixed order. The bars are applied again each time window
 * focus changes. Subclasses change bar color, visibility and appearance by overriding the open
 * getters.
 */
package ui.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core2.AppContainer
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Assigned in initBinding during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: ViewDataBinding

    private val statusBarHidden = false
    private val lightStatusBar = true
    @ColorRes private val defaultStatusBarColorRes: Int = android.R.color.transparent
    @ColorRes
    protected open fun getStatusBarColorRes(): Int {
        return defaultStatusBarColorRes
    }

    /** Có nên ẩn navigation bar (nút Home/Back) không. */
    private val navigationBarHidden: Boolean = true

    private val insetsTypeTag = "TYPE_INSETS_STATUS_BAR"

    @get:LayoutRes
    protected abstract val layoutId: Int

    /**
     * Runs before onCreate, so resources loaded afterwards use the wrapped locale; a null context
     * or a null language code keeps the context as passed.
     */
    override fun attachBaseContext(newBase: Context?) {
        val languageCode = AppContainer.analyticsTracker.getLanguageCode()
        if (newBase != null && languageCode != null) {
            val context = wrapContextWithLocale(newBase, languageCode)
            super.attachBaseContext(context)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    private fun wrapContextWithLocale(context: Context, languageCode: String): Context {
        // A code with a hyphen takes its first two parts as language and country, e.g. "pt-BR"
        // gives Locale("pt", "BR"); without a hyphen, e.g. "vi", only the language is set.
        val locale = if (languageCode.contains("-")) {
            val parts = languageCode.split("-")
            if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(languageCode)
        } else {
            Locale(languageCode)
        }

        // This also changes the process-wide default locale, not just this activity's resources.
        Locale.setDefault(locale)

        // Works on a copy so the incoming context's configuration is not modified.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)

        return context.createConfigurationContext(configuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge() // edge-to-edge (content vẽ sát mép)
        super.onCreate(savedInstanceState)

        // The binding exists before the bars and hooks run, so hooks can use it; onPostCreate here
        // is a no-argument overload called from inside onCreate, not the framework's
        // onPostCreate(Bundle?).
        initBinding()
        applySystemBars()

        onPreInit()
        onPostInit()
        setupViews()
        onPostCreate()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        applySystemBars() // đảm bảo UI bar được áp lại khi focus quay lại
    }

    // Hooks
    protected open fun onPreInit() {}
    protected open fun onPostInit() {}
    protected open fun setupViews() {}
    protected open fun onPostCreate() {}

    /** Ẩn/hiện status bar. */
    open fun isStatusBarHidden(): Boolean = statusBarHidden

    /** Giao diện status bar sáng hay không. */
    open fun isLightStatusBar(): Boolean = lightStatusBar

    /** Ẩn/hiện navigation bar. */
    protected open fun isNavigationBarHidden(): Boolean = navigationBarHidden

    // ----------------- Binding -----------------

    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this, layoutId)
    }

    // ----------------- System bars -----------------

    private fun applySystemBars() {
        // Read through the overridable getter, which defaults to transparent so that edge-to-edge
        // content shows beneath the status bar.
        window.statusBarColor = ContextCompat.getColor(this, getStatusBarColorRes())

        applyDisplayCutoutMode()
        updateSystemBars(
            hideStatus = isStatusBarHidden(),
            hideNav = isNavigationBarHidden(),
            lightStatus = isLightStatusBar()
        )
    }

    private fun applyDisplayCutoutMode() {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    /**
     * Only hides bars: a false flag never calls show, so a bar hidden earlier stays hidden, and
     * under the swipe behavior a hidden bar reappears only transiently.
     */
    private fun updateSystemBars(hideStatus: Boolean, hideNav: Boolean, lightStatus: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (hideStatus) controller.hide(WindowInsetsCompat.Type.statusBars())
        if (hideNav) controller.hide(WindowInsetsCompat.Type.navigationBars())
        controller.isAppearanceLightStatusBars = lightStatus
    }
}
