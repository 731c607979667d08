package testing

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import app.ads.core.AdState
import app.config.ModuleConfig
import app.module.VslModuleEntry
import app.module2.ModuleInitializer
import app.restore.RestoreModule
import app.prefs.AppPrefs
import backend.BackendServer
import com.elrino.artimindchatbox.ArtimindChatBoxApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import remove.RemoveFlowListener
import java.io.File
import java.lang.ref.WeakReference

/**
 * What the host does before a job runs, for tests and the start command: the backend stand-in on this machine (the
 * one setting `backend.url` points the app at it), Koin with the app-wide values the screens read, and the
 * remove-object module, initialised as BeautyFullEntry does, with a listener that records where the job hands on.
 */
object Host {
    var server: BackendServer = BackendServer().start().also { System.setProperty("backend.url", it.url()) }

    /** A new stand-in in place of the running one, on the same address (the app's clients keep their base URL). */
    fun restartServer(configure: BackendServer.() -> Unit = {}) {
        val port = java.net.URI(server.url()).port
        server.stop()
        server = BackendServer().apply(configure).start(port)
    }

    /** The last onApply: the result image's path. */
    @Volatile
    var appliedPath: String? = null

    val removeListener = object : RemoveFlowListener {
        override fun onOpenAllFeature(sourceName: String?, weakActivity: WeakReference<Activity>) {}
        override fun onGenerateResult(status: String, failReason: String, timeAction: Long, styleName: String?) {}
        override fun onGenerateClick(screen: String, style: String) {}
        override fun onApply(
            pathImageAfterGen: String, pathOriginal: String, weakActivity: WeakReference<Activity>, option: String,
            style: String, sdkVersion: String, timeToAction: Long, disableGetBeautyFull: Boolean,
        ) {
            appliedPath = pathImageAfterGen
        }
        override fun onBackClick() {}
        override fun onCloseResult(pathOriginal: String, weakActivity: WeakReference<Activity>, disableGetBeautyFull: Boolean) {}
    }

    val moduleConfig = object : ModuleConfig {
        override fun getMaxGenFailureCount() = 3
        override var lastAdState: AdState? = null
        override val interstitialAdId = "inter_remove"
        override val nextAdId = "inter_remove_next"
        override fun updateRemoveGenReward(showRewardHigh: Boolean, showReward: Boolean) {}
    }

    fun start(app: Application) {
        GlobalContext.stopKoin()
        startKoin {
            androidContext(app)
            modules(module {
                single { AppPrefs(app) }
                single<config.AppConfig> { (app as ArtimindChatBoxApplication).beautyFullConfig }
                single<app.config.AppRepository> { (app as ArtimindChatBoxApplication).beautyFullConfig }
            })
        }
        VslModuleEntry.initialize(app, removeListener, moduleConfig)
        appliedPath = null
    }

    val enhanceListener = object : enhance.EnhanceFlowListener {
        override fun onBackClick() {}
        override fun onOpenAllFeature(sourceName: String?, weakActivity: WeakReference<Activity>) {}
        override fun onCloseResult(activity: Activity, originImage: String, sourceName: String?, disableGetBeautyFull: Boolean) {}
        override fun onGenerateResult(status: String, failReason: String, timeAction: Long) {}
        override fun onApply(
            outputPath: String?, imagePath: String?, weakActivity: WeakReference<Activity>, feature: String,
            optionType: String, styleList: String, sdkVersion: String, disableGetBeautyFull: Boolean,
        ) {
            appliedPath = outputPath
        }
        override fun onGenerateClick(screen: String) {}
    }

    val enhanceConfig = object : vsl.config.ModuleConfig {
        override fun maxGenerateFailures() = 3
        override fun reportEmail() = "support@localhost"
        override fun appName() = "Artimind"
        override fun rewardAdId() = "reward_enhance"
        override fun updateRewardFlags(showRewardHigh: Boolean, showReward: Boolean) {}
    }

