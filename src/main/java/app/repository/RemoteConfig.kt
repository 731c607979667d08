package app.repository

/** Whether the remote config has been fetched and applied. */
interface RemoteConfig {
    fun isConfigReady(): Boolean
}
