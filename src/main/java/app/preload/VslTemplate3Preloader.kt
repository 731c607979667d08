/*
 * Passes the primary and secondary template 3 requests from VslTemplate3Helper, together with the
 * given activity, to AdDisplayTarget's showAdInActivity.
 */
package app.preload

import android.app.Activity
import app.ads.display2.AdDisplayTarget
import app.ads4.showAdInActivity

object VslTemplate3Preloader {

    fun preloadVslPrimary(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity,
            VslTemplate3Helper.getVslTemplate3Primary()
        )
    }

    fun preloadVslSecondary(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity,
            VslTemplate3Helper.getVslTemplate3Secondary()
        )
    }
}
