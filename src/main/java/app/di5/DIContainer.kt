package app.di5

import android.content.Context
import app.config.ActionConfig
import app.config.ActionConfig2
import app.config.AdsConfig
import app.config.UiConfig
import app.data.AppRepository
import app.feature2.KoinManager
import org.koin.core.component.get

/**
 * Dependency Injection Container
 * Provides centralized access to app dependencies and configuration
 */
object DIContainer {
    private var appContext: Context? = null
    private var uiConfig: UiConfig? = null
    private var actionConfig: ActionConfig2? = null
    private var adsConfig: AdsConfig? = null

    // Initialize services in separate lazy containers
    private val servicesLazy: Lazy<ServiceContainer> = lazy { createServiceContainer() }
    private val viewModelCreatorLazy: Lazy<ViewModelCreator> = lazy { createViewModelCreator() }

    /**
     * Initialize DI Container with application context and configurations
     */
    fun init(
        context: Context,
        config: ActionConfig,
        actionConfig: ActionConfig2
    ) {
        // A second call throws IllegalStateException, so context and configs are set once per
        // process; a failed call leaves nothing half-set, since the check comes first.
        check(appContext == null) { "DIContainer đã được khởi tạo trước đó!" }
        // Only the application context is kept, so a passed Activity is not retained by this
        // process-wide object.
        appContext = context.applicationContext
        uiConfig = config
        this.actionConfig = actionConfig
        // The same config object serves as both UiConfig and AdsConfig, so ActionConfig must
        // implement both.
        adsConfig = config
    }

    /**
     * Get application context
     */
    fun getAppContext(): Context {
        return appContext ?: throw IllegalStateException("AppContext not initialized. Call init(context, moduleApi) first.")
    }

    /**
     * Get UI configuration
     */
    fun getUiConfig(): UiConfig {
        return uiConfig ?: throw IllegalStateException("uiConfig not initialized. Call init(context, moduleApi) first.")
    }

    /**
     * Get action configuration
     */
    fun getActionConfig(): ActionConfig2 {
        return actionConfig ?: throw IllegalStateException("actionConfig not initialized. Call init(context, moduleApi) first.")
    }

    /**
     * Get service container
     */
    fun getServices(): ServiceContainer {
        return servicesLazy.value
    }

    /**
     * Get ads configuration
     */
    fun getAdsConfig(): AdsConfig {
        return adsConfig ?: throw IllegalStateException("adsConfig not initialized. Call init(context, moduleApi) first.")
    }

    /**
     * Get ViewModel creator
     */
    fun getViewModelCreator(): ViewModelCreator {
        return viewModelCreatorLazy.value
    }

    /**
     * Get analytics tracker
     */
    fun getEventTracker(): AppRepository {
        // Resolved through KoinManager on every call rather than cached here.
        return KoinManager.get<AppRepository>()
    }

    // Private factory methods
    private fun createServiceContainer(): ServiceContainer {
        return ServiceContainer(getAppContext())
    }

    private fun createViewModelCreator(): ViewModelCreator {
        return ViewModelCreator()
    }
}
