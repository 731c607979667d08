/*
 * Extensions on a Koin application that register the Android context as a singleton or set a print
 * logger at a given level; both return the same application so calls can be chained.
 */
package app.koin

import Ik.PrintLogger
import Mk.KoinApplication
import Rk.Level
import Yk.bind
import Yk.module
import android.app.Application
import android.content.Context

public fun KoinApplication.installAndroidContext(
    androidContext: Context,
): KoinApplication {
    if (koin.logger.isAt(Level.INFO)) {
        koin.logger.info("[init] declare Android Context")
    }
    // An Application is registered under its own type and also bound to Context, so both lookups
    // resolve to it; any other Context is registered only as Context.
    when (androidContext) {
        is Application -> {
            koin.loadModules(listOf(
                module {
                    single<Application> { androidContext } bind Context::class
                }
            ))
        }

        else -> {
            koin.loadModules(listOf(
                module {
                    single<Context> { androidContext }
                }
            ))
        }
    }

    return this
}

public fun KoinApplication.setLogLevel(level: Level): KoinApplication {
    koin.setupLogger(PrintLogger(level))
    return this
}
