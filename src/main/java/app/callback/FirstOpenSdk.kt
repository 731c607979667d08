package app.callback

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.ads.model.AdLoader
import app.config5.SystemConfig
import app.prefs3.BaseAppInitializer
import app.remote.AdConfig
import com.elrino.firstopen.vsltemplate1.VslFOTemplate1Config
import instance.AppSingleton

object FirstOpenSdk : BaseAppInitializer() {

    /**
     * The template config is fetched and cast on first access, not when the object is created. A
     * config of another type fails the cast at that point.
     */
    private val templateConfig: VslFOTemplate1Config by lazy {
        loadTemplateConfig()
    }

    private fun loadTemplateConfig(): VslFOTemplate1Config = getConfig as VslFOTemplate1Config

    override val logTag = "VslFirstOpenSDK"

    /** The template's screens keep their choices in [AppSingleton] and read their flags from [AdConfig]. */
    override fun initialize(application: Application) {
        super.initialize(application)
        AppSingleton.obtain().init(application, "vsl_template1_first_open")
        AdConfig.initialize(application)
    }

    override fun applySystemConfig(systemConfig: SystemConfig) {
        AppSingleton.obtain()
            .setSystemConfig(systemConfig)
    }

    /**
     * A banner splash logs the template config before the base class's ready handling.
     */
    override fun onReady(context: Context, data: Bundle?) {
        if (AdLoader.getInstance().isBannerSplash()) {
            logMessage("Banner splash: $templateConfig")
            super.onReady(context, data)
        } else {
            super.onReady(context, data)
        }
    }
}
