package app.enhance

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The enhance module's remote settings: fetched on demand, saved into EnhancePreferences.
 */
interface RemoteConfigRepository {
    fun saveConfig(remoteConfig: FirebaseRemoteConfig)

    /** True once values were fetched and saved. */
    suspend fun fetchAndActivate(): Boolean
}
