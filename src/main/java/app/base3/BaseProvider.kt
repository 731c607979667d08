package app.base3

import app.config.AppConfig
import app.service.ServiceConfig
import java.util.Locale

/**
 * What a host app gives the beautify module (AppModule): its service credentials and the settings the screens read
 * (language, report e-mail, style name, file-provider authority), and the AppConfig built from them.
 */
abstract class BaseProvider {
    abstract val key: String
    abstract val secret: String
    abstract val baseUrl: String
    abstract val domain: String

    protected open fun createSettings(): ServiceConfig = ServiceConfig(isDebug = false, appName = domain)

    fun createConfig(): AppConfig =
        createSettings().let { AppConfig.Builder().setServiceConfig(it.appName, it.isDebug).setAppName(it.appName).build() }

    /** The screens' language. */
    protected open fun primarySettings(): String = Locale.getDefault().language

    /** Where reports of a bad result are sent. */
    protected open fun secondarySettings(): String = ""

    /** The style set's name. */
    protected open fun defaultSettings(): String = ""

    /** The file-provider authority that shares images. */
    protected open fun extraSettings(): String = ""
}
