/*
 * Stores beautify feature switches, free-use counters, ad flags and a few strings in one private
 * SharedPreferences file, each value under its own key. Each setter writes through core-ktx edit,
 * which applies asynchronously. Each getter returns a fixed default when its key is absent: true
 * for booleans, 1 for integers and an empty string for strings. Most accessors implement
 * NetworkMonitor; the ones without override can be reached only through the AppPreferences type.
 */
package app.prefs2

import app.storage.NetworkMonitor
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Lưu và đọc các cài đặt beautify trong SharedPreferences
 */
class AppPreferences(context: Context) : NetworkMonitor {

    /**
     * These strings are the names stored on disk, so changing one leaves earlier saved values
     * unread under the new key.
     */
    companion object {
        private const val KEY_SERVICE_API_KEY = "service_api_key"
        private const val KEY_BEAUTY_STYLE = "beauty_style"
        private const val KEY_BEAUTY_SKIN = "beautify_skin"
        private const val KEY_BEAUTY_GEN_FREE_TIMES = "beauty_gen_free_times"
        private const val KEY_BEAUTY_DOWN_FREE_TIMES = "beauty_down_free_times"
        private const val KEY_COUNT_BEAUTIFY_GEN_FREE_TIMES = "count_beautify_gen_free_times"

        private const val KEY_FAILED_TIMES = "failed_times"

        private const val KEY_BEAUTIFY_EYES = "beautify_eyes"
        private const val KEY_BEAUTIFY_SMILE = "beautify_smile"
        private const val KEY_BEAUTIFY_TEETH = "beautify_teeth"
        private const val KEY_BEAUTIFY_LIPS = "beautify_lips"
        private const val KEY_BEAUTIFY_VLINE = "beautify_vline"


        private const val KEY_SHOW_STYLE_A_BANNER_HIGH = "show_style_a_banner_high"
        private const val KEY_SHOW_STYLE_A_BANNER = "show_style_a_banner"
        private const val KEY_SHOW_BEAUTIFY_GEN_REWARD_HIGH = "show_beautify_gen_o_reward_high"
        private const val KEY_SHOW_BEAUTIFY_GEN_REWARD = "show_beautify_gen_o_reward"
        private const val KEY_SHOW_OPTION_DOWN_REWARD_HIGH = "show_option_down_o_reward_high"
        private const val KEY_SHOW_OPTION_DOWN_REWARD = "show_option_down_o_reward"
        private const val KEY_SHOW_OPTION_A_BANNER_HIGH = "show_option_a_banner_high"
        private const val KEY_SHOW_OPTION_A_BANNER = "show_option_a_banner"
        private const val KEY_LAST_DAY = "last_day"
        private const val KEY_COUNT_OPTION_DOWNLOADS_SUCCESS = "count_option_downloads_success"
    }

    /**
     * The name comes from the package name, so each app gets its own file; for package a.b it is
     * a.b_beautify_pref.
     */
    private val prefsName = "${context.applicationContext.packageName}_beautify_pref"

    /**
     * The file is opened once at construction and exposed publicly, so callers can also read or
     * write keys directly, bypassing the defaults below.
     */
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * edit applies the change in memory at once and writes it to disk in the background, so a
     * crash right after may lose it.
     */
    override fun setServiceApiKey(value: String) {
        prefs.edit { putString(KEY_SERVICE_API_KEY, value) }
    }

    override fun getServiceApiKey(): String {
        // The elvis guard turns a stored null into an empty string, so callers never see null; an
        // unset key also yields an empty string.
        return prefs.getString(KEY_SERVICE_API_KEY, "") ?: ""
    }

    /**
     * This value is stored under the beauty_style key.
     */
    override fun setRenviLio(value: String) {
        prefs.edit { putString(KEY_BEAUTY_STYLE, value) }
    }

    override fun getRenviLio(): String {
        return prefs.getString(KEY_BEAUTY_STYLE, "") ?: ""
    }

    override fun setBeautifySkin(value: Boolean) {
        prefs.edit { putBoolean(KEY_BEAUTY_SKIN, value) }
    }

    override fun isBeautifySkin(): Boolean {
        // An unset switch reads as true here and for the other beautify switches below, so each
        // starts enabled on a fresh install.
        return prefs.getBoolean(KEY_BEAUTY_SKIN, true)
    }

    override fun setBeautyGenFreeTimes(value: Int) {
        prefs.edit { putInt(KEY_BEAUTY_GEN_FREE_TIMES, value) }
    }

    override fun getBeautyGenFreeTimes(): Int {
        // A fresh install reads 1 free generation before any value is written.
        return prefs.getInt(KEY_BEAUTY_GEN_FREE_TIMES, 1)
    }

    override fun setBeautyDownFreeTimes(value: Int) {
        prefs.edit { putInt(KEY_BEAUTY_DOWN_FREE_TIMES, value) }
    }

    /**
     * This getter is not part of NetworkMonitor, unlike its setter, so only callers holding
     * AppPreferences can read this count.
     */
    fun getBeautyDownFreeTimes(): Int {
        return prefs.getInt(KEY_BEAUTY_DOWN_FREE_TIMES, 1)
    }

    override fun setCountBeautifyGenFreeTimes(value: Int) {
        prefs.edit { putInt(KEY_COUNT_BEAUTIFY_GEN_FREE_TIMES, value) }
    }

    override fun getCountBeautifyGenFreeTimes(): Int {
        // This also defaults to 1, so a counter that starts from this getter begins at 1 rather
        // than 0; a caller adding one to a fresh value stores 2.
        return prefs.getInt(KEY_COUNT_BEAUTIFY_GEN_FREE_TIMES, 1)
    }

