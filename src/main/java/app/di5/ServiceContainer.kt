/*
 * Lazily builds and caches one instance each of the preference store, config repository, expand
 * repository and ad display controller for one context. The companion's factories receive the
 * container and get their dependencies through its getters. Because of that, the first call to
 * getExpandUseCase also creates the config repository and the SharedPrefs. The network repository
 * comes from ServiceFactory's shared instance map and is created only when absent.
 */
package app.di5

import android.content.Context
import app.expand2.ExpandAiGenerator
import app.expand2.ExpandAiRepository
import app.expand2.ExpandConfig
import app.expand2.RemoteConfigRepository
import app.prefs5.SharedPrefs
import app.util3.AdDisplayController
import com.elrino.aigenerate.ServiceFactory
import com.elrino.aigenerate.network.repository.expand.ExpandRepository
import java.util.function.Function

/**
 * Container for module service instances
 * Encapsulates repositories and utilities used by the module
 */
class ServiceContainer(private val appContext: Context) {

    // Lazy initialization of services
    private val fileSourceLazy: Lazy<SharedPrefs> = lazy {
        // All other services share this single SharedPrefs instance.
        SharedPrefs(appContext)
    }
    private val expandConfigLazy: Lazy<RemoteConfigRepository> = lazy { createExpandConfig(this) }
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls build only one repository.
     */
    private val expandUseCaseLazy: Lazy<ExpandAiRepository> = lazy { createExpandRepository(this) }
    private val segmentationLazy: Lazy<AdDisplayController> = lazy { createSegmentation(this) }
    // Accessors for services
    fun getExpandUseCase(): ExpandAiGenerator = expandUseCaseLazy.value
    /**
     * The getter exposes the repository only as the ExpandConfig type.
     */
    fun getExpandConfig(): ExpandConfig = expandConfigLazy.value
    fun getSegmentation(): AdDisplayController = segmentationLazy.value
    fun getFileSource(): SharedPrefs = fileSourceLazy.value

    // Factory methods
    companion object {
        // Service factory methods
        private fun createExpandRepository(container: ServiceContainer): ExpandAiRepository {
            // computeIfAbsent returns the existing entry or stores the creator's result. The cast
            // expects the value under this key to be an ExpandRepository.
            val repository = ServiceFactory.getServiceInstances()
                .computeIfAbsent(ExpandRepository::class.java, ServiceInstanceCreator(ExpandRepository::class.java)) as ExpandRepository
            return ExpandAiRepository(
                repository,
                container.getExpandConfig(),
                container.getFileSource()
            )
        }

        // Service creator implementations
        private class ServiceInstanceCreator(private val clazz: Class<*>) : Function<Class<*>, Any> {
            /**
             * The map key argument is ignored and the class given to the constructor is used
             * instead, which is the same class here.
             */
            override fun apply(it: Class<*>): Any {
                return ServiceFactory.createInstance(clazz)
            }
        }

        private fun createExpandConfig(container: ServiceContainer): RemoteConfigRepository {
            return RemoteConfigRepository(
                container.getFileSource()
            )
        }

        /**
         * The controller gets the same cached SharedPrefs as the config and expand repositories.
         */
        private fun createSegmentation(container: ServiceContainer): AdDisplayController = AdDisplayController(container.getFileSource())
    }
}
