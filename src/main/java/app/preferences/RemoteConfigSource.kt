package app.preferences

/** The remote config the beautify module starts with: its fetch settings, then a fetch that stores the values. */
interface RemoteConfigSource {
    suspend fun fetchAndActivate(): Boolean

    suspend fun updateSettings()
}
