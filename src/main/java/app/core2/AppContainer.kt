/*
 * Holds the app-wide context and configuration passed to init() and exposes them, along with
 * lazily built AI services and a view-model helper, through getters that throw until init() has
 * run. init() may run only once. AiServiceContainer reads appContext when it is first built, so
 * aiContainer must not be read before init().
 */
package app.core2

import android.content.Context
import app.config.AdPreferences
import app.config.AppRepository
import app.config.ModuleConfig
import app.config.UiConfig
import remove.RemoveFlowListener
import org.koin.core.context.GlobalContext

/**
 * Dependency injection container using lazy initialization
 */
object AppContainer {

    private var _appContext: Context? = null
    private var _actionConfig: RemoveFlowListener? = null
    private var _moduleConfig: AdPreferences? = null
    private var _uiConfig: UiConfig? = null

    // Lazy initialized components
    private val aiContainerLazy = lazy {
        AiServiceContainer(appContext)
    }
    
    private val viewModelHelperLazy = lazy {
        ViewModelProviderHelper()
    }
    
    /**
     * Initialize the container with required configurations
     */
    fun init(
        context: Context,
        actionConfig: RemoveFlowListener,
        moduleConfig: ModuleConfig
    ) {
        // A second call throws rather than replacing the stored values.
        if (_appContext != null) {
            throw IllegalStateException("AppContainer has already been initialized!")
        }
        
        // Keeping the application context avoids holding on to an activity or other short-lived
        // context.
        _appContext = context.applicationContext
        // The same moduleConfig object fills both the UI slot and the ads slot, so ModuleConfig
        // must be both a UiConfig and an AdPreferences.
        _uiConfig = moduleConfig
        _actionConfig = actionConfig
        _moduleConfig = moduleConfig
    }
    
    val appContext: Context
        get() = _appContext 
            ?: throw IllegalStateException(
                "AppContext not initialized. Call init() with required parameters first."
            )
    
    val uiConfig: UiConfig
        get() = _uiConfig 
            ?: throw IllegalStateException(
                "uiConfig not initialized. Call init() with required parameters first."
            )
    
    val actionConfig: RemoveFlowListener
        get() = _actionConfig 
            ?: throw IllegalStateException(
                "actionConfig not initialized. Call init() with required parameters first."
            )
    
    val adsConfig: AdPreferences
        get() = _moduleConfig 
            ?: throw IllegalStateException(
                "adsConfig not initialized. Call init() with required parameters first."
            )
    
    /**
     * Resolved from Koin's global context on each read, so Koin must be started before this is
     * used.
     */
    val analyticsTracker: AppRepository
        get() = GlobalContext.get().get()
    
    val aiContainer: AiServiceContainer
        get() = aiContainerLazy.value
    
    val viewModelHelper: ViewModelProviderHelper
        get() = viewModelHelperLazy.value
}
