/*
 * Starts Koin once for the app; later calls add modules to the running instance instead.
 */
package app.feature2

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.component.KoinComponent
import org.koin.core.logger.Level
import org.koin.core.module.Module

object KoinManager : KoinComponent {

    val isKoinStarted: Boolean
        get() = try {
            // This throws when no Koin instance is running, so a caught exception means not
            // started, and that case is also logged as an error.
            GlobalContext.get()
            true
        } catch (exception: Exception) {
            AppLogger.logError("isKoinStarted", exception)
            false
        }

    fun startKoin(application: Context, modules: List<Module>) {
        if (!isKoinStarted) {
            startKoin {
                androidLogger(Level.ERROR)
                androidContext(application)
                modules(modules)
            }
        } else {
            // This adds modules to the existing graph, while the context and logger set at the
            // first start stay in place.
            loadKoinModules(modules)
        }
    }
}
