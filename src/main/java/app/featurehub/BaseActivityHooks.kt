package app.featurehub

import ads.listener.AdDisplayListener
import android.app.Activity
import app.feature.FeatureNavigator
import com.elrino.beauty_full.internal.ui.activity.share.ShareActivity
import feature.AiFeature
import org.koin.core.context.GlobalContext

/**
 * What the app does for the feature hub's actions: a picked feature opens its editor on the hub's image through
 * the feature navigator, the share button and a finished download go to the share screen, and the hub's back
 * actions leave it.
 */
class BaseActivityHooks : AdDisplayListener {
    /** The share button: the share screen for the hub's image. */
    override fun showAd(activity: Activity, adsKey: String) {
        ShareActivity.start(activity, adsKey, 0)
    }

    /** Back from the hub. */
    override fun dismissAd(activity: Activity) {
        activity.finish()
    }

    /** The hub's top-bar back. */
    override fun pauseAd(activity: Activity) {
        activity.finish()
    }

    /** A feature picked on the hub: its editor, on the hub's image. */
    override fun showAdWithListener(activity: Activity, aiFeature: AiFeature, adsKey: String) {
        GlobalContext.get().get<FeatureNavigator>().openSettings(activity, aiFeature, adsKey, false)
    }

    /** A download finished (the saved path, or null when saving failed): the share screen once it is saved. */
    override fun loadAd(activity: Activity, activityState: String?) {
        if (activityState != null) ShareActivity.start(activity, activityState, 0)
    }
}