    /** Host.start, then the enhance module initialised as BeautyFullEntry does. */
    fun startEnhance(app: Application) {
        start(app)
        vsl.module.VslModuleEnhanceEntry.initialize(app, enhanceListener, enhanceConfig)
    }

    val expandListener = object : expand.ExpandFlowListener {
        override fun onBackClick() {}
        override fun onOpenAllFeature(sourceName: String?, weakActivity: WeakReference<Activity>) {}
        override fun onCloseResult(activity: Activity, originImage: String, sourceName: String?, disableGetBeautyFull: Boolean) {}
        override fun onGenerateResult(status: String, failReason: String, timeAction: Long, styleName: String?) {}
        override fun onGenerateClick(screen: String, style: String) {}
        override fun onApply(
            outputPath: String?, imagePath: String?, weakActivity: WeakReference<Activity>, styleList: String,
            sdkVersion: String, disableGetBeautyFull: Boolean,
        ) {
            appliedPath = outputPath
        }
    }

    val expandConfig = object : app.config.ActionConfig {
        override fun getMaxGenFailureCount() = 3
        override var adState: AdState? = null
        override val primaryAdId = "reward_expand_high"
        override val secondaryAdId = "reward_expand"
        override fun updateRewardConfig(showReward: Boolean, showRewardHigh: Boolean) {}
    }

    /** Host.start, then the expand module initialised as BeautyFullEntry does. */
    fun startExpand(app: Application) {
        start(app)
        ModuleInitializer.initialize(app, expandListener, expandConfig)
    }

    val restoreListener = object : restore.RestoreFlowListener {
        override fun onBackClick() {}
        override fun onOpenAllFeature(sourceName: String?, weakActivity: WeakReference<Activity>) {}
        override fun onApply(
            outputPath: String?, imagePath: String?, weakActivity: WeakReference<Activity>, feature: String,
            optionType: String, styleList: String,
        ) {
            appliedPath = outputPath
        }
        override fun onGenerateResult(status: String, failReason: String, timeAction: Long) {}
        override fun onGenerateClick() {}
        override fun onCloseResult(weakActivity: WeakReference<Activity>) {}
    }

    val restoreConfig = object : app.config.common.ModuleConfig {
        override val maxAttempts = 3
        override fun errorThreshold() = 3
        override val allPriceAdUnit = "banner_restore"
        override val highFloorAdUnit = "banner_restore_high"
        override fun normalAdKey() = "reward_restore_high"
        override fun kswAdKey() = "reward_restore"
        private var ad: AdState? = null
        override fun currentKswAd() = ad
        override fun updateKswAd(adState: AdState?) {
            ad = adState
        }
    }

    val restoreCommon = object : app.config.common.CommonConfig {
        override val sdkVersion = "1.2.1-alpha12"
        override val clientId = ""
        override val clientSecret = ""
        override val baseUrl get() = server.url()
        override val environment = "test"
        override fun feedbackEmail() = "support@localhost"
        override fun appName() = "Artimind"
    }

    /** Host.start, then the restore module initialised as BeautyFullEntry does. */
    fun startRestore(app: Application) {
        start(app)
        RestoreModule.initialize(app, restoreConfig, restoreListener, restoreCommon, object : app.config.network.NetworkConfig {})
    }

    val templateActions = object : template.ActionConfig {
        override fun onBackClick() {}
        override fun onOpenAllFeature(sourceName: String?, weakActivity: WeakReference<Activity>) {}
        override fun onApply(
            outputPath: String?, imagePath: String?, weakActivity: WeakReference<Activity>, feature: String,
            optionType: String, styleList: String,
        ) {
            appliedPath = outputPath
        }
        override fun onGenerateClick(screen: String, style: String) {}
        override fun onCloseResult(weakActivity: WeakReference<Activity>, originImage: String, styleName: String?) {}
        override fun onGenerateResult(status: String, failReason: String, timeAction: Long, timeSolution: Long, styleList: String) {}
    }

