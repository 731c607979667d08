package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * A feature's part of the remote config: it fetches what the feature needs and applies the fetched values.
 */
interface FeatureModule {
    suspend fun fetch()

    fun applyRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig)
}
