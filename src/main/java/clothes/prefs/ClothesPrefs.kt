package clothes.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class ClothesPrefs(context: Context) {

    /**
     * The file name is derived from the package, e.g. "a.b" gives "a.b_clothes_pref", so renaming
     * the package starts from empty preferences.
     */
    private val prefsName = context.applicationContext.packageName + "_clothes_pref"

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Unset display flags default to true, so they are shown until something stores false.
     */
    fun isShowPickphoto(): Boolean = prefs.getBoolean("is_show_pickphoto", true)

    fun setShowPickphoto(value: Boolean) {
        // The androidx edit block applies asynchronously by default; a read right after still sees
        // the new value in memory.
        prefs.edit { putBoolean("is_show_pickphoto", value) }
    }

    /**
     * The elvis only satisfies the nullable return type of getString; an absent key already yields
     * the default.
     */
    fun getApiKey(): String = prefs.getString("service_api_key", "") ?: ""

    fun setApiKey(value: String) {
        prefs.edit { putString("service_api_key", value) }
    }

    fun getStylesGen(): String = prefs.getString("styles_gen", "") ?: ""

    fun setStylesGen(value: String) {
        prefs.edit { putString("styles_gen", value) }
    }

    fun isShowOutfitGenRewardHigh(): Boolean = prefs.getBoolean("show_outfit_gen_o_reward_high", true)

    fun setShowOutfitGenRewardHigh(value: Boolean) {
        prefs.edit { putBoolean("show_outfit_gen_o_reward_high", value) }
    }

    fun isShowOutfitGenReward(): Boolean = prefs.getBoolean("show_outfit_gen_o_reward", true)

    fun setShowOutfitGenReward(value: Boolean) {
        prefs.edit { putBoolean("show_outfit_gen_o_reward", value) }
    }

    fun isShow442GenRewardHigh(): Boolean = prefs.getBoolean("show_442_gen_o_reward_high", true)

    fun setShow442GenRewardHigh(value: Boolean) {
        prefs.edit { putBoolean("show_442_gen_o_reward_high", value) }
    }

    fun isShow442GenReward(): Boolean = prefs.getBoolean("show_442_gen_o_reward", true)

    fun setShow442GenReward(value: Boolean) {
        prefs.edit { putBoolean("show_442_gen_o_reward", value) }
    }

    /**
     * Failure and usage counters start at 0 when nothing is stored.
     */
    fun getCountNumberHairGenFailure(): Int = prefs.getInt("count_number_hair_gen_failure", 0)

    fun setCountNumberHairGenFailure(value: Int) {
        prefs.edit { putInt("count_number_hair_gen_failure", value) }
    }

    fun getCountNumberOutfitGenFailure(): Int = prefs.getInt("count_number_outfit_gen_failure", 0)

    fun setCountNumberOutfitGenFailure(value: Int) {
        prefs.edit { putInt("count_number_outfit_gen_failure", value) }
    }

    fun getCountNumberGenOutfitFree(): Int = prefs.getInt("count_number_gen_outfit_free", 0)

    fun setCountNumberGenOutfitFree(value: Int) {
        prefs.edit { putInt("count_number_gen_outfit_free", value) }
    }

    fun getCountNumberGenHairFree(): Int = prefs.getInt("count_number_gen_hair_free", 0)

    fun setCountNumberGenHairFree(value: Int) {
        prefs.edit { putInt("count_number_gen_hair_free", value) }
    }

    /**
     * Free-time allowances default to 1, granting one use before any value is stored.
     */
    fun getHairGenFreeTimes(): Int = prefs.getInt("hair_gen_free_times", 1)

    fun setHairGenFreeTimes(value: Int) {
        prefs.edit { putInt("hair_gen_free_times", value) }
    }

    fun getOutfitGenFreeTimes(): Int = prefs.getInt("outfit_gen_free_times", 1)

    fun setOutfitGenFreeTimes(value: Int) {
        prefs.edit { putInt("outfit_gen_free_times", value) }
    }

    fun getLastDay(): String = prefs.getString("last_day", "") ?: ""

    fun setLastDay(value: String) {
        prefs.edit { putString("last_day", value) }
    }
}
