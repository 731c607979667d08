package app.ui.base2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.prefs4.PreferenceStore
import com.elrino.artimindchatbox.ArtimindChatBoxApplication
import app.ads5.LocaleHelper

/**
 * Base class for activities that use Android DataBinding and follow a common setup lifecycle.
 *
 * This class enforces a standard initialization flow using Template Method pattern:
 * 1. [onCreate] → [initBinding] → [onBindingCreated] → [initView] → [initData]
 *
 * It also hides status/navigation bars in immersive mode and sets up an edge-to-edge layout.
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * The binding instance automatically inflated from the specified layout.
     * Can be accessed within subclasses after [onBindingCreated].
     */
    protected lateinit var binding: T

    /** The binding, for screens that read it through a call. */
    @JvmName("bindingValue")
    protected fun getBinding(): T = binding

    /**
     * Returns the layout resource ID used to inflate the binding.
     * Subclasses must implement this to specify the corresponding layout file.
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * Inflates the layout and sets it as the content view using [DataBindingUtil].
     * This method is called automatically from [onCreate] flow.
     *
     * @return The inflated [ViewDataBinding] instance.
     */
    private fun inflateBinding(): T {
        // DataBindingUtil.setContentView inflates the layout and installs it as the content view,
        // so no separate setContentView call is needed.
        return DataBindingUtil.setContentView(this, getLayoutId())
    }

    /**
     * Immersive mode related constants.
     * These flags hide the status bar and navigation bar, allowing content to draw behind them.
     */
    private val immersiveFlags: Int
        /**
         * IMMERSIVE_STICKY lets a swipe show the bars briefly; FULLSCREEN and HIDE_NAVIGATION hide
         * them, and the LAYOUT_ flags keep content laid out behind them.
         */
        @SuppressLint("InlinedApi")
        get() = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

    /**
     * Callback triggered after binding setup is complete.
     * Can be used to execute binding-dependent configuration.
     */
    protected open fun onBindingCreated() {}

    /**
     * Initializes UI components, observers, or listeners.
     * Typically invoked after [onBindingCreated].
     */
    protected open fun initView() {}

    /**
     * Initializes data-related logic such as fetching or restoring saved data.
     */
    protected open fun initData() {}

    /**
     * Inflates the binding with the specified layout ID.
     * Can be overridden if inflation logic needs customization.
     */
    protected open fun initBinding() {
        // An override that does not assign binding leaves the lateinit unset, and any later read
        // of binding throws.
        binding = inflateBinding()
    }

    /**
     * Attaches the base context with the current language configuration.
     * This ensures the app uses the selected locale instead of the system default.
     *
     * Steps:
     * 1. Extract device locale from the application's current configuration.
     * 2. Use it as a fallback if no stored language is found.
     * 3. Override the language code via [PreferenceStore].
     */
    override fun attachBaseContext(baseContext: Context?) {
        // This runs before onCreate, so the locale must be applied here for the activity's
        // resources to use it. A null base is passed straight to super.
        baseContext?.let { base ->
            val config = ArtimindChatBoxApplication.getInstance().resources
            var localeList = config?.configuration?.locales

            // The fallback is the text before the first "-" or "_" of the first locale's toString().
            // If the locale list is null or empty, it is "en".
            val fallbackCode: String = if (localeList != null && localeList.isEmpty.not()) {
                localeList.get(0).toString().split("-", "_").firstOrNull().toString()
            } else {
                "en"
            }

            val preferenceStore = PreferenceStore(base)
            // A stored "LanguageAppCode" value takes priority over the device fallback.
            val finalLanguageCode = preferenceStore.getStringOrDefault("LanguageAppCode", fallbackCode)
            // The context returned here becomes the activity's base context, so resources resolve
            // against finalLanguageCode.
            super.attachBaseContext(LocaleHelper.setLocale(base, finalLanguageCode))
        } ?: super.attachBaseContext(null)

    }


    /**
     * Standard lifecycle entry point.
     * Sequence: binding → observers → view init → data fetch → edge-to-edge setup.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first so that the window exists before initBinding sets the
        // content view.
        super.onCreate(savedInstanceState)
        // The hooks below may read binding, so it has to be assigned before them.
        initBinding()
        onBindingCreated()
        initView()
        initData()
        // This runs last, after the content view is set, so the window flags apply to the decor
        // view that holds the inflated layout.
        setupEdgeToEdge()
    }


    /**
     * Reapply immersive mode when window regains focus.
     * This ensures system UI stays hidden after dialogs, menus, or permission popups.
     */
    @CallSuper
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This runs both when focus is gained and when it is lost, and each time it reapplies the
        // flags.
        setImmersiveMode()
    }

    /**
     * Hides system bars and allows the content to fill the screen.
     */
    private fun setImmersiveMode() {
        window.decorView.systemUiVisibility = immersiveFlags

        val decorView = window.decorView
        // Setting the listener replaces any earlier one, so repeated focus changes keep exactly
        // one listener.
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            keepImmersiveMode(decorView, immersiveFlags, visibility)
        }
    }

    /**
     * Forces the system to stay in immersive mode if it gets temporarily disabled.
     *
     * @param decorView The root view used for system UI control.
     * @param uiOptions The flags to reapply (see [immersiveFlags]).
     * @param visibility Current system UI visibility state.
     */
    private fun keepImmersiveMode(decorView: View, uiOptions: Int, visibility: Int) {
        // Flags are reapplied only when the FULLSCREEN bit has been cleared, meaning the status
        // bar came back.
        if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.systemUiVisibility = uiOptions
        }
    }

    /**
     * Configures the window to support edge-to-edge layout.
     * This ensures system bars become transparent and content extends beneath them.
     *
     * SDK behavior:
     * - API ≥ 29: Allow content to extend into the display cutout area.
     * - API ≥ 30: Use Window.setDecorFitsSystemWindows to disable system insets handling and hide the system bars.
     * - API < 30: Apply immersive full-screen flags.
     */
    private fun setupEdgeToEdge() {
        if (Build.VERSION.SDK_INT >= 29) {
            // SHORT_EDGES lets the layout extend into the display cutout area.
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        if (Build.VERSION.SDK_INT >= 30) {
            val w = window

            // Remove translucent status bar (clear before adding new flags)
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // Allow drawing system bar backgrounds
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // Enable fullscreen layout so content fills behind system bars
            w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            // Make the status bar transparent
            w.statusBarColor = Color.TRANSPARENT
            // Allow content to extend behind system bars (full-screen edge-to-edge)
            w.setDecorFitsSystemWindows(false)

            // Hide system bars for immersive experience
            w.insetsController?.apply {
                // Both bar types are hidden together. With the behavior below, a swipe shows them
                // transiently.
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Fallback for older devices: immersive full-screen flags
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                        // Plain IMMERSIVE, not sticky: bars revealed by a swipe stay visible until
                        // the flags are set again, as setImmersiveMode does.
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

}
