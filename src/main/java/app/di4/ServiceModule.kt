/*
 * Creates the app's enhance services on demand, each at most once per ServiceModule. localStore,
 * built from the context, is the shared base: settings and usageTracker wrap it. enhanceAction
 * combines it with settings and with a repository taken from ServiceFactory's shared instance map,
 * so the first read of enhanceAction also builds localStore and settings.
 */
package app.di4

import app.enhance.EnhanceDataSource
import app.enhance.EnhanceDataSourceImpl
import app.enhance.RemoteConfigRepository
import app.enhance.RemoteConfigRepositoryImpl
import app.enhance2.EnhancePreferences
import app.ui2.AdManager

import android.content.Context

import com.elrino.aigenerate.ServiceFactory
import com.elrino.aigenerate.network.repository.enhance.EnhanceRepository

class ServiceModule(private val appContext: Context) {

    /**
     * Local storage for enhance preferences
     */
    val localStore: EnhancePreferences by lazy {
        // Passing this lets the create functions read sibling lazies, and reading a dependent one
        // triggers construction of the one it needs.
        createLocalStore(this)
    }

    /**
     * Settings repository for configuration
     */
    val settings: RemoteConfigRepository by lazy {
        createSettings(this)
    }

    /**
     * Enhance action for API operations
     */
    val enhanceAction: EnhanceDataSource by lazy {
        createEnhanceAction(this)
    }

    /**
     * Usage tracker
     */
    val usageTracker: AdManager by lazy {
        createUsageTracker(this)
    }

    /**
     * Create local enhance preferences store
     */
    private fun createLocalStore(module: ServiceModule): EnhancePreferences {
        return EnhancePreferences(module.appContext)
    }

    /**
     * Create settings repository
     */
    private fun createSettings(module: ServiceModule): RemoteConfigRepositoryImpl {
        return RemoteConfigRepositoryImpl(module.localStore)
    }

    /**
     * Create usage tracker
     */
    private fun createUsageTracker(module: ServiceModule): AdManager {
        return AdManager(module.localStore)
    }

    /**
     * Create enhance API action
     */
    private fun createEnhanceAction(module: ServiceModule): EnhanceDataSourceImpl {
        val serviceInstances = ServiceFactory.getServiceInstances()
        val serviceCreator: (Class<*>) -> Any =
            ServiceCreator(EnhanceRepository::class.java)
        
        // Reuses an EnhanceRepository already stored under its class in the shared map, and runs
        // ServiceCreator only when none is stored, keeping the result. The cast throws
        // ClassCastException if that key holds an object of another type.
        val enhanceRepository = serviceInstances.computeIfAbsent(
            EnhanceRepository::class.java,
            serviceCreator
        ) as EnhanceRepository
        
        return EnhanceDataSourceImpl(
            repository = enhanceRepository,
            remoteConfig = module.settings,
            sharedPref = module.localStore
        )
    }

    /**
     * Ignores the key it is handed and always creates the class given at construction; here both
     * are EnhanceRepository.
     */
    private class ServiceCreator(
        val serviceClass: Class<*>
    ) : (Class<*>) -> Any {
        override fun invoke(p1: Class<*>): Any {
            return ServiceFactory.createInstance(serviceClass)
        }

    }
}
