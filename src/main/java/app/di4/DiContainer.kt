/*
 * Holds process-wide dependencies that are set once at startup. init5 stores the application
 * context and configuration objects, and the getters below throw IllegalStateException until it
 * has run. The service module and the ViewModel factory are built lazily on first read, so the
 * service module must not be read before init5. Koin-registered objects are reached separately
 * through resolveDependency.
 */
package app.di4

import vsl.config.AdsConfig
import enhance.EnhanceFlowListener
import vsl.config.ModuleConfig
import vsl.config.UiConfig
import org.koin.core.context.GlobalContext
import app.config.AppRepository

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object DiContainer {

    /** The container itself, for the callers that reach it as DiContainer.instance. */
    val instance: DiContainer
        get() = this

    /**
     * Holds the application context derived from the context passed to init5, not that context
     * itself.
     */
    private var appContextOrNull: Context? = null

    val appContext: Context
        get() = appContextOrNull
            ?: error("AppContext not initialized. Call init(context, moduleApi) first.")

    private var actionConfigOrNull: EnhanceFlowListener? = null

    val actionConfig: EnhanceFlowListener
        get() = actionConfigOrNull
            ?: error("actionConfig not initialized. Call init(context, moduleApi) first.")
    private var adsConfigOrNull: AdsConfig? = null
    val adsConfig: AdsConfig
        get() = adsConfigOrNull
            ?: error("adsConfig not initialized. Call init(context, moduleApi) first.")
    private var uiConfigOrNull: UiConfig? = null
    val uiConfig: UiConfig
        get() = uiConfigOrNull
            ?: error("uiConfig not initialized. Call init(context, moduleApi) first.")

    /**
     * Kotlin's default lazy is synchronized. If construction throws because init5 has not run,
     * nothing is cached, and the next read tries again.
     */
    val serviceModule: ServiceModule by lazy {
        createServiceModule()
    }

    fun resolveDependency(): AppRepository {
        // GlobalContext.get() throws if Koin has not been started.
        val koin = GlobalContext.get()

        // Throws if Koin holds no AppRepository.
        return koin.get<AppRepository>()
    }

    /**
     * ViewModel factory, created on first use
     */
    val viewModelFactory: ViewModelFactory by lazy {
        createViewModelFactory()
    }

    fun init5(
        context: Context,
        actionConfig: EnhanceFlowListener,
        moduleConfig: ModuleConfig
    ) {
        // Only the context is checked, so a second call throws IllegalStateException before any
        // field is overwritten.
        check(appContextOrNull == null) { "DIContainer has already been initialized." }
        appContextOrNull = context.applicationContext
        // One ModuleConfig object is stored as both UiConfig and AdsConfig, so those two getters
        // return the same instance.
        uiConfigOrNull = moduleConfig
        actionConfigOrNull = actionConfig
        adsConfigOrNull = moduleConfig
    }

    /**
     * Create service module with dependencies
     */
    private fun createServiceModule(): ServiceModule {
        return ServiceModule(appContext)
    }

    /**
     * Create view model factory
     */
    private fun createViewModelFactory(): ViewModelFactory {
        return ViewModelFactory()
    }
}
