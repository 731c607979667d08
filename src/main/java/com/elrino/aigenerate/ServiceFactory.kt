/*
 * createInstance builds a new repository on every call; nothing here writes to the map. One
 * instance per interface comes from calling computeIfAbsent on getServiceInstances() with a
 * RepositoryCreator wrapping a RepositoryFactory, e.g. key EnhanceRepository::class.java with
 * RepositoryFactory(EnhanceRepository::class.java).
 */
package com.elrino.aigenerate

import app.enhance3.EnhanceRepositoryImpl
import app.fitting5.FittingRepositoryImpl
import app.removeobject.RemoveObjectRepositoryImpl
import app.wellevex.expand.ExpandRepositoryImpl
import app.segmentation.SegmentationRepositoryImpl
import clothes.ai.ClothesRepositoryImpl
import com.elrino.aigenerate.network.repository.clothes.ClothesRepository
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.repository.enhance.EnhanceRepository
import com.elrino.aigenerate.network.repository.expand.ExpandRepository
import com.elrino.aigenerate.network.repository.fitting.FittingRepository
import com.elrino.aigenerate.network.repository.removeobject.RemoveObjectRepository
import com.elrino.aigenerate.network.repository.segmentation.SegmentationRepository
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Function
import network.ApiClient
import network.NetworkComponent
import repository.AiServiceRepository
import repository.AiServiceRepositoryImpl

/**
 * Builds the AI repositories by their interface and keeps one of each in a shared map; every
 * feature's container asks here. Each feature adds its branch to [createInstance].
 */
object ServiceFactory {

    /**
     * Keyed by repository interface; ConcurrentHashMap's computeIfAbsent applies the creator at
     * most once per key, even with concurrent callers.
     */
    private val serviceInstances = ConcurrentHashMap<Class<*>, Any>()

    /**
     * Built on first use by an API branch; the timestamp branch never touches it.
     */
    private val network by lazy { NetworkComponent.create() }

    /**
     * Returns the live map, not a copy, so every caller sees the same entries.
     */
    @JvmStatic
    fun getServiceInstances(): ConcurrentHashMap<Class<*>, Any> = serviceInstances

    /**
     * Most branches build the repository from the feature's API plus a HandlerApiWithImageRepo
     * over that same API; an unknown class throws IllegalArgumentException naming it.
     */
    @JvmStatic
    fun createInstance(clazz: Class<*>): Any = when (clazz) {
        SegmentationRepository::class.java ->
            network.segmentationApi().let { SegmentationRepositoryImpl(it, HandlerApiWithImageRepo(it)) }
        RemoveObjectRepository::class.java ->
            network.removeObjectApi().let { RemoveObjectRepositoryImpl(it, HandlerApiWithImageRepo(it)) }
        EnhanceRepository::class.java -> network.enhanceApi().let { EnhanceRepositoryImpl(it, HandlerApiWithImageRepo(it)) }
        ExpandRepository::class.java -> network.synevanApi().let { ExpandRepositoryImpl(it, HandlerApiWithImageRepo(it)) }
        FittingRepository::class.java -> network.fittingApi().let { FittingRepositoryImpl(it, HandlerApiWithImageRepo(it)) }
        AiServiceRepository::class.java -> network.restoreApi().let { AiServiceRepositoryImpl(it, HandlerApiWithImageRepo(it)) }
        ClothesRepository::class.java -> network.clothesApi().let { ClothesRepositoryImpl(it, HandlerApiWithImageRepo(it)) }
        // Uses ApiClient's service instead of NetworkComponent, with no image handler.
        com.elrino.aigenerate.network.repository.timestamp.TimeStampRepository::class.java ->
            app.timestamp.TimeStampRepositoryImpl(ApiClient.getOrCreateInstance().getApiService())
        com.elrino.aigenerate.network.repository.alledor.AlleDorRepository::class.java ->
            network.alleDorApi().let { alledor.AlleDorRepositoryImpl(it, HandlerApiWithImageRepo(it)) }
        else -> throw IllegalArgumentException("No repository for ${clazz.name}")
    }

    /** Creates the repository of [clazz], whatever key it is asked with. */
    class RepositoryFactory(private val clazz: Class<*>) : (Class<*>) -> Any {
        /**
         * The key is ignored, so with computeIfAbsent a key other than clazz would store a
         * repository of clazz under it.
         */
        override fun invoke(key: Class<*>): Any = createInstance(clazz)
    }

    /** Hands [factory] to Map.computeIfAbsent. */
    class RepositoryCreator(private val factory: (Class<*>) -> Any) : Function<Class<*>, Any> {
        /**
         * If the factory throws, computeIfAbsent stores nothing and the exception reaches the
         * caller.
         */
        override fun apply(key: Class<*>): Any = factory(key)
    }
}
