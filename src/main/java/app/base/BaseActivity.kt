/*
 * Base activity for screens built on a data-binding layout. onCreate turns on edge-to-edge drawing
 * and locks portrait before super.onCreate, sets the content view, hides the navigation bar and
 * allows short-edge cutouts. It then runs the subclass hooks in a fixed order: onBeforeInit,
 * initViews, initData, onViewReady. The base context is wrapped with the locale from the shared UI
 * config.
 */
package app.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.di.DiContainer
import app.ui.ContextUtils
import app.ui.WindowHelper

abstract class BaseActivity : AppCompatActivity() {
    protected lateinit var binding: ViewDataBinding

    protected abstract fun getLayoutId(): Int

    open fun onViewReady(){

    }
    open fun onBeforeInit() {}
    abstract fun initViews()
    abstract fun initData()
    override fun attachBaseContext(newBase: Context?) {
        val context = newBase?.let { ContextUtils.withLocale(it, DiContainer.instance.commonConfig.uiConfig) }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        lockPortrait()
        super.onCreate(savedInstanceState)
        // binding is only assigned here, so every hook below may read it but nothing earlier can.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        configureWindow()
        onBeforeInit()
        initViews()
        initData()
        onViewReady()
    }

    private fun configureWindow() {
        // Keeps the status bar, hides the navigation bar; onWindowFocusChanged reapplies these
        // same arguments.
        WindowHelper.configureSystemBars(this, hideStatusBar = false, hideNavigationBar = true, false)
        allowCutoutInDisplay()
    }

    private fun lockPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun allowCutoutInDisplay() {
        window.attributes.layoutInDisplayCutoutMode = LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    /**
     * Runs on every focus change, gained or lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        WindowHelper.configureSystemBars(this, hideStatusBar = false, hideNavigationBar = true, false)
    }
}