    val templateConfig = object : app.common.ModuleConfig {
        override fun getMaxGenFailureCount() = 3
        override val adUnitAllPrice = "banner_template"
        override val adUnitHighFloor = "banner_template_high"
        override fun updateRewardFlags(showRewardHigh: Boolean, showReward: Boolean) {}
    }

    val templateNetwork = object : network.NetworkConfig {
        override val endpointUrl get() = server.url()
        override val appId = "com.elrino.artimindchatbox"
        override val secretKey = ""
        override val environment = "test"
        override val cacheTtlMillis = 0L
        override val currentTime get() = System.currentTimeMillis()
        override val ready = true
        override fun getApiKey() = ""
    }

    val templateCommon = object : app.templateapi.CommonConfig {
        override val sdkVersion = "1.2.1-alpha12"
        override val clientId = ""
        override val clientSecret = ""
        override val baseUrl get() = server.url()
        override val environment = "test"
        override fun getLanguageCode() = "en"
        override fun appName() = "Artimind"
        override fun appVersion() = "1.0"
    }

    /** Host.start, then the makeup-template module initialised as BeautyFullEntry does. */
    fun startTemplate(app: Application) {
        start(app)
        beautify.sdk.BeautifyTemplate.initialize(app, templateConfig, templateActions, templateNetwork, templateCommon)
    }

    val clothesCallbacks = app.config6.ActionConfigModel(
        actionOpenStyle = { _, pathAfterGen, _, _, _, _ -> appliedPath = pathAfterGen },
        actionTrackResult = { _, _, _, _, _, _ -> },
        actionOpenResult = { _, _, _, _ -> },
        actionOpenHair = { _, _, _ -> },
        actionCancel = {},
        actionTrackSource = { _, _, _ -> },
    )

    val clothesAds = object : app.config6.ClothesAdsConfig {
        override val primaryAdId = "reward_hair_high"
        override val primaryFallbackAdId = "reward_hair"
        override val secondaryAdId = "reward_outfit_high"
        override val secondaryFallbackAdId = "reward_outfit"
        override val genFailureLimit = { 3 }
        override val update442Reward = { _: Boolean, _: Boolean -> }
        override val updateOutfitReward = { _: Boolean, _: Boolean -> }
        private var ad: AdState? = null
        override fun updateAdState(adState: AdState?) {
            ad = adState
        }
        override fun pickPhoto() = ad
    }

    val clothesApp = object : app.config6.ClothesAppConfig {
        override val language = "en"
        override val reportEmail = "support@localhost"
        override val reportSubject = "Artimind"
        override fun getFileProviderAuthority() = "com.elrino.artimindchatbox.provider"
    }

    /** Host.start, then the hair and outfit module initialised as BeautyFullEntry does. */
    fun startClothes(application: Application) {
        start(application)
        clothes.ClothesSdk.initialize(
            application, app.config6.ClothesConfigModel(
                config.VslFontsConfigModel(), config.VslIconsConfigModel(), app.config6.VslStringsConfigModel(),
                app.config6.VslStringConfigDialogModel(), config.VslConfigPickPhotoModel(), clothesCallbacks, clothesAds, clothesApp,
            )
        )
    }

    /** Where the beautify screens handle on: the shared (handed-on) image is recorded. */
    val beautifyCallbacks = app.renvilio.StyleScreenCallbacks(
        null, {}, { _, path -> appliedPath = path }, null, { _, _ -> }, null, { _, _ -> }, {}, {},
        app.beautify.BeautifyTracker { _, value, next -> next(value) }, app.beautify.BeautifyTracker { _, _, next -> next() },
        app.beautify.BeautifyTracker { _, _, next -> next() }, {}, app.beautify.BeautifyTracker { _, _, _ -> }, {}, {}, {},
    )

