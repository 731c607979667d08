/*
 * Wraps one private SharedPreferences file with typed properties for reward flags, failure and
 * free-generation counters, free-use allowances, a service key, styles text and a last-day string.
 * Each getter reads the stored value, or its default, on every access. Each setter writes at once
 * through edit, which applies asynchronously by default. No logic links the fields, so callers do
 * any counting or date checks.
 */
package clothes.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class ClothesPrefs(context: Context) {

    /**
     * The name is built from the application package name, so this file is separate from the
     * fitting_pref file even where both use the key service_api_key.
     */
    private val prefsName = context.applicationContext.packageName + "_clothes_pref"

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Flags default to true, so showing is assumed until a false is written.
     */
    var isShowPickphoto: Boolean
        get() = prefs.getBoolean("is_show_pickphoto", true)
        set(value) = prefs.edit { putBoolean("is_show_pickphoto", value) }

    var serviceApiKey: String
        get() = prefs.getString("service_api_key", "") ?: ""
        set(value) = prefs.edit { putString("service_api_key", value) }

    var stylesGen: String
        get() = prefs.getString("styles_gen", "") ?: ""
        set(value) = prefs.edit { putString("styles_gen", value) }

    var isShowOutfitGenRewardHigh: Boolean
        get() = prefs.getBoolean("show_outfit_gen_o_reward_high", true)
        set(value) = prefs.edit { putBoolean("show_outfit_gen_o_reward_high", value) }

    var isShowOutfitGenReward: Boolean
        get() = prefs.getBoolean("show_outfit_gen_o_reward", true)
        set(value) = prefs.edit { putBoolean("show_outfit_gen_o_reward", value) }

    var isShow442GenRewardHigh: Boolean
        get() = prefs.getBoolean("show_442_gen_o_reward_high", true)
        set(value) = prefs.edit { putBoolean("show_442_gen_o_reward_high", value) }

    var isShow442GenReward: Boolean
        get() = prefs.getBoolean("show_442_gen_o_reward", true)
        set(value) = prefs.edit { putBoolean("show_442_gen_o_reward", value) }

    /**
     * Failure and free-use counters start at 0 when unset, and callers must read, change and write
     * them back.
     */
    var countNumberHairGenFailure: Int
        get() = prefs.getInt("count_number_hair_gen_failure", 0)
        set(value) = prefs.edit { putInt("count_number_hair_gen_failure", value) }

    var countNumberOutfitGenFailure: Int
        get() = prefs.getInt("count_number_outfit_gen_failure", 0)
        set(value) = prefs.edit { putInt("count_number_outfit_gen_failure", value) }

    var countNumberGenOutfitFree: Int
        get() = prefs.getInt("count_number_gen_outfit_free", 0)
        set(value) = prefs.edit { putInt("count_number_gen_outfit_free", value) }

    var countNumberGenHairFree: Int
        get() = prefs.getInt("count_number_gen_hair_free", 0)
        set(value) = prefs.edit { putInt("count_number_gen_hair_free", value) }

    /**
     * Allowances default to 1 when unset, unlike the counters above.
     */
    var hairGenFreeTimes: Int
        get() = prefs.getInt("hair_gen_free_times", 1)
        set(value) = prefs.edit { putInt("hair_gen_free_times", value) }

    var outfitGenFreeTimes: Int
        get() = prefs.getInt("outfit_gen_free_times", 1)
        set(value) = prefs.edit { putInt("outfit_gen_free_times", value) }

    var lastDay: String
        get() = prefs.getString("last_day", "") ?: ""
        set(value) = prefs.edit { putString("last_day", value) }
}
