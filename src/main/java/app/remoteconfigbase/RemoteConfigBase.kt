package app.remoteconfigbase

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote flags kept in a preferences file of their own (named by [prefsName]), so the values of the last fetch
 * hold until the next one. [applyDefaults] runs after a fetch: each [setDefault] registers a flag's default with
 * Remote Config and stores the value Remote Config now has for it (the fetched one, else the default).
 */
abstract class RemoteConfigBase {

    lateinit var prefs: SharedPreferences
        private set

    abstract fun prefsName(): String

    abstract fun applyDefaults(remoteConfig: FirebaseRemoteConfig)

    fun initialize(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(prefsName(), Context.MODE_PRIVATE)
    }

    protected fun setDefault(remoteConfig: FirebaseRemoteConfig, flag: FlagDefinition<*>) {
        val default = flag.default.let { if (it is LayoutType) it.value else it.toString() }
        remoteConfig.setDefaultsAsync(mapOf(flag.name to default))
        prefs.edit().putString(flag.name, remoteConfig.getString(flag.name).ifEmpty { default }).apply()
    }

    protected fun getBooleanFlag(flag: FlagDefinition.BooleanFlagDef): Boolean =
        prefs.getString(flag.name, null)?.toBooleanStrictOrNull() ?: flag.default

    protected fun getStringFlag(flag: FlagDefinition.StringFlagDef): String =
        prefs.getString(flag.name, null) ?: flag.default

    protected fun getLongFlag(flag: FlagDefinition.LongFlagDef): Long =
        prefs.getString(flag.name, null)?.toLongOrNull() ?: flag.default
}
