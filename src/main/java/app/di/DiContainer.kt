/*
 * Holds the module's configuration objects and its lazily built services in one process-wide
 * object. initialize must be called exactly once before any getter is used. Until then, each
 * getter throws IllegalStateException through error(). The lazy services depend on each other in a
 * chain: dataModule needs serviceProvider, which needs appContext. Touching any of them before
 * initialize therefore throws as well.
 */
package app.di

import android.content.Context
import app.config3.ConfigMapper
import app.config3.ConfigRepository
import com.google.gson.Gson
import gson.GsonHolder
import config.AdsConfig
import config.CommonConfig
import config.ModuleConfig
import config.UiConfig
import action.ActionConfig
import network.NetworkConfig

/**
 * Singleton object that manages dependency injection for the module.
 */
internal object DiContainer {

    private var appContextField: Context? = null
    private var uiConfigField: UiConfig? = null
    private var actionConfigField: ActionConfig? = null
    private var adsConfigField: AdsConfig? = null
    private var commonConfigField: CommonConfig? = null
    private var networkConfigField: NetworkConfig? = null

    fun initialize(
        context: Context,
        moduleConfig: ModuleConfig,
        actionConfig: ActionConfig,
        networkConfig: NetworkConfig,
        commonConfig: CommonConfig,
    ) {
        // appContextField doubles as the initialized marker, so a second call fails here even with
        // different arguments.
        check(appContextField == null) { "DIContainer has already been initialized." }

        // Storing the application context keeps the caller's Activity or other short-lived context
        // out of this process-wide object.
        appContextField = context.applicationContext
        // The same moduleConfig instance serves as both the UiConfig and the AdsConfig below.
        uiConfigField = moduleConfig
        actionConfigField = actionConfig
        adsConfigField = moduleConfig
        networkConfigField = networkConfig
        commonConfigField = commonConfig
    }

    /** The container itself, for the callers that reach it as an instance. */
    val instance: DiContainer get() = this

    val uiConfig: UiConfig
        get() = uiConfigField ?: error("uiConfig not initialized. Call init(context, moduleApi) first.")

    val actionConfig: ActionConfig
        get() = actionConfigField ?: error("actionConfig not initialized. Call init(context, moduleApi) first.")


    val adsConfig: AdsConfig
        get() = adsConfigField ?: error("adsConfig not initialized. Call init(context, moduleApi) first.")

    val appContext: Context
        get() = appContextField ?: error("AppContext not initialized. Call init(context, moduleApi) first.")

    val commonConfig: CommonConfig
        get() = commonConfigField ?: error("commonConfig not initialized. Call init(context, moduleApi) first.")

    /**
     * Kotlin's default lazy is synchronized. If the initializer throws, for example because
     * initialize has not run yet, the next access tries to build the value again.
     */
    val dataModule: ConfigRepository by lazy { createDataModule() }

    val serviceProvider: ServiceProvider2 by lazy { createServiceProvider() }

    val viewModelHelper: ViewModelHelper by lazy { createViewModelHelper() }

    /**
     * Building this also creates serviceProvider and its ArtPrefs storage on first use.
     */
    private fun createDataModule() = ConfigRepository(
        storage = serviceProvider.storage,
        gsonHolder = GsonHolder(Gson()),
        configMapper = ConfigMapper(),
    )

    private fun createServiceProvider() = ServiceProvider2(appContext)

    private fun createViewModelHelper() = ViewModelHelper()
}
