/*
 * Brings up the beauty feature set once per process. initialize starts a Koin container with the
 * feature modules and a binding for the app config, then initializes each sub-SDK with callbacks
 * from BeautyFlow and adapters that wrap the same AppConfig. It then replaces the fitting
 * listener, attaches a timestamp-sync observer to the process lifecycle, registers analytics
 * trackers and sets up the aigenerate and integrity SDK. initialize and the public getters share
 * the initialized flag: faceService, filterService and settings throw until it is set, then
 * resolve their object from Koin on every access.
 */
package app.beauty2

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import config.CommonConfig as ArtConfig
import app.service2.ServiceSettings as ArtServiceSettings
import app.base5.BaseApplication
import app.beauty.di.coreModule
import app.beauty.di.featureModule
import app.beauty.di.createBeautyModule
import app.beauty.di.viewModelModule
import app.beautify3.BeautySdk
import app.config6.ClothesConfigModel
import app.di5.DIContainer
import app.feature.EventLogger
import app.feature.FeatureNavigator
import app.feature2.AiProcessor
import app.feature2.AppLogger
import app.feature2.BeautyFlow
import app.feature2.KoinManager
import app.integrity2.AigenerateSdk
import app.module.VslModuleEntry
import app.module2.ModuleInitializer
import app.restore.RestoreModule
import app.config.common.CommonConfig as VersionConfig
import app.sdkconfig.AppConfig
import app.sdkconfig.ServiceConfig
import app.service2.ServiceSettings
import app.service2.ServiceSettings as ServiceConfigHolder
import app.sdk.SdkVersion as SdkSettings
import app.templateapi.CommonConfig
import app.timesync.TimestampSyncObserver
import com.elrino.aigenerate.ServiceFactory
import com.elrino.aigenerate.network.repository.timestamp.TimeStampRepository
import com.google.firebase.analytics.FirebaseAnalytics
import analytics6.AnalyticsRegistry
import analytics7.FirebaseAnalyticsTracker
import analytics7.LogAnalyticsTracker
import beautify.sdk.BeautifyTemplate
import clothes.ClothesSdk
import fitting.sdk.FittingConfig
import fitting.sdk.FittingSdk
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.get
import sdk.init.VslArt
import vsl.module.VslModuleEnhanceEntry

object BeautyFullEntry {
    /**
     * Written inside the synchronized initialize but read by checkInitialized without the lock, so
     * volatile makes a completed write visible to getter calls on other threads.
     */
    @Volatile
    private var initialized = false
    /**
     * Null before initialize completes, or when null was passed as callbacks.
     */
    var sdkConfig: AiProcessor? = null
        private set

    /**
     * Synchronized on the object, so concurrent first calls run one after another and later ones
     * hit the early return. The arguments of any call after the first, callbacks included, are
     * ignored.
     */
    @JvmStatic
    @Synchronized
    fun initialize(
        context: Application,
        config: AppConfig,
        beautyPlusConfig: BaseApplication,
        fittingConfig: FittingConfig,
        callbacks: AiProcessor?
    ) {
        if (initialized) return
        AppLogger.logInfo("VslBeautyFullEntry", "initialize version 1.2.1-alpha12")
        // Koin has to start before anything resolves from KoinManager. The last module binds the
        // caller's config as a single, so this same instance is what Koin hands out for that type.
        KoinManager.startKoin(
            context, listOf(
                coreModule,
                featureModule,
                createBeautyModule(config),
                viewModelModule,
                org.koin.dsl.module { single<o7.ServiceConfig> { config } },
            )
        )
        // The sub-SDKs are initialized before applyDefaultSettings, so the fitting listener set
        // there is assigned after FittingSdk.init and replaces whatever listener FittingSdk holds
        // at that point.
        initializeModules(context, config, beautyPlusConfig, fittingConfig)
        applyDefaultSettings()

        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // Bỏ qua các ngoại lệ chưa được xử lý trong scope
        val scope = CoroutineScope(
            SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }
        )
        // computeIfAbsent on ServiceFactory's instance map reuses a TimeStampRepository already
        // stored there and builds one only when absent. The observer is handed the scope above,
        // whose SupervisorJob keeps one failed child from cancelling the others.
        lifecycle.addObserver(
            TimestampSyncObserver(
                scope, ServiceFactory.getServiceInstances().computeIfAbsent(
                    TimeStampRepository::class.java,
                    ServiceFactory.RepositoryCreator(ServiceFactory.RepositoryFactory(TimeStampRepository::class.java)),
                ) as TimeStampRepository
            )
        )

        // Đăng ký listeners
        registerEventListeners(context)

