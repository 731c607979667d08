/*
 * Builds a Koin module whose singletons, each created once per container, are a Gson, an
 * IO-dispatched coroutine scope, the app name and the passed config.
 */
package app.aigenerate.di

import app.config.AppConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun createAppModule(appConfig: AppConfig): Module {
    return module {
        single { Gson() }
        // Named qualifiers keep this scope and the name string apart from other CoroutineScope or
        // String bindings.
        single(named("io_coroutine_app")) { CoroutineScope(Dispatchers.IO) }
        single(named("app_name")) { appConfig.getAppName() }
        single { appConfig }
    }
}
