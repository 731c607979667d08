/*
 * Builds and holds the app-wide services behind AppRoot, each created once on first access by a
 * synchronized Kotlin lazy delegate. Factory methods receive the container itself, so reading one
 * property can build others first: cacheStore needs networkConfig, systemConfig (which needs gson)
 * and jsonHelper. ClothesPrefs, built from the Application, is the preference source read by
 * settingsStore, cacheStore and clothesRepository. Callers need no setup order, because each lazy
 * resolves its dependencies when first read.
 */
package app.clothes

import android.app.Application
import app.ads6.ExternalMediaUris
import app.ads6.InterstitialAdManager
import app.data.RemoteConfigSyncer
import app.data.StyleRepository
import app.domain.ConfigSyncer
import app.domain.StyleDataSource
import app.integrity2.AigenerateSdk
import app.outfit.OutfitStyleMapper
import app.util.GsonHolder
import clothes.prefs.ClothesPrefs
import com.elrino.aigenerate.ServiceFactory
import com.elrino.aigenerate.network.repository.clothes.ClothesRepository
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class AppServiceContainer(
    application: Application,
) : AppRoot {

    // ========== Lazy Instances ==========

    private val networkConfigLazy = lazy { createNetworkConfig(application) }
    /**
     * Reads networkConfig on first use, building the preferences first if they do not exist yet.
     */
    private val settingsStoreLazy = lazy { createSettingsStore(this) }
    private val cacheStoreLazy = lazy { createCacheStore(application) }

    // Network services
    private val clothesRepositoryLazy = lazy { createClothesRepository(this) }

    // Serialization
    private val gsonLazy = lazy { createGson() }
    private val systemConfigLazy = lazy { createSystemConfig(this) }
    private val jsonHelperLazy = lazy { createJsonHelper() }

    private val repositoryHelperLazy = lazy { createRepositoryHelper(this) }

    // Application scope
    private val appScopeLazy = lazy { createAppScope() }

    private val analyticsTrackerLazy = lazy { createAnalyticsTracker() }

    // ========== Properties ==========

    override val networkConfig: ClothesPrefs by networkConfigLazy

    override val settingsStore: ConfigSyncer by settingsStoreLazy

    /**
     * Served by repositoryHelperLazy, so callers get the StyleRepository from
     * createRepositoryHelper, typed as StyleDataSource.
     */
    override val cacheStore: StyleDataSource by repositoryHelperLazy

    override val clothesRepository: ClothesRepository by clothesRepositoryLazy

    override val analyticsTracker: InterstitialAdManager by analyticsTrackerLazy

    val systemConfig: GsonHolder by systemConfigLazy

    val gson: Gson by gsonLazy

    val jsonHelper: OutfitStyleMapper by jsonHelperLazy

    // ========== Factory Methods ==========

    private fun createAnalyticsTracker(): InterstitialAdManager = InterstitialAdManager()

    private fun createNetworkConfig(application: Application): ClothesPrefs =
        ClothesPrefs(application)

    /**
     * Both branches fetch one shared ClothesRepository from ServiceFactory's instance map and
     * create it only when the map has no entry for that class. An empty serviceApiKey only skips
     * setting AigenerateSdk.apiKey.
     */
    private fun createClothesRepository(container: AppServiceContainer): ClothesRepository =
        if (container.networkConfig.serviceApiKey.isEmpty()) {
            ServiceFactory.getServiceInstances().computeIfAbsent(
                ClothesRepository::class.java
            ) { ServiceFactory.createInstance(ClothesRepository::class.java) } as ClothesRepository
        } else {
            // Set before the lookup, so the key is already in place if computeIfAbsent creates the
            // instance now. An instance already in the map is returned without being recreated.
            AigenerateSdk.apiKey = container.networkConfig.serviceApiKey
            ServiceFactory.getServiceInstances().computeIfAbsent(
                ClothesRepository::class.java
            ) { ServiceFactory.createInstance(ClothesRepository::class.java) } as ClothesRepository
        }

    private fun createSystemConfig(container: AppServiceContainer): GsonHolder =
        GsonHolder(gson = container.gson)

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings, and work runs
     * on Dispatchers.Default.
     */
    private fun createAppScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    /**
     * Resolves networkConfig, systemConfig and jsonHelper, building any that are not yet created;
     * systemConfig in turn builds gson.
     */
    private fun createRepositoryHelper(container: AppServiceContainer): StyleRepository =
        StyleRepository(
            preferences = container.networkConfig,
            converter = container.systemConfig,
            styleMapper = container.jsonHelper
        )

    private fun createCacheStore(application: Application): ExternalMediaUris =
        ExternalMediaUris(application)

    private fun createGson(): Gson = Gson()

    private fun createJsonHelper(): OutfitStyleMapper = OutfitStyleMapper()

    private fun createSettingsStore(container: AppServiceContainer): RemoteConfigSyncer =
        RemoteConfigSyncer(preferences = container.networkConfig)
}
