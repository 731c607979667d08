package X3

import androidx.activity.ComponentActivity
import app.ui3.applyEdgeToEdgeInsets

/** The interstitial native-ad screen's entry to the app's edge-to-edge insets (app.ui3). */
object EdgeToEdgeUtils {
    fun applyEdgeToEdgeInsets(activity: ComponentActivity) = activity.applyEdgeToEdgeInsets()
}
