package com.elrino.artimindchatbox

import android.content.Context
import app.elroto.VslTemplate4Sdk
import com.elrino.artimindchatbox.classes.main.platform.BaseApplication

/**
 * The app's Application: keeps itself for the callers that reach it statically and sets up the parts in the build.
 */
class ArtimindChatBoxApplication : BaseApplication() {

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
