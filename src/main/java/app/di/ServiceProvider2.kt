/*
 * Lazily creates the module's services around a single ArtPrefs storage built from the application
 * context. RemoteConfigSync and AdDisplayController both take that storage, so the first access to
 * either one also builds the storage. The AlleDorRepository comes from ServiceFactory's shared
 * instance map instead of being built here directly.
 */
package app.di

import android.content.Context
import app.ads.display.AdDisplayController
import app.config3.RemoteConfigSync
import art.prefs.ArtPrefs
import configapplier.RemoteConfigApplier
import com.elrino.aigenerate.ServiceFactory
import com.elrino.aigenerate.network.repository.alledor.AlleDorRepository

/**
 * A container that lazily provides the module's shared services.
 */
internal class ServiceProvider2(private val appContext: Context) {

    val storage: ArtPrefs by lazy { createStorage() }

    val network: RemoteConfigApplier by lazy { createNetworkApi() }

    val alleDorRepo: AlleDorRepository by lazy { createAlleDorRepository() }

    val store: AdDisplayController by lazy { createStore() }

    private fun createStorage() = ArtPrefs(appContext)

    private fun createNetworkApi() = RemoteConfigSync(storage)

    private fun createStore() = AdDisplayController(storage)

    /**
     * Reuses the instance cached in ServiceFactory's map when present; the cast assumes that entry
     * is an AlleDorRepository.
     */
    private fun createAlleDorRepository(): AlleDorRepository =
        ServiceFactory.getServiceInstances().computeIfAbsent(
            AlleDorRepository::class.java, ServiceCreator(AlleDorRepository::class.java)
        ) as AlleDorRepository

    /**
     * The class argument that computeIfAbsent passes in is ignored. The instance is always created
     * from the class captured in the constructor, which this code sets to the same key.
     */
    class ServiceCreator(private val serviceClass: Class<*>) : (Class<*>) -> Any {
        override fun invoke(it: Class<*>): Any {
            return ServiceFactory.createInstance(serviceClass)
        }
    }
}
