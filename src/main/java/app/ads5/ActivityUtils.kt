/*
 * Activity helpers: one trims any object's simple class name to at most 23 characters, and the
 * others start the style picker, an external URL viewer or the feedback screen from an activity.
 */
@file:JvmName("ActivityUtils")

package app.ads5

import K3.AdManager
import app.compat.BundleBuilder
import com.main.coreai.more.pickstyle.PickStyleActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyrilix.control.dialog.rate_smile.FeedbackActivity

fun Any.getShortClassName(): String {
    var className = javaClass.simpleName
    // A 30-character name keeps only characters 0 to 22.
    if (className.length > 23) {
        className = className.substring(0, 23)
    }
    return className
}

fun openPickStyle(fromActivity: Activity, data: Bundle = BundleBuilder.createEmptyBundle()) {
    val intent = Intent(fromActivity, PickStyleActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
    intent.putExtras(data)
    fromActivity.startActivity(intent)
    // The caller finishes right after starting the picker, so it does not stay behind it.
    fromActivity.finish()
}

fun Activity.openUrl(url: String) {
    try {
        // disableAppResume runs before leaving the app; any failure to start the viewer, such as
        // no matching handler, is swallowed.
        AdManager.getInstance().disableAppResume()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
    }
}

/** The app's feedback screen. */
fun Activity.openFeedback() {
    startActivity(Intent(this, FeedbackActivity::class.java))
}
