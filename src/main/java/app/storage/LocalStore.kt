package app.storage

import android.content.Context
import androidx.core.content.edit

/**
 * The restore module's stored values: today's restorations against the free ones, the day they count for, and the
 * reward and banner flags. The view model reads it as its preferences, the ad controller as its ad preferences.
 */
class LocalStore(appContext: Context) {
    private val prefs = appContext.applicationContext
        .getSharedPreferences(appContext.packageName + "_restore_pref", Context.MODE_PRIVATE)

    fun getCount(): Int = prefs.getInt("count_restore_gen", 0)

    fun setCount(value: Int) = prefs.edit { putInt("count_restore_gen", value) }

    /** The day's count starts again when the day changes. */
    fun setShowCount(value: Int) = setCount(value)

    /** Free restorations a day; one until the host stores another value. */
    fun getLimit(): Int = prefs.getInt("restore_gen_free_times", 1)

    fun getLastDate(): String = prefs.getString("last_day", "") ?: ""

    fun setLastDate(value: String) = prefs.edit { putString("last_day", value) }

    // The reward flags (both on until set): past the free restorations, a rewarded ad comes first while either is on.
    fun isAdFree(): Boolean = prefs.getBoolean("show_restore_gen_o_reward", true)

    fun isPurchased(): Boolean = prefs.getBoolean("show_restore_gen_o_reward_high", true)

    fun isAdMobEnabled(): Boolean = isPurchased()

    fun isKswEnabled(): Boolean = isAdFree()

    // The banner flags (both on until set).
    fun isAllPriceEnabled(): Boolean = prefs.getBoolean("show_restore_a_banner", true)

    fun isHighFloorEnabled(): Boolean = prefs.getBoolean("show_restore_a_banner_high", true)

    /** The host's Remote Config values of these settings. */
    fun applyRemote(freeTimes: Int, reward: Boolean, rewardHigh: Boolean, banner: Boolean, bannerHigh: Boolean) = prefs.edit {
        putInt("restore_gen_free_times", freeTimes)
        putBoolean("show_restore_gen_o_reward", reward)
        putBoolean("show_restore_gen_o_reward_high", rewardHigh)
        putBoolean("show_restore_a_banner", banner)
        putBoolean("show_restore_a_banner_high", bannerHigh)
    }
}
