package app.domain

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Takes the hair and outfit settings from remote config. */
interface ConfigSyncer {
    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig)
}
