package app.startup

import android.app.Application
import app.aigenerate.di.AiGenerateModule
import app.aigenerate.di.createAppModule
import app.analytics11.AnalyticsHelper
import app.config.AppConfig
import app.preferences.RemoteConfigSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import ads.display.KoinInitializer
import com.google.firebase.FirebaseApp

object AppInitializer {
    fun initialize(context: Application, appConfig: AppConfig) {
        // Runs first so the default Firebase app exists before modules and analytics are set up.
        FirebaseApp.initializeApp(context)
        loadKoinModules(
            listOf(
                createAppModule(appConfig),
                AiGenerateModule.module
            )
        )
        AnalyticsHelper.initialize()

        initReserved()
        launchStartupTask()
    }

    private fun initReserved() {

    }

    /**
     * Resolves the IO startup task and runs its two steps in order
     * on the "io_coroutine_app" coroutine scope.
     */
    private fun launchStartupTask() {
        // Resolved only after the modules above are registered.
        val ioStartupTask = KoinInitializer.getKoin().get<RemoteConfigSource>()
        val coroutineScope = KoinInitializer.getKoin().get<CoroutineScope>(
            named("io_coroutine_app")
        )
        coroutineScope.launch {
            // Both steps run in one coroutine, so runIo starts only after prepareIo returns.
            ioStartupTask.updateSettings()
            ioStartupTask.fetchAndActivate()
        }
    }

}
