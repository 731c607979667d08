/*
 * Wraps one private SharedPreferences file in typed properties, with the file name built from the
 * package name plus a fixed suffix. Each getter returns the stored value or a default: an empty
 * string for strings, 0 for the counters, 1 for the free times and true for both flags. Each
 * setter writes one key in its own edit block, which applies the change asynchronously.
 */
package app.prefs5

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPrefs(context: Context) {

    private val prefsName: String = "${context.packageName}_expand_pref"
    /**
     * Opened through the application context; the passed context is used only here and to build
     * the file name.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * A missing key and a stored null both read back as an empty string.
     */
    var serviceApiKey: String
        get() = prefs.getString(SERVICE_API_KEY_PREFS, "") ?: ""
        set(value) = prefs.edit { putString(SERVICE_API_KEY_PREFS, value) }

    var lastDay: String
        get() = prefs.getString(LAST_DAY, "") ?: ""
        set(value) = prefs.edit { putString(LAST_DAY, value) }

    var countGenFailed: Int
        get() = prefs.getInt(COUNT_GEN_FAILED, 0)
        set(value) = prefs.edit { putInt(COUNT_GEN_FAILED, value) }

    var countExpandGen: Int
        get() = prefs.getInt(COUNT_EXPAND_GEN, 0)
        set(value) = prefs.edit { putInt(COUNT_EXPAND_GEN, value) }

    /**
     * Defaults to 1, not 0, while nothing is stored under this key.
     */
    var expandGenFreeTimes: Int
        get() = prefs.getInt(EXPAND_GEN_FREE_TIMES, 1)
        set(value) = prefs.edit { putInt(EXPAND_GEN_FREE_TIMES, value) }

    var showReward422High: Boolean
        get() = prefs.getBoolean(SHOW_422_REWARD_HIGH, true)
        set(value) = prefs.edit { putBoolean(SHOW_422_REWARD_HIGH, value) }

    var showReward422: Boolean
        get() = prefs.getBoolean(SHOW_422_REWARD, true)
        set(value) = prefs.edit { putBoolean(SHOW_422_REWARD, value) }

    /**
     * These strings are the stored keys, so renaming one leaves any earlier value unread under its
     * property.
     */
    companion object {
        private const val SERVICE_API_KEY_PREFS = "service_api_key"
        private const val COUNT_GEN_FAILED = "count_gen_failed"
        private const val COUNT_EXPAND_GEN = "count_expand_gen"
        private const val EXPAND_GEN_FREE_TIMES = "expand_gen_free_times"
        private const val SHOW_422_REWARD_HIGH = "show_422_gen_o_reward_high"
        private const val SHOW_422_REWARD = "show_422_gen_o_reward"
        private const val LAST_DAY = "last_day"
    }
}
