package app.style4

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Takes the makeup-template settings from remote config.
 */
interface RemoteConfigSource {
    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig)
}
