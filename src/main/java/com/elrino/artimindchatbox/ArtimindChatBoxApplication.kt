package com.elrino.artimindchatbox

import android.app.Activity
import android.content.Context
import android.util.Size
import app.feature2.AiProcessor
import app.image2.openFeatureResult
import app.image2.openPickStyle
import app.style2.StyleItemModel
import feature.AiFeature
import app.elroto.VslTemplate4Sdk
import app.featurehub.BaseActivityHooks
import app.featurehub.DefaultAdEventListener
import app.featurehub.DefaultSchedule
import app.featurehub.DefaultSearch
import app.featurehub.DefaultSettings
import app.update.AppUpdateController
import com.elrino.artimindchatbox.classes.main.platform.BaseApplication
import app.beauty2.BeautyFullEntry
import app.sdkconfig.AppConfig
import config.aggregate.ConfigAggregate
import config.aggregate.DefaultAppRepository
import config.aggregate.DefaultServiceConfig
import config.aggregate.ModuleConfigs
import fitting.sdk.FittingConfig
import subfeature.SubFeatureConfig

/**
 * The app's Application: keeps itself for the callers that reach it statically and sets up the parts in the build.
 */
open class ArtimindChatBoxApplication : BaseApplication() {

    // The configuration the app gives the feature modules, which their screens read from Koin.
    val beautyFullConfig: AppConfig by lazy {
        ModuleConfigs(ConfigAggregate(
            DefaultSettings.instance, BaseActivityHooks(), DefaultAdEventListener.instance, DefaultSearch(),
            DefaultSchedule(), DefaultServiceConfig(), object : SubFeatureConfig {}, DefaultAppRepository(),
        ))
    }

    // The beautify module's settings; its service is the one the setting "backend.url" names.
    val beautifyConfig by lazy {
        object : app.base5.BaseApplication(this) {
            override val key = ""
            override val secret = ""
            override val baseUrl get() = beautyFullConfig.baseUrl
            override val domain get() = getString(R.string.app_name)
            override fun configureRepository(builder: app.builder.ConfigBuilder) =
                builder.configure { it.setTag(R.string.app_name) }
            override fun configureBuilder(builder: app.config3.ConfigBuilder) = builder
        }
    }

    // The app's screens after a feature: the feature's result screen, or the home when the user leaves it.
    val resultScreens = object : AiProcessor {
        override fun openResult(activity: Activity, resultPath: String, originPath: String, ratio: Size?, feature: AiFeature, styleName: String?) =
            openFeatureResult(activity, resultPath, originPath, ratio, feature, styleName?.let { StyleItemModel(name = it) })

        override fun exitFeature(activity: Activity, feature: AiFeature) = openPickStyle(activity, feature)
    }

    override fun onCreate() {
        instance = this
        super.onCreate()
        // The first-open SDK (language, onboarding, remote flags) and the billing SDK it starts.
        VslTemplate4Sdk.initWithPrivacyLinks(this, "https://policies.example/privacy", "https://policies.example/terms")
        // Koin and every feature module, with the app's configuration and its screens after a feature.
        BeautyFullEntry.initialize(this, beautyFullConfig, beautifyConfig, FittingConfig(), resultScreens)
        // The in-app update's lifecycle callbacks (it drops its screen once that screen is destroyed).
        registerActivityLifecycleCallbacks(AppUpdateController.getOrCreate(this))
    }

    companion object {
        @get:JvmName("instanceValue")
        lateinit var instance: ArtimindChatBoxApplication
            private set

        val shared: ArtimindChatBoxApplication
            get() = instance

        @get:JvmName("appContextValue")
        val appContext: Context
            get() = instance.applicationContext

        @JvmStatic
        fun getInstance(): ArtimindChatBoxApplication = instance

        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