    override fun setFailedTimes(value: Int) {
        prefs.edit { putInt(KEY_FAILED_TIMES, value) }
    }

    override fun getFailedTimes(): Int {
        // This returns 1 even before any failure has been recorded.
        return prefs.getInt(KEY_FAILED_TIMES, 1)
    }

    override fun setBeautifyEyes(value: Boolean) {
        prefs.edit { putBoolean(KEY_BEAUTIFY_EYES, value) }
    }

    override fun isBeautifyEyes(): Boolean {
        return prefs.getBoolean(KEY_BEAUTIFY_EYES, true)
    }

    override fun setBeautifySmile(value: Boolean) {
        prefs.edit { putBoolean(KEY_BEAUTIFY_SMILE, value) }
    }

    override fun isBeautifySmile(): Boolean {
        return prefs.getBoolean(KEY_BEAUTIFY_SMILE, true)
    }

    override fun setBeautifyTeeth(value: Boolean) {
        prefs.edit { putBoolean(KEY_BEAUTIFY_TEETH, value) }
    }

    override fun isBeautifyTeeth(): Boolean {
        return prefs.getBoolean(KEY_BEAUTIFY_TEETH, true)
    }

    override fun setBeautifyLips(value: Boolean) {
        prefs.edit { putBoolean(KEY_BEAUTIFY_LIPS, value) }
    }

    override fun isBeautifyLips(): Boolean {
        return prefs.getBoolean(KEY_BEAUTIFY_LIPS, true)
    }

    override fun setBeautifyVline(value: Boolean) {
        prefs.edit { putBoolean(KEY_BEAUTIFY_VLINE, value) }
    }

    override fun isBeautifyVline(): Boolean {
        return prefs.getBoolean(KEY_BEAUTIFY_VLINE, true)
    }

    override fun setShowStyleABannerHigh(value: Boolean) {
        prefs.edit { putBoolean(KEY_SHOW_STYLE_A_BANNER_HIGH, value) }
    }

    override fun isShowStyleABannerHigh(): Boolean {
        // Ad flags default to true, so each one reads as on until a setter stores false.
        return prefs.getBoolean(KEY_SHOW_STYLE_A_BANNER_HIGH, true)
    }

    override fun setShowStyleABanner(value: Boolean) {
        prefs.edit { putBoolean(KEY_SHOW_STYLE_A_BANNER, value) }
    }

    override fun isShowStyleABanner(): Boolean {
        return prefs.getBoolean(KEY_SHOW_STYLE_A_BANNER, true)
    }


    override fun setShowBeautifyGenRewardHigh(value: Boolean) {
        prefs.edit { putBoolean(KEY_SHOW_BEAUTIFY_GEN_REWARD_HIGH, value) }
    }

    override fun isShowBeautifyGenRewardHigh(): Boolean {
        return prefs.getBoolean(KEY_SHOW_BEAUTIFY_GEN_REWARD_HIGH, true)
    }

    override fun setShowBeautifyGenReward(value: Boolean) {
        prefs.edit { putBoolean(KEY_SHOW_BEAUTIFY_GEN_REWARD, value) }
    }

    override fun isShowBeautifyGenReward(): Boolean {
        return prefs.getBoolean(KEY_SHOW_BEAUTIFY_GEN_REWARD, true)
    }

    override fun setShowOptionDownRewardHigh(value: Boolean) {
        prefs.edit { putBoolean(KEY_SHOW_OPTION_DOWN_REWARD_HIGH, value) }
    }

    override fun isShowOptionDownRewardHigh(): Boolean {
        return prefs.getBoolean(KEY_SHOW_OPTION_DOWN_REWARD_HIGH, true)
    }

    override fun setShowOptionDownReward(value: Boolean) {
        prefs.edit { putBoolean(KEY_SHOW_OPTION_DOWN_REWARD, value) }
    }

    override fun isShowOptionDownReward(): Boolean {
        return prefs.getBoolean(KEY_SHOW_OPTION_DOWN_REWARD, true)
    }

    override fun setShowOptionABannerHigh(value: Boolean) {
        prefs.edit { putBoolean(KEY_SHOW_OPTION_A_BANNER_HIGH, value) }
    }

    /**
     * This getter and isShowOptionABanner below can be read only through AppPreferences, although
     * their setters are NetworkMonitor overrides.
     */
    fun isShowOptionABannerHigh(): Boolean {
        return prefs.getBoolean(KEY_SHOW_OPTION_A_BANNER_HIGH, true)
    }

    override fun setShowOptionABanner(value: Boolean) {
        prefs.edit { putBoolean(KEY_SHOW_OPTION_A_BANNER, value) }
    }

    fun isShowOptionABanner(): Boolean {
        return prefs.getBoolean(KEY_SHOW_OPTION_A_BANNER, true)
    }

    /**
     * The string is stored unchanged, with no format check, and an unset value reads back as
     * empty.
     */
    fun setLastDay(value: String) {
        prefs.edit { putString(KEY_LAST_DAY, value) }
    }

    fun getLastDay(): String {
        return prefs.getString(KEY_LAST_DAY, "") ?: ""
    }

    fun setCountOptionDownloadsSuccess(value: Int) {
        prefs.edit { putInt(KEY_COUNT_OPTION_DOWNLOADS_SUCCESS, value) }
    }

    /**
     * This defaults to 1 like the other counters, so an unset success count cannot be told apart
     * from one stored as 1.
     */
    fun getCountOptionDownloadsSuccess(): Int {
        return prefs.getInt(KEY_COUNT_OPTION_DOWNLOADS_SUCCESS, 1)
    }
}
