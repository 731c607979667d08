package configapplier

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Takes a module's values from a Remote Config fetch.
 */
interface RemoteConfigApplier {
    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig)
}
