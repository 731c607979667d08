package utils

import android.app.Activity

/**
 * The result screen's style picks: an action runs after the interstitial the ad service would show first. No ad
 * fills in this app (app.ads.model.AdLoader), so the action runs at once, as it does after a failed ad.
 */
object ActionHelper {
    fun onResume(activity: Activity) {}

    fun runAction(activity: Activity, action: () -> Unit) = action()
}
