/*
 * Process-wide container whose configs and context are set exactly once by init and read through
 * getters. Each getter throws IllegalStateException until init has run. The services and
 * viewModelCreator objects are created lazily on first read. Because services needs appContext, it
 * can only be read after init.
 */
package app.di2

import app.config.common.CommonConfig
import app.config.common.ModuleConfig
import restore.RestoreFlowListener
import app.config.ads.AdsConfig
import app.config.network.NetworkConfig
import app.config.ui.UiConfig
import android.content.Context

object DiContainer {

    /** The container itself, for the callers that reach it as DiContainer.instance. */
    val instance: DiContainer
        get() = this

    /**
     * Holds the application context, never the context passed to init, so an Activity passed in is
     * not retained.
     */
    private var _appContext: Context? = null
    val appContext: Context
        get() = _appContext
            ?: throw IllegalStateException("AppContext not initialized. Call init(context, moduleApi) first.")

    private var _uiConfig: UiConfig? = null
    val uiConfig: UiConfig
        get() = _uiConfig
            ?: throw IllegalStateException("uiConfig not initialized. Call init(context, moduleApi) first.")

    private var _actionConfig: RestoreFlowListener? = null
    val actionConfig: RestoreFlowListener
        get() = _actionConfig
            ?: throw IllegalStateException("actionConfig not initialized. Call init(context, moduleApi) first.")

    private var _adsConfig: AdsConfig? = null
    val adsConfig: AdsConfig
        get() = _adsConfig
            ?: throw IllegalStateException("adsConfig not initialized. Call init(context, moduleApi) first.")

    private var _networkConfig: NetworkConfig? = null
    val networkConfig: NetworkConfig
        get() = _networkConfig
            ?: throw IllegalStateException("networkConfig not initialized. Call init(context, moduleApi) first.")

    private var _commonConfig: CommonConfig? = null
    val commonConfig: CommonConfig
        get() = _commonConfig
            ?: throw IllegalStateException("commonConfig not initialized. Call init(context, moduleApi) first.")

    fun init(
        context: Context,
        moduleConfig: ModuleConfig,
        actionConfig: RestoreFlowListener,
        networkConfig: NetworkConfig,
        commonConfig: CommonConfig,
    ) {
        // Only _appContext is checked. A second call fails here, before any field is overwritten.
        check(_appContext == null) { "DIContainer has already been initialized." }

        _appContext = context.applicationContext
        // The one moduleConfig fills both uiConfig and adsConfig, so ModuleConfig has to be a
        // subtype of both.
        _uiConfig = moduleConfig
        _actionConfig = actionConfig
        _adsConfig = moduleConfig
        _networkConfig = networkConfig
        _commonConfig = commonConfig
    }

    /**
     * If this is read before init, createServices throws from the appContext getter. Kotlin's lazy
     * does not cache that exception, so a read after init still succeeds.
     */
    val services: CoreServices by lazy { createServices() }

    private fun createServices(): CoreServices {
        return CoreServices(appContext)
    }

    /**
     * Created once on first read; every caller then shares one AppViewModelFactory.
     */
    val viewModelCreator: ViewModelCreator by lazy { createViewModelCreator() }

    private fun createViewModelCreator(): ViewModelCreator = ViewModelCreator()
}
