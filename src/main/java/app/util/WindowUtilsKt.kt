/*
 * Activity and View helpers. They let the window extend into short-edge display cutouts, show
 * system bars, pick the status bar icon contrast, pad a view by the insets of a chosen bar type,
 * and set the status bar color from a resource.
 */
package app.util

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.view.BarType

fun Activity.enableShortEdgesCutout() {
    // The attributes are read, changed and assigned back, because assigning window.attributes is
    // what applies the new cutout mode.
    val lp = window.attributes
    lp.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    window.attributes = lp
}

fun Activity.setSystemBarsVisibility(
    statusBarVisible: Boolean,
    navigationBarVisible: Boolean,
    isStatusBarTextDark: Boolean
) {
    val insetsController: WindowInsetsControllerCompat =
        WindowCompat.getInsetsController(window, window.decorView)
    insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    // A false flag does not hide the bar; the bar keeps whatever visibility it already has.
    if (statusBarVisible) {
        insetsController.show(WindowInsetsCompat.Type.statusBars())
    }
    if (navigationBarVisible) {
        insetsController.show(WindowInsetsCompat.Type.navigationBars())
    }

    val controller: WindowInsetsControllerCompat =
        WindowCompat.getInsetsController(window, window.decorView)
    // Setting this to true makes the status bar icons dark, for use on light backgrounds.
    controller.isAppearanceLightStatusBars = isStatusBarTextDark
}

fun View.applyInsetsPadding(type: BarType) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        applyPaddingForBar(type, v, insets)
    }
}

/**
 * Replaces all four paddings of the view with the chosen bar's insets. It returns the insets
 * unconsumed, so child views still receive them.
 */
private fun applyPaddingForBar(bar: BarType, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val length = when (bar) {
        BarType.StatusBar -> insets.getInsets(WindowInsetsCompat.Type.statusBars())
        BarType.NavigationBar -> insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        BarType.SystemBar -> insets.getInsets(WindowInsetsCompat.Type.systemBars())
    }

    v.setPadding(length.left, length.top, length.right, length.bottom)
    return insets
}

fun Activity.setStatusBarColor2(colorRes: Int) {
    window.statusBarColor = androidx.core.content.ContextCompat.getColor(this, colorRes)
}
