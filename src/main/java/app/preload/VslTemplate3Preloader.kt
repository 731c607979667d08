package app.preload

import android.app.Activity
import app.ads.display2.AdDisplayTarget
import app.ads4.AdDisplayHelper

object VslTemplate3Preloader {

    fun preloadVslPrimary(activity: Activity) {
        // Never reaches showAdInActivity, because getVslTemplate3Primary always throws first.
        AdDisplayHelper.showAdInActivity(
            AdDisplayTarget.getInstance(),
            activity,
            VslTemplate3Helper.getVslTemplate3Primary()
        )
    }

    fun preloadVslSecondary(activity: Activity) {
        // Never reaches showAdInActivity, because getVslTemplate3Secondary always throws first.
        AdDisplayHelper.showAdInActivity(
            AdDisplayTarget.getInstance(),
            activity,
            VslTemplate3Helper.getVslTemplate3Secondary()
        )
    }
}
