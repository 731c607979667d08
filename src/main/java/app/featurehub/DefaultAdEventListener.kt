package app.featurehub

import ads.listener.AdEventListener
import android.app.Activity
import android.content.Intent
import com.elrino.beauty_full.internal.ui.activity.all_feature.AllFeatureActivity

/**
 * What the app does for the share screen's actions: back and home leave it, "edit more" goes back to the hub.
 */
class DefaultAdEventListener private constructor() : AdEventListener {
    /** The top-bar back, with the shared image. */
    override fun onAdShown(activity: Activity, adsKey: String) {
        activity.finish()
    }

    /** A share target tapped; the share itself goes through the share screen. */
    override fun onAdClicked(activity: Activity, adsKey: String) {
    }

    /** The system back, with the shared image. */
    override fun onAdFailed(activity: Activity, adsKey: String) {
        activity.finish()
    }

    /** Home. */
    override fun onActivityStopped(activity: Activity) {
        activity.finish()
    }

    /** Edit more: back to the hub with the shared image. */
    override fun onActivityResumed(activity: Activity) {
        AllFeatureActivity.start(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.finish()
    }

    companion object {
        @JvmField
        val instance = DefaultAdEventListener()
    }
}
