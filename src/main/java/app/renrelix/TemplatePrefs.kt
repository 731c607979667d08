/*
 * Stores template and banner settings in one private SharedPreferences file whose name is built
 * from the package name. Each key has a getter with a fixed default and a setter that writes
 * through apply(), which updates memory at once and saves to disk in the background. Each key
 * string is written out separately in its getter and its setter, so renaming a key means changing
 * both. Defaults are an empty string for text keys, 3 free generations, a counter of 0 and true
 * for every flag.
 */
package app.renrelix

import android.content.Context
import android.content.SharedPreferences

class TemplatePrefs(ctx: Context) {

    private val prefName = "${ctx.packageName}_beautify_template_pref"
    /**
     * Taking the application context means this object does not hold on to an Activity.
     */
    private val prefs = ctx.applicationContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    fun getMakeupTemplateStyle(): String {
        // getString is nullable in its signature, so the elvis operator keeps the result non-null.
        return prefs.getString("makeup_template_style", "") ?: ""
    }

    fun getRenreLixGenFreeTimes(): Int {
        // Returns 3 until a value has been written with setRenreLixGenFreeTimes.
        return prefs.getInt("beauty_template_gen_free_times", 3)
    }

    fun getPreCountGenTemplate(): Int {
        return prefs.getInt("pre_count_gen_template", 0)
    }

    fun getShowStyleABanner(): Boolean {
        return prefs.getBoolean("show_style_a_banner", true)
    }

    fun getShowStyleABannerHigh(): Boolean {
        return prefs.getBoolean("show_style_a_banner_high", true)
    }

    fun getShowRenreLixGenORewardHigh(): Boolean {
        return prefs.getBoolean("show_beauty_template_gen_o_reward_high", true)
    }

    fun getShowRenreLixGenOReward(): Boolean {
        return prefs.getBoolean("show_beauty_template_gen_o_reward", true)
    }

    /**
     * run returns the result of apply(), so every setter returns Unit.
     */
    fun setMakeupTemplateStyle(value: String) = prefs.edit().run {
        putString("makeup_template_style", value)
        apply()
    }

    /**
     * Stores any string as given; no date format is checked or enforced here.
     */
    fun setLastDay(value: String) = prefs.edit().run {
        putString("last_day", value)
        apply()
    }

    fun getLastDay(): String {
        return prefs.getString("last_day", "") ?: ""
    }

    fun setPreCountGenTemplate(value: Int) = prefs.edit().run {
        putInt("pre_count_gen_template", value)
        apply()
    }

    fun setShowStyleABannerHigh(value: Boolean) = prefs.edit().run {
        putBoolean("show_style_a_banner_high", value)
        apply()
    }

    fun setShowStyleABanner(value: Boolean) = prefs.edit().run {
        putBoolean("show_style_a_banner", value)
        apply()
    }

    fun setShowRenreLixGenORewardHigh(value: Boolean) = prefs.edit().run {
        putBoolean("show_beauty_template_gen_o_reward_high", value)
        apply()
    }

    fun setShowRenreLixGenOReward(value: Boolean) = prefs.edit().run {
        putBoolean("show_beauty_template_gen_o_reward", value)
        apply()
    }

    fun setRenreLixGenFreeTimes(value: Int) = prefs.edit().run {
        putInt("beauty_template_gen_free_times", value)
        apply()
    }

}
