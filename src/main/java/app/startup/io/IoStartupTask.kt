package app.startup.io

/** Work the app's start runs on its IO scope: prepareIo first, then runIo. */
interface IoStartupTask {
    suspend fun prepareIo()

    suspend fun runIo()
}
