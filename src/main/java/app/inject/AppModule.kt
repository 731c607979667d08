/*
 * Assembles the app's AppConfigProvider from pieces that subclasses supply: builder setup for the
 * UI and ads configs, plus a StyleScreenCallbacks instance. Each call to createController builds
 * new instances of every part.
 */
package app.inject

import android.app.Application
import ads.AdOptionsConfig
import app.base3.BaseProvider
import app.beauty3.BeautyUIConfigV2
import app.renvilio.StyleScreenCallbacks
import app.builder.ConfigBuilder
import app.config2.SystemConfig
import app.config4.AppConfigProvider

abstract class AppModule(private val application: Application) : BaseProvider() {

    fun getApplication(): Application = application

    /**
     * The returned builder is ignored, so implementations must configure the builder they are
     * given.
     */
    protected abstract fun configureRepository(builder: ConfigBuilder): ConfigBuilder

    open fun createRepository(): BeautyUIConfigV2 {
        val builder = ConfigBuilder(getApplication())
        configureRepository(builder)
        return builder.build()
    }

    protected abstract fun configureBuilder(builder: app.config3.ConfigBuilder): app.config3.ConfigBuilder

    protected abstract fun createStorage(): StyleScreenCallbacks

    private fun createAdsConfig(): AdOptionsConfig {
        val builder = app.config3.ConfigBuilder()
        configureBuilder(builder)
        return builder.build()
    }

    open fun createController(): AppConfigProvider =
        AppConfigProvider(
            uiConfig = createRepository(),
            getSystemConfig = {
                SystemConfig(primarySettings(), secondarySettings(), defaultSettings(), extraSettings())
            },
            callbacks = createStorage(),
            adsConfig = createAdsConfig(),
        )
}
