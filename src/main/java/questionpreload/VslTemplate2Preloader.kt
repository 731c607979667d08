package questionpreload

import android.app.Activity
import app.ads.display2.AdDisplayTarget
import app.ads4.showAdInActivity

/** Preloads the second question screen's native ad while the first one shows. */
object VslTemplate2Preloader {

    fun preloadVslSecondary(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity, QuestionPreloadRequests.question2())
    }
}
