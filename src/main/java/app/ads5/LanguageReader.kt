package app.ads5

import android.content.Context

/**
 * The language the user picked for the app ("LanguageAppCode" in the app's preferences), if any.
 */
class LanguageReader(context: Context) {
    /** The remote values the splash's sync keeps here: the sale-off plan, the AI art free tries, its reward ads (high floor, all-price). */
    fun setPopUpSubSaleOff(plan: String) = prefs.edit().putString("pop_up_sub_sale_off", plan).apply()

    fun setWelleVexFreeTimes(times: Int) = prefs.edit().putInt("ai_gen_free_times", times).apply()

    fun setShow412GenORewardHigh(show: Boolean) = prefs.edit().putBoolean("show_412_gen_o_reward_high", show).apply()

    fun setShow412GenOReward(show: Boolean) = prefs.edit().putBoolean("show_412_gen_o_reward", show).apply()

    private val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun readLanguage(): String? = prefs.getString("LanguageAppCode", null)

    fun saveLocale(locale: String) = prefs.edit().putString("LanguageAppCode", locale).apply()

    /** Reads the picked language as a screen starts (the style picker). */
    fun initialize(): String? = readLanguage()

    /** Whether the app shows in English: the picked language, else the device's. */
    fun isEnglish(): Boolean = (readLanguage() ?: java.util.Locale.getDefault().language).startsWith("en")

    /** When the sale-off window of the purchase dialog started (an ISO instant), if it has. */
    fun read(): String? = prefs.getString("sale_off_start", null)

    fun write(start: String) = prefs.edit().putString("sale_off_start", start).apply()

    /** The sale-off plan the remote "pop_up_sub_sale_off" names (e.g. "30_weekly"), if any. */
    fun getSaleOffPlan(): String? = prefs.getString("pop_up_sub_sale_off", null)
}
