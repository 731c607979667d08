/*
 * Lets an activity draw behind the system bars, then turns the bar insets into margins on its
 * first content view. Call applyEdgeToEdgeInsets after setContentView. It finds the first child of
 * android.R.id.content and does nothing when there is none.
 */
package app.ui3

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

private fun applyInsetsMargins(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val lp = v.layoutParams as ViewGroup.MarginLayoutParams
    lp.topMargin = bars.top
    lp.bottomMargin = bars.bottom
    lp.leftMargin = bars.left
    lp.rightMargin = bars.right
    v.layoutParams = lp
    // Returning CONSUMED stops the insets reaching child views, so they don't add the same space
    // again.
    return WindowInsetsCompat.CONSUMED
}

fun ComponentActivity.applyEdgeToEdgeInsets() {
    try {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, i -> applyInsetsMargins(v, i) }
        // Asks for an inset pass now, so the margins are set without waiting for the next layout
        // change.
        ViewCompat.requestApplyInsets(root)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
