/*
 * Starts a global Koin container or adds modules to one already running, and resolves objects from
 * it. start checks isKoinStarted first, so later calls load more modules instead of starting
 * twice; getKoin and get read the same global context and need start to have run.
 */
package ads.display

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

object KoinInitializer {

    fun isKoinStarted(): Boolean {
        return try {
            // Throws when no container has been started, and the catch turns that into false.
            GlobalContext.get()
            true
        } catch (e: Exception) {
            false
        }
    }

    fun start(
        application: Application,
        modules: List<Module>
    ) {
        val alreadyStarted = isKoinStarted()

        if (!alreadyStarted) {
            startKoin {
                androidLogger(Level.ERROR)
                androidContext(application)
                modules(modules)
            }
        } else {
            loadKoinModules(modules)
        }
    }

    fun getKoin(): Koin {
        return GlobalContext.get()
    }

    inline fun <reified T : Any> get(qualifier: Qualifier? = null): T = getKoin().get(qualifier)
}
