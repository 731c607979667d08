/*
 * Sets up dependency injection and app startup from an AppModule, and opens the beautify screen
 * for an image path. initialize takes the controller, config and application from the AppModule.
 * It passes the application and three modules to KoinInitializer.start, then runs AppInitializer
 * with the config.
 */
package app.beautify3

import android.content.Context
import android.content.Intent
import ads.display.KoinInitializer
import app.inject.AppModule
import app.modules.createConfigModule
import app.modules.factoryModule
import app.modules.viewModelModule
import app.startup.AppInitializer
import com.elrino.beauty_full.common.beautify.template2.ui.beautify.BeautyV2Activity

object BeautySdk {
    @Volatile
    private var _initialized = false

    fun initialize(configProvider: AppModule) {
        // The flag is set before any setup work, so later calls return without repeating Koin or
        // app startup.
        if (!_initialized) {
            _initialized = true
            val configController = configProvider.createController()
            val configSdk = configProvider.createConfig()
            val context = configProvider.getApplication()
            KoinInitializer.start(
                context,
                listOf(
                    factoryModule,
                    viewModelModule,
                    createConfigModule(configController)
                )
            )
            AppInitializer.initialize(context, configSdk)
        }
    }

    fun openBeautify(context: Context, imagePath: String) {
        val intent = Intent(context, BeautyV2Activity::class.java)
        // The image path goes into the intent as a string extra under this key.
        intent.putExtra("KEY_BUNDLE_PATH_IMAGE_ORIGIN", imagePath)
        context.startActivity(intent)
    }
}
