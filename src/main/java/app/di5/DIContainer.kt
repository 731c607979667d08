package app.di5

import android.content.Context
import app.config.ActionConfig
import expand.ExpandFlowListener as ActionConfig2
import app.config.AdsConfig
import app.config.UiConfig
import app.config.AppRepository
import org.koin.core.context.GlobalContext

/**
 * Dependency Injection Container
 * Provides centralized access to app dependencies and configuration
 */
object DIContainer {
    private var _appContext: Context? = null
    private var _uiConfig: UiConfig? = null
    private var _actionConfig: ActionConfig2? = null
    private var _adsConfig: AdsConfig? = null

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
        check(_appContext == null) { "DIContainer đã được khởi tạo trước đó!" }
        // Only the application context is kept, so a passed Activity is not retained by this
        // process-wide object.
        _appContext = context.applicationContext
        _uiConfig = config
        _actionConfig = actionConfig
        // The same config object serves as both UiConfig and AdsConfig, so ActionConfig must
        // implement both.
        _adsConfig = config
    }

    /**
     * Get application context
     */
    val appContext: Context get() {
        return _appContext ?: throw IllegalStateException("AppContext not initialized. Call init(context, moduleApi) first.")
    }

    /**
     * Get UI configuration
     */
    val uiConfig: UiConfig get() {
        return _uiConfig ?: throw IllegalStateException("uiConfig not initialized. Call init(context, moduleApi) first.")
    }

    /**
     * Get action configuration
     */
    val actionConfig: ActionConfig2 get() {
        return _actionConfig ?: throw IllegalStateException("actionConfig not initialized. Call init(context, moduleApi) first.")
    }

    /**
     * Get service container
     */
    val services: ServiceContainer get() {
        return servicesLazy.value
    }

    /**
     * Get ads configuration
     */
    val adsConfig: AdsConfig get() {
        return _adsConfig ?: throw IllegalStateException("adsConfig not initialized. Call init(context, moduleApi) first.")
    }

    /**
     * Get ViewModel creator
     */
    val viewModelCreator: ViewModelCreator get() {
        return viewModelCreatorLazy.value
    }

    /**
     * Get analytics tracker
     */
    val eventTracker: AppRepository get() {
        // Resolved through Koin on every call rather than cached here.
        return GlobalContext.get().get<AppRepository>()
    }

    // Private factory methods
    private fun createServiceContainer(): ServiceContainer {
        return ServiceContainer(appContext)
    }

    private fun createViewModelCreator(): ViewModelCreator {
        return ViewModelCreator()
    }
}
