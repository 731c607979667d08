/*
 * Keeps remove-object state such as a service key, usage counters and reward flags in a private
 * SharedPreferences file named after the app package, and each property reads and writes one key
 * directly.
 */
package app.preferences

import android.content.Context
import androidx.core.content.edit

class RemoveObjectPrefs(context: Context) {
    private val prefsName = context.packageName + "_remove_object_pref"
    /**
     * Preferences come from the application context, so this instance never holds on to a
     * short-lived context passed in.
     */
    private val sharePref = context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    var serviceApiKey: String
        get() = sharePref.getString("service_api_key", "") ?: ""
        set(value) = sharePref.edit { putString("service_api_key", value)}

    var lastDay: String
        get() = sharePref.getString("last_day", "") ?: ""
        set(value) = sharePref.edit { putString("last_day", value)}

    var genFailureCount: Int
        get() = sharePref.getInt("count_number_gen_failure", 0)
        set(value) = sharePref.edit { putInt("count_number_gen_failure", value)}

    var removeObjectFreeCount: Int
        get() = sharePref.getInt("count_number_remove_object_free", 0)
        set(value) = sharePref.edit { putInt("count_number_remove_object_free", value)}

    /**
     * Unlike the other counters, this one reads as 1 when nothing is stored yet.
     */
    var removeGenFreeTimes: Int
        get() = sharePref.getInt("remove_gen_free_times", 1)
        set(value) = sharePref.edit { putInt("remove_gen_free_times", value)}

    /**
     * Both reward flags read as true until something sets them to false.
     */
    var showRemoveGenRewardHigh: Boolean
        get() = sharePref.getBoolean("show_remove_gen_o_reward_high", true)
        set(value) = sharePref.edit { putBoolean("show_remove_gen_o_reward_high", value) }

    var showRemoveGenReward: Boolean
        get() = sharePref.getBoolean("show_remove_gen_o_reward", true)
        set(value) = sharePref.edit { putBoolean("show_remove_gen_o_reward", value) }
}
