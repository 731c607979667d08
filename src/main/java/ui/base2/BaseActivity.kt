/*
 * Gives activities a shared creation sequence: the configured locale is applied when the base
 * context is attached, and onCreate then turns on edge-to-edge, inflates layoutId through data
 * binding, sets the cutout mode, bar visibility and inset padding, and calls the subclass hooks in
 * a fixed order. Bar visibility is applied again whenever window focus changes.
 */
package ui.base2

import android.content.Context
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.util.applyInsetsPadding
import app.util.enableShortEdgesCutout
import app.util.setSystemBarsVisibility
import app.util.wrapLocale
import clothes.ClothesConfigHolder
import clothes.ClothesSdk
import clothes.prefs.ClothesPrefs
import app.view.BarType

/**
 * Base activity that sets up data binding, edge-to-edge system bars
 * and the configured locale.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {
    protected lateinit var binding: B
    /**
     * These private flags are only read in this class, so every onCreate and focus change applies
     * a visible status bar, a visible navigation bar and a non-light status bar, and the padding
     * uses BarType.StatusBar.
     */
    private var lightStatusBar: Boolean = false
    private var statusBarVisible: Boolean = true
    private var navigationBarVisible: Boolean = true
    private var statusBarMode = BarType.StatusBar

    /**
     * Preferences resolved lazily from the SDK container.
     */
    protected val appComponent: ClothesPrefs by lazy { createAppComponent() }


    private fun createAppComponent(): ClothesPrefs {
        return ClothesSdk.container.networkConfig
    }

    /**
     * Gets the layout resource ID for this activity.
     * Subclasses must implement this to provide their layout.
     */
    protected abstract val layoutId: Int

    open fun initViews() {

    }

    open fun initListeners() {

    }

    open fun initData() {

    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase.wrapLocale(ClothesConfigHolder.configClothes.config.language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Initialize DataBinding with scoped extension function
        binding = layoutId.let { DataBindingUtil.setContentView<B>(this, it) }
        enableShortEdgesCutout()
        setSystemBarsVisibility(lightStatusBar, navigationBarVisible, statusBarVisible)
        binding.root.applyInsetsPadding(statusBarMode)

        // The hooks run only after binding is assigned, so each of them may use it: views first,
        // then data, then observers, then listeners.
        initViews()
        initData()
        setupObservers()
        initListeners()
    }

    abstract fun setupObservers()

    /**
     * Reapplies the same bar settings on every focus change, whether focus is gained or lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        setSystemBarsVisibility(lightStatusBar, navigationBarVisible, statusBarVisible)
    }
}
