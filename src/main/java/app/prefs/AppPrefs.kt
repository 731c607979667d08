/*
 * Wraps one private SharedPreferences file that belongs to this app and is named after the
 * package. It offers a typed getter and setter for each key: the last-day string, a
 * storage-permission int, two free-download counters, and show flags for the banner and reward
 * placements, each in a high and a normal variant. Missing values fall back to an empty string, 0,
 * or true for every show flag. All writes go through the asynchronous apply path, so a read made
 * right after a write sees the new value in memory, but it may not be on disk yet.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class AppPrefs(context: Context) {

    /**
     * Storage keys; renaming one orphans values already saved under the old name.
     */
    companion object {
        private const val PREF_LAST_DAY = "pref_last_day"
        private const val PREF_PERMISSION_STORAGE = "pref_permission_storage"

        private const val TOTAL_ALL_FEATURE_DOWN_FREE = "count_all_feature_down_free"
        private const val BEAUTY_DOWN_FREE_TIMES = "beauty_down_free_times"
        private const val SHOW_ALL_A_BANNER_HIGH = "show_all_a_banner_high"
        private const val SHOW_ALL_A_BANNER = "show_all_a_banner"

        private const val SHOW_SHARE_A_BANNER_HIGH = "show_share_a_banner_high"
        private const val SHOW_SHARE_A_BANNER = "show_share_a_banner"

        private const val SHOW_STYLE_A_BANNER_HIGH = "show_style_a_banner_high"
        private const val SHOW_STYLE_A_BANNER = "show_style_a_banner"

        private const val SHOW_ALL_DOWN_O_REWARD_HIGH = "show_all_down_o_reward_high"
        private const val SHOW_ALL_DOWN_O_REWARD = "show_all_down_o_reward"
    }

    /**
     * The file name is built from the application package, so every AppPrefs instance in the
     * process opens the same file.
     */
    private val prefsName = context.applicationContext.packageName + "_beauty_full_pref"

    /**
     * Opened from the application context, so the Context passed in is not kept beyond
     * construction.
     */
    private val prefs = context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    fun getPrefs(): SharedPreferences = prefs

    /**
     * Returns "" when nothing was saved; the elvis operator also covers a null result from
     * getString.
     */
    val lastDay: String
        get() = getPrefs().getString(PREF_LAST_DAY, "") ?: ""

    /**
     * Returns 0 when the value was never stored.
     */
    val permissionStorage: Int
        get() = getPrefs().getInt(PREF_PERMISSION_STORAGE, 0)

    /**
     * The core-ktx edit block applies its changes asynchronously by default.
     */
    fun setLastDay(value: String) {
        getPrefs().edit {
            putString(PREF_LAST_DAY, value)
        }
    }

    /**
     * Has the same effect as the edit blocks, written with an explicit apply.
     */
    fun setPermissionStorage(permissionStorage: Int) =
        getPrefs().edit().putInt(PREF_PERMISSION_STORAGE, permissionStorage).apply()

    /**
     * Defaults to 0. The setter overwrites the value, so a caller that wants to count must read,
     * add and write back.
     */
    fun getCountAllFeatureDownFree(): Int = getPrefs().getInt(TOTAL_ALL_FEATURE_DOWN_FREE, 0)

    fun setCountAllFeatureDownFree(value: Int) = getPrefs().edit {
        putInt(TOTAL_ALL_FEATURE_DOWN_FREE, value)
    }

    fun getBeautyDownFreeTimes(): Int = getPrefs().getInt(BEAUTY_DOWN_FREE_TIMES, 0)

    fun setBeautyDownFreeTimes(value: Int) = getPrefs().edit {
        putInt(BEAUTY_DOWN_FREE_TIMES, value)
    }

    /**
     * Every show flag defaults to true, so a placement counts as enabled until false is stored for
     * it.
     */
    fun getShowAllBannerHigh() = getPrefs().getBoolean(SHOW_ALL_A_BANNER_HIGH, true)

    fun setShowAllBannerHigh(value: Boolean) = getPrefs().edit {
        putBoolean(SHOW_ALL_A_BANNER_HIGH, value)
    }

    fun getShowAllBanner() = getPrefs().getBoolean(SHOW_ALL_A_BANNER, true)

    fun setShowAllBanner(value: Boolean) = getPrefs().edit {
        putBoolean(SHOW_ALL_A_BANNER, value)
    }

    fun getShowShareBannerHigh() = getPrefs().getBoolean(SHOW_SHARE_A_BANNER_HIGH, true)

    fun setShowShareBannerHigh(value: Boolean) = getPrefs().edit {
        putBoolean(SHOW_SHARE_A_BANNER_HIGH, value)
    }

    fun getShowShareBanner() = getPrefs().getBoolean(SHOW_SHARE_A_BANNER, true)

    fun setShowShareBanner(value: Boolean) = getPrefs().edit {
        putBoolean(SHOW_SHARE_A_BANNER, value)
    }

    fun getShowStyleBannerHigh() = getPrefs().getBoolean(SHOW_STYLE_A_BANNER_HIGH, true)

    fun setShowStyleBannerHigh(value: Boolean) = getPrefs().edit {
        putBoolean(SHOW_STYLE_A_BANNER_HIGH, value)
    }

    fun getShowStyleBanner() = getPrefs().getBoolean(SHOW_STYLE_A_BANNER, true)

    fun setShowStyleBanner(value: Boolean) = getPrefs().edit {
        putBoolean(SHOW_STYLE_A_BANNER, value)
    }

    fun getShowAllRewardHigh() = getPrefs().getBoolean(SHOW_ALL_DOWN_O_REWARD_HIGH, true)

    fun setShowAllRewardHigh(value: Boolean) = getPrefs().edit {
        putBoolean(SHOW_ALL_DOWN_O_REWARD_HIGH, value)
    }

    fun getShowAllReward() = getPrefs().getBoolean(SHOW_ALL_DOWN_O_REWARD, true)

    fun setShowAllReward(value: Boolean) = getPrefs().edit {
        putBoolean(SHOW_ALL_DOWN_O_REWARD, value)
    }
}
