package app.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * System-bar handling of the picker's pages, which draw edge to edge.
 */
object WindowInsetsHelper {
    /** Pads the view by the status bar (top) and the navigation bar (bottom) as asked. */
    fun applyWindowInsets(fragment: Fragment, view: View, top: Boolean, bottom: Boolean) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, if (top) bars.top else v.paddingTop, v.paddingRight, if (bottom) bars.bottom else v.paddingBottom)
            insets
        }
    }

    fun setLightSystemBars(fragment: Fragment, light: Boolean) {
        val window = fragment.requireActivity().window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}

/** Shows or hides the navigation bar while a page is up. */
fun Fragment.setNavigationVisible(visible: Boolean) {
    val window = requireActivity().window
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    if (visible) controller.show(WindowInsetsCompat.Type.navigationBars())
    else controller.hide(WindowInsetsCompat.Type.navigationBars())
}
