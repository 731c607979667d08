package app.ai.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

interface RemoteConfigSource {
    /**
     * Copies the values of the given config into preferences. fetchConfig suspends until the
     * fetch ends and tells whether it succeeded.
     */
    fun applyDefaults(config: FirebaseRemoteConfig)

    suspend fun fetchConfig(): Boolean
}
