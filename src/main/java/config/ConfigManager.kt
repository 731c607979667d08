package config

import android.app.Application
import app.config5.SystemConfig
import app.core3.SharedApp
import app.prefs3.BaseAppInitializer
import talmezo.TalmeZo

/**
 * The template-2 first-open SDK, as components.AppComponents is template 3's: the app applies the template's config
 * (a com.elrino.firstopen.vsltemplate2.VslTemplate2Config), the screens read it through getConfig, and onReady hands
 * the flow back to the app at its end. The template's screens keep their choices in [SharedApp] and read their flags
 * from [TalmeZo].
 */
object ConfigManager : BaseAppInitializer() {

    override val logTag: String
        get() = "VslTemplate2FirstOpenSDK"

    override fun initialize(application: Application) {
        super.initialize(application)
        SharedApp.getInstance().init(application, "vsl_template2_first_open")
        TalmeZo.initialize(application)
    }

    override fun applySystemConfig(systemConfig: SystemConfig) {
        SharedApp.getInstance().setSystemConfig(systemConfig)
    }
}
