/*
 * Exposes typed properties over one SharedPreferences file for language, prompt history, rating
 * state, a free-generation counter and a first-banner flag. Each setter writes with apply(), so
 * the disk write is queued while later reads in the process see the value at once.
 */
package com.main.coreai.utils

import android.content.Context
import android.content.SharedPreferences

class SharePreferenceUtils(context: Context) {

    companion object {
        private const val RATE_IN_APP = "rate_in_app"
        private const val RATE_SAVE = "rate_save"
        private const val RATE_EXIT = "rate_exit"
        private const val COUNT_GEN_FREE = "count_gen_free"
        private const val IS_FIRST_COLLAPSE_BANNER = "is_first_collapse_banner"
    }

    private val prefs: SharedPreferences
    private val historyPromt = "historyPromt"

    init {
        // Every property below except the language getter and setter pair reads this "ELRINO_AI"
        // file.
        prefs = context.getSharedPreferences("ELRINO_AI", Context.MODE_PRIVATE)
    }

    /**
     * Stored under the key "DATA_NEWS" and reads "en" when nothing has been written.
     */
    var language: String?
        get() = prefs.getString("DATA_NEWS", "en")
        set(keywordSearch) {
            prefs.edit().putString("DATA_NEWS", keywordSearch).apply()
        }
    var showHistoryPromt: String?
        get() = prefs.getString(historyPromt, "")
        set(showHistoryPromt) {
            prefs.edit().putString(historyPromt, showHistoryPromt).apply()
        }

    /**
     * Writes to a separate "data" file under "LANGUAGE", so it never changes the language
     * property; mode 0 equals MODE_PRIVATE, and the Context parameter keeps its JVM signature
     * apart from the property's setter.
     */
    fun setLanguage(context: Context,language: String?) {
        context.getSharedPreferences("data",0).edit().putString("LANGUAGE", language).apply()
    }

    /**
     * Returns an empty string until setLanguage has stored a value in "data".
     */
    fun getLanguage(context: Context): String? {
        return context.getSharedPreferences("data",0).getString(
            "LANGUAGE", "")
    }

    var isRated: Boolean
        get() = prefs.getBoolean(RATE_IN_APP, false)
        set(isRated) {
            prefs.edit().putBoolean(RATE_IN_APP, isRated).apply()
        }

    var rateExit: Int
        get() = prefs.getInt(RATE_EXIT, 0)
        set(rate) {
            prefs.edit().putInt(RATE_EXIT, rate).apply()
        }

    /**
     * Reads 1 before any write.
     */
    var countGenFree: Int
        get() = prefs.getInt(COUNT_GEN_FREE, 1)
        set(countGen) {
            prefs.edit().putInt(COUNT_GEN_FREE, countGen).apply()
        }

    /**
     * Stays true until a caller stores false.
     */
    var isFirstCollapseBanner : Boolean
        get() = prefs.getBoolean(IS_FIRST_COLLAPSE_BANNER,true)
        set(isFirst) {
            prefs.edit().putBoolean(IS_FIRST_COLLAPSE_BANNER, isFirst).apply()
        }
}
