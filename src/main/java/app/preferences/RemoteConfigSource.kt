package app.preferences

import app.startup.io.IoStartupTask

/** The remote config the beautify module starts with: its fetch settings, then a fetch that stores the values. */
interface RemoteConfigSource : IoStartupTask {
    override suspend fun prepareIo() = updateSettings()

    override suspend fun runIo() {
        fetchAndActivate()
    }

    suspend fun fetchAndActivate(): Boolean

    suspend fun updateSettings()
}
