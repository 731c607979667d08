package app.di3

import beautify.template.AppConfig
import android.content.Context
import app.ads.interstitial.AdDisplayManager
import app.renrelix.TemplatePrefs
import app.bitmap.ConfigFactory
import app.style4.RemoteConfigSource
import app.style4.RemoteConfigStore

/**
 * Each service is built on first access and then reused. Kotlin's default lazy is synchronized, so
 * concurrent first calls still get a single instance.
 */
class ServiceProvider(
    private val appContext: Context
) {
    // Level 1: Independent services (no dependencies)
    private val configLazy: Lazy<AppConfig> = lazy { createConfig() }
    val config: AppConfig
        get() = configLazy.value

    private val storageLazy: Lazy<TemplatePrefs> = lazy { createStorage() }
    val storage: TemplatePrefs
        get() = storageLazy.value

    // Level 2: Services that depend on Level 1 services
    private val repositoryLazy: Lazy<RemoteConfigSource> = lazy { createRepository() }
    val repository: RemoteConfigSource
        get() = repositoryLazy.value

    private val apiClientLazy: Lazy<AdDisplayManager> = lazy { createApiClient() }

    val apiClient: AdDisplayManager
        get() = apiClientLazy.value

    // Service creation methods (factory methods)

    /**
     * Creates the application configuration.
     */
    private fun createConfig(): AppConfig {
        return ConfigFactory.create()
    }

    /**
     * Creates the repository.
     */
    private fun createRepository(): RemoteConfigSource {
        // Shares the single storage instance with apiClient. Reading storage here forces it to be
        // created first.
        return RemoteConfigStore(storage)
    }

    /**
     * Creates the API client.
     */
    private fun createApiClient(): AdDisplayManager {
        return AdDisplayManager(storage)
    }

    /**
     * Creates the storage service.
     */
    private fun createStorage(): TemplatePrefs {
        return TemplatePrefs(appContext)
    }
}
