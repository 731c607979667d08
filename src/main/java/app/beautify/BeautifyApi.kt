package app.beautify

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * What the makeup-template module offers its host: remote settings in, the template screen out.
 */
interface BeautifyApi {
    fun setRemoteConfig(remoteConfig: FirebaseRemoteConfig)

    fun launchBeautifyTemplate(context: Activity, imagePath: String?)
}
