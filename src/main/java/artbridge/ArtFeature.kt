package artbridge

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The AI-art module as the host opens it: with a photo, and optionally the style category and style picked.
 */
interface ArtFeature {
    fun open(activity: Activity, image: String, fromDefaultEnhance: Boolean, idCategory: String, idStyle: String)

    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig)
}
