package nordazo

import android.app.Activity
import app.nordazo.FullScreenPreloader

/**
 * Template 2's first language screen, when the two-floor flow is on: preloads the first onboarding page's native ad
 * (content slot 0) ahead of the onboarding.
 */
object LanguagePreloader {

    fun preloadLanguageAds(activity: Activity) {
        FullScreenPreloader.preloadContent(activity, 0)
    }
}
