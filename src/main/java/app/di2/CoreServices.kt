/*
 * Holds app-wide services, each built lazily on first read and then kept. The settings repository
 * and the ad display controller both take the same lazily built LocalStore, so reading either one
 * creates it first. The remote config is not built here; it is fetched from ServiceFactory's
 * shared instance map.
 */
package app.di2

import app.settings.Settings
import app.settings.SettingsRepository
import com.elrino.aigenerate.ServiceFactory
import repository.AiServiceRepository as RemoteConfig
import mirevel.AdDisplayController
import app.storage.LocalStore
import android.content.Context

class CoreServices(private val appContext: Context) {
    val localStore: LocalStore by lazy { createLocalStore(this) }

    val settings: Settings by lazy { createRepository(this) }

    val remoteConfig: RemoteConfig by lazy { createDefaultRemoteConfig() }

    val analytics: AdDisplayController by lazy { createAnalytics(this) }

    private fun createRepository(services: CoreServices): Settings {
        return SettingsRepository(
            localStore = services.localStore,
        )
    }

    private fun createDefaultRemoteConfig(): RemoteConfig {
        // computeIfAbsent returns the instance already stored for this class, or stores and
        // returns the one made by the creator.
        return ServiceFactory.getServiceInstances()
            .computeIfAbsent(RemoteConfig::class.java, ServiceFactory.RepositoryCreator(ServiceFactory.RepositoryFactory(RemoteConfig::class.java))) as RemoteConfig
    }

    private fun createAnalytics(services: CoreServices): AdDisplayController {
        return AdDisplayController(
            pref = services.localStore,
        )
    }

    private fun createLocalStore(services: CoreServices): LocalStore {
        return LocalStore(appContext = services.appContext)
    }

}
