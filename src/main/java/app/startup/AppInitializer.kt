package app.startup

import android.app.Application
import app.aigenerate.di.AiGenerateModule
import app.aigenerate.di.createAppModule
import app.analytics11.AnalyticsHelper
import app.config.AppConfig
import app.coroutine.CoroutineLauncher
import app.di.ModuleRegistry
import app.id.IdFactory
import app.startup.io.IoStartupTask
import ads.display.KoinInitializer
import com.google.firebase.FirebaseApp
import Rj.N_2

object AppInitializer {
    fun initialize(context: Application, appConfig: AppConfig) {
        // Runs first so the default Firebase app exists before modules and analytics are set up.
        FirebaseApp.initializeApp(context)
        ModuleRegistry.register(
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
        val ioStartupTask = KoinInitializer.get<IoStartupTask>()
        val coroutineScope = KoinInitializer.get<N_2>(
            IdFactory.fromAlias("io_coroutine_app")
        )
        CoroutineLauncher.launch(coroutineScope) {
            // Both steps run in one coroutine, so runIo starts only after prepareIo returns.
            ioStartupTask.prepareIo()
            ioStartupTask.runIo()
        }
    }

}
