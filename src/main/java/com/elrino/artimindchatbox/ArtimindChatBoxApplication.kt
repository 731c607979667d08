package com.elrino.artimindchatbox

import android.content.Context
import app.elroto.VslTemplate4Sdk
import app.featurehub.BaseActivityHooks
import app.featurehub.DefaultAdEventListener
import app.featurehub.DefaultSchedule
import app.featurehub.DefaultSearch
import app.featurehub.DefaultSettings
import com.elrino.artimindchatbox.classes.main.platform.BaseApplication
import config.AppConfig
import config.aggregate.ConfigAggregate
import config.aggregate.DefaultAppRepository
import config.aggregate.DefaultServiceConfig
import subfeature.SubFeatureConfig

/**
 * The app's Application: keeps itself for the callers that reach it statically and sets up the parts in the build.
 */
class ArtimindChatBoxApplication : BaseApplication() {

    // issue 5: the configuration the app gives the feature modules, which their screens read from Koin.
    val beautyFullConfig: AppConfig by lazy {
        ConfigAggregate(
            DefaultSettings.instance, BaseActivityHooks(), DefaultAdEventListener.instance, DefaultSearch(),
            DefaultSchedule(), DefaultServiceConfig(), object : SubFeatureConfig {}, DefaultAppRepository(),
        )
    }

    override fun onCreate() {
        instance = this
        super.onCreate()
        // Issue 6: the first-open SDK (language, onboarding, remote flags) and the billing SDK it starts.
        VslTemplate4Sdk.initWithPrivacyLinks(this, "https://policies.example/privacy", "https://policies.example/terms")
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
