/*
 * Window and view helpers for edge-to-edge display. They let content extend into the cutout on
 * short edges, hide system bars so a swipe reveals them, pick status bar icon contrast, pad a view
 * by a chosen inset type, and tint the status bar from a color resource.
 */
package app.ui.util2

import app.beauty.preview.InsetsType
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

 fun Activity.setShortEdgesCutout() {
    val lp = window.attributes
    // Assigning the attributes back to the window is what makes it apply the changed mode.
    lp.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    window.attributes = lp
}

 fun Activity.setSystemBarsVisibility(
    hideStatusBar: Boolean,
    hideNavigationBar: Boolean,
    lightStatusBars: Boolean,
) {
    val rawController = WindowCompat.getInsetsController(window, this.window.decorView)
    // Hidden bars show briefly after a swipe from the screen edge and then hide again.
    rawController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    if (hideStatusBar) {
        rawController.hide(WindowInsetsCompat.Type.statusBars())
    }
    if (hideNavigationBar) {
        rawController.hide(WindowInsetsCompat.Type.navigationBars())
    }

    // Passing true gives dark status bar icons, meant for a light background.
    WindowCompat.getInsetsController(window, window.decorView)
        .isAppearanceLightStatusBars = lightStatusBars
}

 fun View.applyInsetsPadding(type: InsetsType) {
    // This replaces any earlier inset listener on the view and overwrites all four paddings,
    // dropping padding set in layout. The insets are returned unconsumed, so child views still
    // receive them.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val insetsData = when (type) {
            InsetsType.StatusBar -> insets.getInsets(WindowInsetsCompat.Type.statusBars())
            InsetsType.NavigationBar -> insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            InsetsType.SystemBar -> insets.getInsets(WindowInsetsCompat.Type.systemBars())
        }
        view.setPadding(insetsData.left, insetsData.top, insetsData.right, insetsData.bottom)
        insets
    }
}

 fun Activity.setStatusBarColor(color: Int) {
    // color must be a color resource id, which is resolved here; it is not a raw color int.
    window.statusBarColor = ContextCompat.getColor(this, color)
}