        // The flag is set before the statistics setup and the callbacks assignment, so the getters
        // already pass their check while those two steps run.
        initialized = true
        initializeStatistics(context, config)
        this.sdkConfig = callbacks
    }

    private fun applyDefaultSettings() {
        val callbacks = BeautyFlow.createFittingCallbacks()
        FittingSdk.fittingListener = callbacks
    }

    /**
     * Initializes the sub-SDKs in a fixed sequence, each with its matching callback set from
     * BeautyFlow. aigenerateConfig goes only to BeautySdk and fittingConfig only to FittingSdk.
     */
    private fun initializeModules(
        application: Application,
        config: AppConfig,
        aigenerateConfig: BaseApplication,
        fittingConfig: FittingConfig
    ) {
        val callbacks = BeautyFlow
        ModuleInitializer.initialize(
            application,
            callbacks.createExpandCallbacks(),
            config
        )
        VslModuleEnhanceEntry.initialize(
            application,
            callbacks.createEnhanceCallbacks(),
            config
        )
        VslModuleEntry.initialize(
            application,
            callbacks.createRemoveCallbacks(),
            config
        )
        BeautySdk.initialize(aigenerateConfig)
        ClothesSdk.initialize(
            application, ClothesConfigModel(
                fonts = config.fonts,
                icons = config.icons,
                strings = config.strings,
                stringsDialog = config.stringsDialog,
                pickPhoto = config.pickPhoto,
                callbacks = callbacks.createGenerateOperations(),
                adsConfig = config.adsConfig,
                config = config
            )
        )
        FittingSdk.init(application, fittingConfig)
        // ServiceConfigHolder, ServiceSettings and ArtServiceSettings are import aliases of one
        // class. RestoreModule, BeautifyTemplate and VslArt therefore each get their own instance
        // of it wrapping the same config, next to a module-specific adapter.
        RestoreModule.initialize(
            application,
            config,
            callbacks.createRestoreCallbacks(),
            VersionedConfigAdapter(config),
            ServiceConfigHolder(config)
        )
        BeautifyTemplate.initialize(
            application,
            config,
            callbacks.createTemplateCallbacks(),
            ServiceSettings(config),
            ConfigInfoAdapter(config)
        )

        VslArt.initialize(
            application,
            config,
            callbacks.createArtCallbacks(),
            ArtServiceSettings(config),
            ConfigKeysAdapter(config)
        )
    }

    private fun registerEventListeners(context: Application) {
        val eventManager = AnalyticsRegistry.getInstance()
        eventManager.addPlugin(
            FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(context))
        )
        eventManager.addPlugin(LogAnalyticsTracker())
    }

    /**
     * AppConfig is passed here as a ServiceConfig. The service API key is read from shared preferences at
     * startup, so a key saved later is not picked up by this call.
     */
    private fun initializeStatistics(application: Application, config: ServiceConfig) {
        val prefs = DIContainer.services.getFileSource()
        val aigenerate = AigenerateSdk
        val version = config.appVersion
        aigenerate.initialize(
            config.getApiKey(),
            version,
            prefs.serviceApiKey,
            application,
            false
        )
        aigenerate.initIntegrity(
            config.serverTime,
            config.applicationId,
            application,
            config.projectName
        )
    }

    /**
     * Shared guard of the three getters: check throws IllegalStateException with this message
     * while initialized is false.
     */
    private fun checkInitialized() {
        check(initialized) { "Module must be initialized first" }
    }

    /**
     * Resolved from Koin on every read rather than kept here, so whether callers get one shared
     * object depends on how the Koin modules define it.
     */
    @JvmStatic
    val faceService: FeatureNavigator get() {
        checkInitialized()
        return KoinManager.get<FeatureNavigator>()
    }

    @JvmStatic
    val filterService: EventLogger get() {
        checkInitialized()
        return KoinManager.get<EventLogger>()
    }

    /**
     * Has no JvmStatic, unlike the two getters above, so Java callers reach it through the object
     * instance.
     */
    val settings: SdkSettings get() {
        checkInitialized()
        return KoinManager.get<SdkSettings>()
    }

    /**
     * Each adapter reads AppConfig through getters at every access instead of copying values; the
     * fixed SDK version strings are the exception. This one also supplies language code, app name
     * and app version to BeautifyTemplate.
     */
    class ConfigInfoAdapter(private val appConfig: AppConfig) : CommonConfig {
        override val sdkVersion: String
            get() = "1.2.1-alpha12"
        override val clientId: String
            get() = appConfig.clientId
        override val clientSecret: String
            get() = appConfig.clientSecret
        override val baseUrl: String
            get() = appConfig.baseUrl
        override val environment: String
            get() = appConfig.environment
        override fun getLanguageCode(): String = appConfig.language
        override fun appName(): String = appConfig.getAppName()
        override fun appVersion(): String = appConfig.appVersion
    }

    class ConfigKeysAdapter(private val appConfig: AppConfig) : ArtConfig {
        override val clientId: String
            get() = appConfig.clientId
        override val clientSecret: String
            get() = appConfig.clientSecret
        override val baseUrl: String
            get() = appConfig.baseUrl
        override val environment: String
            get() = appConfig.environment
        override val fileProviderAuthority: String
            get() = appConfig.getFileProviderAuthority()
    }

    class VersionedConfigAdapter(private val config: AppConfig) : VersionConfig {
        /**
         * Stored once at construction, while every other member reads config when accessed.
         */
        override val sdkVersion: String = "1.2.1-alpha12"
        override val clientId: String
            get() = config.clientId
        override val clientSecret: String
            get() = config.clientSecret
        override val baseUrl: String
            get() = config.baseUrl
        override val environment: String
            get() = config.environment
        override fun feedbackEmail(): String = config.getSupportEmail()
        override fun appName(): String = config.getAppName()
    }
}
