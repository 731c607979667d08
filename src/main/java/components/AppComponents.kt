package components

import android.app.Application
import app.config5.SystemConfig
import app.core.AppSingleton
import app.flags.RemoteConfig
import app.prefs3.BaseAppInitializer

/**
 * The template-3 first-open SDK, as VslTemplate4Sdk is template 4's: the app applies the template's config
 * (applyConfig), the screens read it through getConfig, and onReady hands the flow back to the app at its end.
 * The template's screens keep their choices in [AppSingleton] and read their flags from [RemoteConfig].
 */
object AppComponents : BaseAppInitializer() {

    override val logTag: String
        get() = "VslTemplate3FirstOpenSDK"

    override fun initialize(application: Application) {
        super.initialize(application)
        AppSingleton.getInstance().init(application, "vsl_template3_first_open")
        RemoteConfig.initialize(application)
    }

    override fun applySystemConfig(systemConfig: SystemConfig) {
        AppSingleton.getInstance().setSystemConfig(systemConfig)
    }
}
