package app.prefs3

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import app.config5.SystemConfig

/**
 * AppPreferences - Base class for application preferences storage
 *
 * Provides typed accessors for common application settings kept in SharedPreferences.
 * The system configuration is stored as JSON via Gson.
 */

abstract class AppPreferences {

    /**
     * Both fields are lateinit, so any accessor called before init() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences
    private lateinit var gson: Gson

    /**
     * Initializes the preferences storage
     *
     * @param application The application context for accessing SharedPreferences
     * @param name The name of the local preferences file
     */
    fun init(application: Application, name: String) {
        this.prefs = application.getSharedPreferences(name, Context.MODE_PRIVATE)
        this.gson = Gson()
    }


    fun shouldShowOnboarding(): Boolean {
        return prefs.getBoolean(ARG_KEY_SHOW_ONBOARDING, true)
    }

    fun isLfoShown(): Boolean {
        return prefs.getBoolean(ARG_KEY_SHOW_LFO, false)
    }

    fun getSelectedLanguage(): String {
        // Falls back to "en" both when the key is missing and when a null was stored.
        return prefs.getString(ARG_KEY_SELECTED_LANGUAGE, "en") ?: "en"
    }

    fun getSystemConfig(): SystemConfig {
        val json = prefs.getString(ARG_KEY_SYSTEM_CONFIG, "")
        // A missing or empty value gives the built-in defaults without touching Gson. A stored
        // value is parsed as is, and Gson throws on malformed JSON.
        return if (json.isNullOrEmpty()) {
            SystemConfig(true, false, true)
        } else {
            gson.fromJson(json, SystemConfig::class.java)
        }
    }

    // Setters
    fun setShowOnboarding(value: Boolean) {
        // apply() updates the in-memory value at once but writes to disk in the background.
        prefs.edit().putBoolean(ARG_KEY_SHOW_ONBOARDING, value).apply()
    }

    fun setLfoShown(value: Boolean) {
        prefs.edit().putBoolean(ARG_KEY_SHOW_LFO, value).apply()
    }

    fun setSelectedLanguage(value: String) {
        prefs.edit().putString(ARG_KEY_SELECTED_LANGUAGE, value).apply()
    }

    fun setSystemConfig(value: SystemConfig) {
        prefs.edit().putString(ARG_KEY_SYSTEM_CONFIG, gson.toJson(value)).apply()
    }

    /**
     * Keys for shared preferences storage
     */
    protected companion object {
        const val ARG_KEY_SHOW_LFO = "ARG_KEY_SHOW_LFO"
        const val ARG_KEY_SHOW_ONBOARDING = "ARG_KEY_SHOW_ONBOARDING"
        const val ARG_KEY_SELECTED_LANGUAGE = "ARG_KEY_SELECTED_LANGUAGE"
        const val ARG_KEY_SYSTEM_CONFIG = "ARG_KEY_SYSTEM_CONFIG"
    }
}