    /**
     * Host.start, then the beautify module initialised as BeautyFullEntry does (a host AppModule), with its remote
     * flags: every option on and the bundled style config; waits for the remote config to be applied.
     */
    fun startBeautify(application: Application, vararg flags: Pair<String, Any>) {
        start(application)
        val styles = application.resources.openRawResource(app.beauty2.RawRes.defaultConfig).reader().readText()
        beautifyFlags = listOf("beauty_style" to styles, "beautify_eyes" to true, "beautify_lips" to true, "beautify_vline" to true,
            "beautify_smile" to true, "beautify_teeth" to true, "beautify_skin" to true, "failed_times" to 3, *flags)
        remoteConfig(*beautifyFlags.toTypedArray())
        app.beautify3.BeautySdk::class.java.getDeclaredField("_initialized").apply { isAccessible = true }.setBoolean(app.beautify3.BeautySdk, false)
        app.beautify3.BeautySdk.initialize(object : app.inject.AppModule(application) {
            override val key = ""
            override val secret = ""
            override val baseUrl get() = server.url()
            override val domain = "Artimind"
            override fun configureRepository(builder: app.builder.ConfigBuilder) =
                builder.configure { it.setTag(com.elrino.artimindchatbox.R.string.app_name) }
            override fun configureBuilder(builder: app.config3.ConfigBuilder) = builder
            override fun createStorage() = beautifyCallbacks
        })
        waitFor { GlobalContext.get().get<app.repository.RemoteConfig>().isConfigReady() && GlobalContext.get().get<app.prefs2.AppPreferences>().getRenviLio().isNotEmpty() }
    }

    private var beautifyFlags = listOf<Pair<String, Any>>()

    /** Clears the remote flags startBeautify set, so later tests don't read them. */
    fun stopBeautify() = beautifyFlags.forEach { System.clearProperty("firebase.remoteconfig.${it.first}") }

    /** Remote Config values, as the stand-in serves them (`firebase.remoteconfig.<key>`). */
    fun remoteConfig(vararg values: Pair<String, Any>) =
        values.forEach { (key, value) -> System.setProperty("firebase.remoteconfig.$key", value.toString()) }

    /** A grey photo with a red square left of the middle and a blue one right of it: two objects. */
    fun photo(dir: File, size: Int = 240): File {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(128, 128, 128))
            drawRect(size * 0.1f, size * 0.4f, size * 0.4f, size * 0.6f, Paint().apply { color = Color.RED })
            drawRect(size * 0.6f, size * 0.4f, size * 0.9f, size * 0.6f, Paint().apply { color = Color.BLUE })
        }
        return File(dir, "photo.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Runs the main looper while background work (network, Glide) goes on, until the condition holds. */
    fun waitFor(seconds: Int = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting")
    }

    /** The features the hub opened, with the image, as the navigator was asked. */
    val openedFeatures = mutableListOf<Pair<feature.AiFeature, String>>()

    /**
     * The feature hub and the share screen as the app sets them up (core services, the app's config, the view
     * models); the navigator only records what the hub asks it to open.
     */
    fun startHub(application: Application) {
        openedFeatures.clear()
        org.koin.core.context.loadKoinModules(listOf(
            app.beauty.di.createBeautyModule((application as ArtimindChatBoxApplication).beautyFullConfig),
            app.beauty.di.viewModelModule,
            module {
                single { app.gallery.ImageSaver(get(), get()) }
                single { app.feature2.InterstitialAdController(get(), get()) }
                single { ads.InterstitialManager() }
                single<app.feature.FeatureNavigator> {
                    object : app.feature.FeatureNavigator {
                        override fun openSettings(activity: Activity, featureId: feature.AiFeature, source: String, openForward: Boolean) {
                            openedFeatures += featureId to source
                        }
                        override fun openPaywall(activity: Activity, source: String, featureId: feature.AiFeature) {}
                        override fun openFeature(activity: Activity, source: String, featureId: feature.AiFeature, openForward: Boolean, deeplinkScheme: String, deeplinkUrl: String) {}
                        override fun openTool(activity: Activity, source: String, featureId: feature.AiFeature, openForward: Boolean) {}
                        override fun openAllFeatureActivity(activity: Activity, requestCode: Int, targetFeatureId: String, onFeatureResult: () -> Unit) {}
                        override fun applyRemoteConfig(remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig) {}
                    }
                }
            },
        ))
    }
}
