/*
 * Holds the process-wide dependencies: the application context and five configuration objects, all
 * set once by init, plus three services built lazily on first read. Each config getter throws
 * IllegalStateException until init has run. The service provider reads appContext, and so does the
 * repository through it, so init must come before either is touched. The service provider's
 * storage is shared by the style repository and the view model factory.
 */
package app.di3

import app.templateapi.CommonConfig
import app.common.ModuleConfig
import template.ActionConfig
import app.adsconfig.AdsConfig
import network.NetworkConfig
import app.config.UiConfig
import android.content.Context
import app.json.GsonHolder
import app.style4.StyleMapper
import app.style4.StyleRepository
import com.google.gson.Gson

object DiContainer {
    private var _appContext: Context? = null

    /**
     * This throws until init stores the context, and only init writes it, so once set it lasts for
     * the process.
     */
    val appContext: Context
        get() = _appContext ?: throw IllegalStateException(
            "AppContext not initialized. Call init(context, moduleApi) first."
        )

    private var _uiConfig: UiConfig? = null
    val uiConfig: UiConfig
        get() = _uiConfig ?: throw IllegalStateException(
            "uiConfig not initialized. Call init(context, moduleApi) first."
        )

    private var _actionConfig: ActionConfig? = null
    val actionConfig: ActionConfig
        get() = _actionConfig ?: throw IllegalStateException(
            "actionConfig not initialized. Call init(context, moduleApi) first."
        )

    private var _adsConfig: AdsConfig? = null
    val adsConfig: AdsConfig
        get() = _adsConfig ?: throw IllegalStateException(
            "adsConfig not initialized. Call init(context, moduleApi) first."
        )

    private var _networkConfig: NetworkConfig? = null
    val networkConfig: NetworkConfig
        get() = _networkConfig ?: throw IllegalStateException(
            "networkConfig not initialized. Call init(context, moduleApi) first."
        )

    private var _commonConfig: CommonConfig? = null
    val commonConfig: CommonConfig
        get() = _commonConfig ?: throw IllegalStateException(
            "commonConfig not initialized. Call init(context, moduleApi) first."
        )

    // Lazy delegation to ensure services are created only when first accessed
    private val serviceProviderLazy: Lazy<ServiceProvider> = lazy {
        // If appContext throws here because init has not run, Kotlin's lazy keeps no value and
        // tries again on the next read.
        createServiceProvider()
    }

    val serviceProvider: ServiceProvider
        get() = serviceProviderLazy.value

    private val viewModelLoaderLazy: Lazy<ViewModelLoader> = lazy {
        createViewModelLoader()
    }

    val viewModelLoader: ViewModelLoader
        get() = viewModelLoaderLazy.value

    private val repositoryLazy: Lazy<StyleRepository> = lazy {
        createRepository()
    }

    val repository: StyleRepository
        get() = repositoryLazy.value

    fun init(
        context: Context,
        moduleConfig: ModuleConfig,
        actionConfig: ActionConfig,
        networkConfig: NetworkConfig,
        commonConfig: CommonConfig
    ) {
        // A second init call fails with IllegalStateException, so the values set the first time
        // stay for the process.
        check(_appContext == null) {
            "DIContainer has already been initialized."
        }
        // Keeping the application context rather than the caller's context avoids holding an
        // Activity in this singleton.
        _appContext = context.applicationContext
        _uiConfig = moduleConfig;
        _actionConfig = actionConfig;
        // The same moduleConfig object fills both uiConfig and adsConfig.
        _adsConfig = moduleConfig;
        _networkConfig = networkConfig;
        _commonConfig = commonConfig;
    }

    private fun createServiceProvider(): ServiceProvider {
        return ServiceProvider(appContext)
    }

    private fun createViewModelLoader(): ViewModelLoader = ViewModelLoader()

    /**
     * This reads serviceProvider, so building the repository also builds the service provider and
     * needs init to have run.
     */
    private fun createRepository(): StyleRepository {
        return StyleRepository(
            serviceProvider.storage,
            GsonHolder(Gson()),
            StyleMapper()
        )
    }
}
