package app.prefs4

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The app's default preferences ("<package>_preferences", where the first-open flow and the settings keep
 * "LanguageAppCode"), read and written by key.
 */
class PreferenceStore(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun getStringOrDefault(key: String, default: String): String = prefs.getString(key, null) ?: default

    fun putString(key: String, value: String) = prefs.edit { putString(key, value) }

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit { putBoolean(key, value) }

    /** The value under [key], of its default's type (String, Boolean, Int, Long or Float). */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> prefs.getString(key, default as String?)
    } as T

    fun <T> set(key: String, value: T) = prefs.edit {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> putString(key, value as String?)
        }
    }
}
