package app.erase.nav

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The remove-object module as the host sees it: it takes the remote config and opens the erase
 * screen for an image.
 */
interface EraseLauncher {
    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig)

    fun openEraseScreen(context: Activity, pathImage: String, isSingleFeature: Boolean)
}
