/*
 * Stores fitting-feature settings in the fitting_pref SharedPreferences file behind the
 * FittingPreferences interface. These cover free-use allowances, generation and failure counters,
 * reward and native-ad flags, tutorial and language settings, and a service key. The file is
 * opened lazily on first access, and every write goes through edit, which applies asynchronously
 * by default. recordFittingGeneration is the one method that does more than a single read or
 * write: it bumps the generation count and stamps the current time.
 */
package fitting.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import fittingdata.FittingPreferences

internal class FittingPrefs(context: Context) : FittingPreferences {

    /**
     * Renames the JVM getter generated for this private delegated property, whose default name
     * getPrefs would clash with the private getPrefs() method below.
     */
    @get:JvmName("lazyPrefs")
    private val prefs: SharedPreferences by lazy {
        // Uses the given context as passed, not its applicationContext, and the file is opened
        // only when a method first touches prefs.
        openFittingPrefs(context)
    }

    override fun getLastDayUsingApp(): String {
        return prefs.getString(KET_LAST_DAY_USING_APP, "")?:""
    }

    override fun setLastDayUsingApp(value: String) {
        prefs.edit { putString(KET_LAST_DAY_USING_APP, value) }
    }

    override fun getFittingGenFreeTimes(): Int {
        // An unset allowance reads as 1 free generation.
        return prefs.getInt(FITTING_GEN_FREE_TIMES, 1)
    }

    override fun setFittingGenFreeTimes(value: Int) {
        prefs.edit { putInt(FITTING_GEN_FREE_TIMES, value) }
    }

    override fun setKeyCurrentTimeGenFitting(currentTime: Int) {
        prefs.edit { putInt(KEY_CURRENT_TIME_GEN_FITTING, currentTime) }
    }

    override fun getKeyCurrentTimeGenFitting(): Int {
        return prefs.getInt(KEY_CURRENT_TIME_GEN_FITTING, 0)
    }

    override fun setShowFittingGenReward(value: Boolean) {
        prefs.edit { putBoolean(SHOW_FITTING_GEN_O_REWARD, value) }
    }

    override fun setShowFittingGenRewardHigh(value: Boolean) {
        prefs.edit { putBoolean(SHOW_FITTING_GEN_O_REWARD_HIGH, value) }
    }

    override fun isShowFittingGenReward(): Boolean {
        // Both reward flags read true until false is stored, and the native-ad flags below have
        // setters only in this class.
        return prefs.getBoolean(SHOW_FITTING_GEN_O_REWARD, true)
    }

    override fun isShowFittingGenRewardHigh(): Boolean {
        return prefs.getBoolean(SHOW_FITTING_GEN_O_REWARD_HIGH, true)
    }

    override fun setShowFittingSlpANativeHigh(value: Boolean) {
        prefs.edit { putBoolean(SHOW_FITTING_SLP_A_NATIVE_HIGH, value) }
    }

    override fun setShowFittingSlpANative(value: Boolean) {
        prefs.edit { putBoolean(SHOW_FITTING_SLP_A_NATIVE, value) }
    }

    override fun getCountTimeGenFailValue(): Int {
        return prefs.getInt(KEY_COUNT_TIME_GEN_FAIL, 0)
    }

    override fun setCountTimeGenFail(value: Int) {
        prefs.edit { putInt(KEY_COUNT_TIME_GEN_FAIL, value) }
    }

    override fun isShowTutorial(): Boolean {
        // Unlike the ad flags, the tutorial flag defaults to false.
        return prefs.getBoolean(KEY_SHOW_TUTORIAL, false)
    }

    override fun setShowTutorial(showTUtorial: Boolean) {
        prefs.edit { putBoolean(KEY_SHOW_TUTORIAL, showTUtorial) }
    }

    override fun getLanguageCode(): String {
        // Falls back to en both when the key is missing and when a null string comes back.
        return prefs.getString(KEY_LANGUAGE_CODE, "en") ?: "en"
    }

    override fun setLanguageCode(value: String) {
        prefs.edit { putString(KEY_LANGUAGE_CODE, value) }
    }

    override fun setServiceApiKey(value: String) {
        prefs.edit { putString(SERVICE_API_KEY, value) }
    }

    override fun getApiKey(): String {
        return prefs.getString(SERVICE_API_KEY, "")?: ""
    }

    /**
     * Reads FITTING_GENERATION_TIME and writes it plus one (for example, 2 becomes 3), then stores
     * the current epoch milliseconds. These are two separate edits, and this counter is distinct
     * from KEY_CURRENT_TIME_GEN_FITTING.
     */
    override fun recordFittingGeneration() {
        val currentTime = getFittingGenerationTime()
        setFittingGenerationTime(currentTime + 1)
        setLastTimeGenFitting(System.currentTimeMillis())
    }

    override fun setMaxFreeTimeCount(value: Int) {
        setMaxFittingGenerationFreeTime(value)
    }

    /**
     * This class writes the maximum but never reads it back.
     */
    private fun setMaxFittingGenerationFreeTime(value: Int) {
        getPrefs().edit { putInt(MAX_FITTING_GENERATION_FREE_TIME, value) }
    }

    override fun getFittingGenerationTime(): Int {
        return getPrefs().getInt(FITTING_GENERATION_TIME, 0)
    }

    override fun setFittingGenerationTime(value: Int) {
        getPrefs().edit { putInt(FITTING_GENERATION_TIME, value) }
    }

    /**
     * Kept as epoch milliseconds in a Long, and no getter here reads it.
     */
    private fun setLastTimeGenFitting(value: Long) {
        getPrefs().edit { putLong(LAST_TIME_GEN_FITTING, value) }
    }

    private fun getPrefs(): SharedPreferences {
        return prefs
    }

    companion object {

        private const val MAX_FITTING_GENERATION_FREE_TIME = "max_fitting_generation_free_time"
        private const val FITTING_GENERATION_TIME = "fitting_generation_time"
        private const val LAST_TIME_GEN_FITTING = "last_time_gen_fitting"
        private const val FITTING_GEN_FREE_TIMES = "fitting_gen_free_times"
        private const val KEY_CURRENT_TIME_GEN_FITTING = "KEY_CURRENT_TIME_GEN_FITTING"
        private const val SHOW_FITTING_GEN_O_REWARD = "show_fitting_gen_o_reward"
        private const val SHOW_FITTING_GEN_O_REWARD_HIGH = "show_fitting_gen_o_reward_high"
        private const val SHOW_FITTING_SLP_A_NATIVE = "show_fitting_slp_a_native"
        private const val SHOW_FITTING_SLP_A_NATIVE_HIGH = "show_fitting_slp_a_native_high"
        private const val KEY_COUNT_TIME_GEN_FAIL = "count_time_gen_fail"
        private const val KET_LAST_DAY_USING_APP = "KET_LAST_DAY_USING_APP"
        private const val KEY_SHOW_TUTORIAL = "KEY_SHOW_TUTORIAL"
        private const val KEY_LANGUAGE_CODE = "KEY_LANGUAGE_CODE"
        private const val SERVICE_API_KEY = "service_api_key"

        private fun openFittingPrefs(context: Context): SharedPreferences {
            return context.getSharedPreferences(
                "fitting_pref",
                Context.MODE_PRIVATE
            )
        }
    }
}
