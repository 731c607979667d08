package app.feature2

import Hk.androidContext
import Hk.androidLogger
import Nk.GlobalContext
import Nk.loadKoinModules
import Nk.startKoin
import Rk.Level
import android.content.Context

object KoinManager {

    /**
     * GlobalContext.get() throws when no Koin application is running. That failure is logged and
     * reported as false.
     */
    val isKoinStarted: Boolean
        get() = try {
            GlobalContext.get()
            true
        } catch (exception: Exception) {
            AppLogger.logError("isKoinStarted", exception)
            false
        }

    /**
     * Starting Koin twice is rejected by Koin, so later calls add these modules to the running
     * instance instead.
     */
    fun startKoin(application: Context, modules: List<Any>) {
        if (!isKoinStarted) {
            startKoin {
                androidLogger(Level.ERROR)
                androidContext(application)
                modules(modules)
            }
        } else {
            loadKoinModules(modules)
        }
    }
}
