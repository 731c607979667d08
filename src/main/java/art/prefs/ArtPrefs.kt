/*
 * Persists image-generation counters, a day value and display flags in a private SharedPreferences
 * file named after the app package. Each get reads straight from the preferences. Each set writes
 * one key through apply(), which updates memory at once and saves to disk in the background
 * without reporting failure.
 */
package art.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Lưu trữ cấu hình tạo ảnh bằng SharedPreferences
 */
class ArtPrefs(context: Context) {
    /**
     * The same package always gives the same file name, so separate ArtPrefs instances share one
     * store.
     */
    private val prefName = context.packageName + "_art_pref"
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    /**
     * The elvis covers the nullable platform return of getString.
     */
    var lastDay: String
        get() = prefs.getString("last_day", "") ?: ""
        set(value) = prefs.edit().run {
            putString("last_day", value)
            apply()
        }

    var preCountGenArt: Int
        get() = prefs.getInt("pre_count_gen_art", 0)
        set(value) = prefs.edit().run {
            putInt("pre_count_gen_art", value)
            apply()
        }

    var countNumberGenFailure: Int
        get() = prefs.getInt("count_number_gen_failure", 0)
        set(value) = prefs.edit().run {
            putInt("count_number_gen_failure", value)
            apply()
        }

    /**
     * Returns 3 until a value has been stored.
     */
    var artGenFreeTimes:Int
        get() = prefs.getInt("art_gen_free_times", 3)
        set(value) = prefs.edit().run {
            putInt("art_gen_free_times", value)
            apply()
        }

    /**
     * Each of the four flags reads as true until false is stored.
     */
    var showStyleABannerHigh: Boolean
        get() = prefs.getBoolean("show_style_a_banner_high", true)
        set(value) = prefs.edit().run {
            putBoolean("show_style_a_banner_high", value)
            apply()
        }

    var showStyleABanner: Boolean
        get() = prefs.getBoolean("show_style_a_banner", true)
        set(value) = prefs.edit().run {
            putBoolean("show_style_a_banner", value)
            apply()
        }

    var showGen421RewardHigh: Boolean
        get() = prefs.getBoolean("show_421_gen_o_reward_high", true)
        set(value) = prefs.edit().run {
            putBoolean("show_421_gen_o_reward_high", value)
            apply()
        }

    var showGen421Reward: Boolean
        get() = prefs.getBoolean("show_421_gen_o_reward", true)
        set(value) = prefs.edit().run {
            putBoolean("show_421_gen_o_reward", value)
            apply()
        }
}
