/*
 * Keeps the app's settings in the default SharedPreferences and exposes them as one process-wide
 * object of typed properties, most of them switches for where ads and prompts appear. Each
 * property reads its own key and falls back to a fixed default while that key has never been
 * written, so a fresh install runs on the defaults. Each setter goes through an editor and
 * apply(), which updates the in-memory values at once and saves to disk in the background. The
 * companion holds the single instance: initPrefs must run once with a Context before prefsInstance
 * or getInstance is read, or they throw.
 */
package com.elrino.artimindchatbox.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.main.coreai.BuildConfig
import com.main.coreai.ext.getStringValue
import com.main.coreai.utils.Constants

/**
 * The constructor uses the context only to fetch the preferences and keeps no field for it, so all
 * state lives in mPrefs.
 */
class BasePrefers(context: Context) {

    /**
     * Key names for the properties below. Renaming one leaves the old value stored under the old
     * name, and the property then reads its default until something writes it again.
     */
    private val prefsShowInterSplash: String = "prefsShowInterSplash"
    private val prefersIsShowAdOpen: String = "prefersIsShowAdOpen"
    private val prefersIsShowNativeLanguage: String = "prefersIsShowNativeLanguage"
    private val prefersIsShowNativeOnboard: String = "prefersIsShowNativeOnboard"
    private val prefersIsShowRewardCreate: String = "prefersIsShowRewardCreate"
    private val prefersIsShowRewardResult: String = "prefersIsShowRewardResult"
    private val prefersIsShowNativeSaveDone: String = "prefersIsShowNativeSaveDone"
    private val prefersNativeLoading: String = "prefersNativeLoading"
    private val prefersIsShowNativeStyle: String = "prefersIsShowNativeStyle"
    private val prefersIsShowBannerStyle: String = "prefersIsShowBannerStyle"
    private val prefersIsShowInterStyle: String = "prefersIsShowInterStyle"
    private val prefersIsShowInterGen: String = "prefersIsShowInterGen"
    private val prefersIsShowInterMore: String = "prefersIsShowInterMore"
    private val prefersIsShowInterResult: String = "prefersIsShowInterResult"
    private val prefersIsShowInterMoreStyle: String = "prefersIsShowInterMoreStyle"
    private val prefersIsShowNativeOb: String = "prefersIsShowNativeOb"
    private val prefersIsShowNativeAllStyle: String = "prefersIsShowNativeAllStyle"
    private val prefersIsShowNativeCrop: String = "prefersIsShowNativeCrop"
    private val prefersIsShowNativeSelect: String = "prefersIsShowNativeSelect"
    private val prefersIsShowNativeHome: String = "prefersIsShowNativeHome"
    private val prefersIsShowNativeLoadingDone: String = "prefersIsShowNativeLoadingDone"
    private val prefersIsShowInLineBannerHome: String = "prefersIsShowInLineBannerHome"

    /**
     * This group mixes string keys and boolean keys. Each key must keep being read with the same
     * typed getter it was written with, because SharedPreferences throws ClassCastException when,
     * for example, getBoolean finds a stored String.
     */
    private val prefersNativeStyleSize = "prefersNativeStyleSize"
    private val prefersInter2FloorSplash = "prefersInter2FloorSplash"
    private val prefersNativeSelectSize = "prefersNativeSelectSize"
    private val prefersNativeCropSize = "prefersNativeCropSize"
    private val prefersUpperNativeStyle = "prefersUpperNativeStyle"
    private val prefersBannerCollapHome = "prefersBannerCollapHome"
    private val prefersNativeLanguague2Floor = "prefersNativeLanguague2Floor"
    private val prefersNativeSelect2Floor = "prefersNativeSelect2Floor"
    private val prefersNativeStyle2Floor = "prefersNativeStyle2Floor"
    private val prefersBannerCollab2 = "prefersBannerCollab2"
    private val prefersIsShowNativeOnb2: String = "prefersIsShowNativeOnb2"
    private val prefersIsShowNativePopupLoading = "prefersIsShowNativePopupLoading"
    private val prefersIsShowNativeSelectImage = "prefersIsShowNativeSelectImage"
    private val prefersIsShowBannerCollapGenerate  = "prefersIsShowBannerCollapGenerate"
    private val prefersIsShowStyleHome  = "prefersIsShowStyleHome"
    /**
     * This is the context's default preferences file, which other code using the same call also
     * reads and writes, so the keys here must not collide with theirs.
     */
    private val mPrefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Like nearly every flag here, it defaults to true, so the placement is on until something
     * writes false.
     */
    var isShowInterSplash: Boolean
        get() {
            // The default applies only while the key is absent; once false has been stored, it
            // stays false across launches.
            return mPrefs.getBoolean(prefsShowInterSplash, true)
        }
        set(value) {
            // edit() opens a new editor on each set, and nothing changes until apply(). apply()
            // neither blocks nor reports a failed disk write, unlike commit().
            val editor = mPrefs.edit()
            editor.putBoolean(prefsShowInterSplash, value)
            editor.apply()
        }

    /** Ids of the styles the user has generated with; the daily notifications leave them out. */
    var successGeneratedStyle: Set<String>?
        get() = mPrefs.getStringSet("success_generated_style", null)
        set(value) = mPrefs.edit().putStringSet("success_generated_style", value).apply()

    /** The AI art reward ads as the remote sync keeps them: the high-floor unit first, the all-price one as its backup. */
    fun isPrimaryRewardEnabled() = mPrefs.getBoolean("show_412_gen_o_reward_high", true)

    /**
     * Defaults to true like the primary one, so both reward units count as enabled before any
     * remote value has been stored.
     */
    fun isBackupRewardEnabled() = mPrefs.getBoolean("show_412_gen_o_reward", true)

    /** The save screens' TikTok share button; Twitter's shows in its place when it is off. */
    fun isTikTokShareEnabled() = mPrefs.getBoolean("enable_share_tiktok", true)

    /**
     * Delegates to isTikTokShareEnabled and so reads the same key and default, which means the two
     * names can never disagree.
     */
    fun isTiktokEnabled() = isTikTokShareEnabled()

    var isShowAdOpen: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowAdOpen, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowAdOpen, value)
            editor.apply()
        }

    var isShowNativeLanguage: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowNativeLanguage, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowNativeLanguage, value)
            editor.apply()
        }

    /**
     * This key is separate from prefersIsShowNativeOb and the string prefersIsShowNativeOnb2, so
     * the three values are stored and changed independently.
     */
    var isShowNativeOnboard: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowNativeOnboard, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowNativeOnboard, value)
            editor.apply()
        }

    var isShowRewardCreate: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowRewardCreate, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowRewardCreate, value)
            editor.apply()
        }

    var isShowRewardResult: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowRewardResult, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowRewardResult, value)
            editor.apply()
        }

    /**
     * The key constant here is prefersNativeLoading, not a name matching the property, so search
     * by the constant when tracing this value.
     */
    var isShowNativeLoading: Boolean
        get() {
            return mPrefs.getBoolean(prefersNativeLoading, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersNativeLoading, value)
            editor.apply()
        }

    var isShowNativeSaveDone: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowNativeSaveDone, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowNativeSaveDone, value)
            editor.apply()
        }

    var isShowNativeStyle: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowNativeStyle, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowNativeStyle, value)
            editor.apply()
        }

    var isShowBannerStyle: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowBannerStyle, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowBannerStyle, value)
            editor.apply()
        }
    /**
     * The property name and its key differ: it stores under "prefersIsShowInterStyle".
     */
    var isShowInterChoosesStyle: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowInterStyle, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowInterStyle, value)
            editor.apply()
        }

    var isShowInterGen: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowInterGen, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowInterGen, value)
            editor.apply()
        }

    var isShowInterMore: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowInterMore, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowInterMore, value)
            editor.apply()
        }

    var isShowInterResult: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowInterResult, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowInterResult, value)
            editor.apply()
        }

    var isShowInterMoreStyle: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowInterMoreStyle, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowInterMoreStyle, value)
            editor.apply()
        }

    /** The old onboarding's form of [isShowNativeOb] (JVM name apart from the property's getter). */
    @JvmName("showNativeOb")
    fun isShowNativeOb(): Boolean = isShowNativeOb

    var isShowNativeOb: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowNativeOb, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowNativeOb, value)
            editor.apply()
        }

    /**
     * Despite the isShow prefix, this holds a String whose default is "sametime", the same default
     * as the 2Floor settings. Setting null removes the key, so the next read returns "sametime"
     * again.
     */
    var isShowNativeOnb2: String?
        get() {
            return mPrefs.getString(prefersIsShowNativeOnb2, "sametime")
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putString(prefersIsShowNativeOnb2, value)
            editor.apply()
        }

    var isShowNativeAllStyle: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowNativeAllStyle, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowNativeAllStyle, value)
            editor.apply()
        }

    var isShowNativeCrop: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowNativeCrop, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowNativeCrop, value)
            editor.apply()
        }

    var isShowNativeSelect: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowNativeSelect, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowNativeSelect, value)
            editor.apply()
        }

    var isShowNativeHome: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowNativeHome, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowNativeHome, value)
            editor.apply()
        }

    var isShowNativeLoadingDone: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowNativeLoadingDone, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowNativeLoadingDone, value)
            editor.apply()
        }

    var isShowInlineBannerHome: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowInLineBannerHome, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowInLineBannerHome, value)
            editor.apply()
        }

    /**
     * The size settings are free strings with no check on the value. They default to "M" here, "L"
     * for select and "S" for crop, and whatever is written is returned unchanged.
     */
    var nativeStyleSize: String?
        get() {
            return mPrefs.getString(prefersNativeStyleSize, "M")
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putString(prefersNativeStyleSize, value)
            editor.apply()
        }

    /**
     * A string mode rather than a flag. It reads "sametime" until another value is written.
     */
    var inter2FloorSplash: String?
        get() {
            return mPrefs.getString(prefersInter2FloorSplash, "sametime")
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putString(prefersInter2FloorSplash, value)
            editor.apply()
        }
    var nativeSelectSize: String?
        get() {
            return mPrefs.getString(prefersNativeSelectSize, "L")
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putString(prefersNativeSelectSize, value)
            editor.apply()
        }

    var nativeCropSize: String?
        get() {
            return mPrefs.getString(prefersNativeCropSize, "S")
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putString(prefersNativeCropSize, value)
            editor.apply()
        }

    /**
     * A boolean default to true, stored under its own key apart from isShowNativeStyle.
     */
    var upperNativeStyle: Boolean
        get() {
            return mPrefs.getBoolean(prefersUpperNativeStyle, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersUpperNativeStyle, value)
            editor.apply()
        }

    var isShowBannerCollapHome: Boolean
        get() {
            return mPrefs.getBoolean(prefersBannerCollapHome, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersBannerCollapHome, value)
            editor.apply()
        }

    /**
     * Each of these three floor settings defaults to "sametime", and each can be changed without
     * affecting the others.
     */
    var nativeLanguague2Floor: String?
        get() {
            return mPrefs.getString(prefersNativeLanguague2Floor, "sametime")
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putString(prefersNativeLanguague2Floor, value)
            editor.apply()
        }
    var nativeSelect2Floor: String?
        get() {
            return mPrefs.getString(prefersNativeSelect2Floor, "sametime")
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putString(prefersNativeSelect2Floor, value)
            editor.apply()
        }
    var nativeStyle2Floor: String?
        get() {
            return mPrefs.getString(prefersNativeStyle2Floor, "sametime")
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putString(prefersNativeStyle2Floor, value)
            editor.apply()
        }

    /**
     * This is the only boolean in the class whose default is false, so this banner stays off until
     * true is written.
     */
    var bannerCollab2: Boolean
        get() {
            return mPrefs.getBoolean(prefersBannerCollab2, false)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersBannerCollab2, value)
            editor.apply()
        }

    var isShowNativePopupLoading: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowNativePopupLoading, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowNativePopupLoading, value)
            editor.apply()
        }

    var isShowNativeSelectImage: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowNativeSelectImage, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowNativeSelectImage, value)
            editor.apply()
        }

    var isShowBannerCollapGenerate: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowBannerCollapGenerate, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowBannerCollapGenerate, value)
            editor.apply()
        }

    /**
     * Stored and returned as one comma-separated string, "1,3,5,8,10" by default. This class does
     * not split or validate it; callers parse the numbers.
     */
    var exitRatingImpressions: String?
        get() {
            return mPrefs.getString("rate_out_app", "1,3,5,8,10")
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putString("rate_out_app", value)
            editor.apply()
        }

    /**
     * From here on, keys are written as literals in both the getter and the setter, so renaming
     * one means changing both strings together or reads and writes will drift apart.
     */
    var isShowPopupSubHome: Boolean
        get() {
            return mPrefs.getBoolean("popup_sub_home", true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean("popup_sub_home", value)
            editor.apply()
        }

    var subStyles: String?
        get() {
            // The default is chosen on every read from the isDev flag of the com.main.coreai
            // BuildConfig, so dev and release builds fall back to different style lists while
            // nothing has been stored.
            return mPrefs.getString("sub_style", if (BuildConfig.isDev) Constants.defaultTestSubStyles.getStringValue() else Constants.defaultSubStyles.getStringValue())
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putString("sub_style", value)
            editor.apply()
        }

    var isShowNativeBack: Boolean
        get() {
            return mPrefs.getBoolean("native_back", true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean("native_back", value)
            editor.apply()
        }

    var isShowNativeExitHome: Boolean
        get() {
            return mPrefs.getBoolean("native_exit_home", true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean("native_exit_home", value)
            editor.apply()
        }

    /**
     * The key constant is prefersIsShowStyleHome, which does not follow the property name.
     */
    var isShowNativeStyleHome: Boolean
        get() {
            return mPrefs.getBoolean(prefersIsShowStyleHome, true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean(prefersIsShowStyleHome, value)
            editor.apply()
        }

    var isShowRewardRemove: Boolean
        get() {
            return mPrefs.getBoolean("reward_remove_wm", true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean("reward_remove_wm", value)
            editor.apply()
        }

    var isShowBannerAllStyle: Boolean
        get() {
            return mPrefs.getBoolean("banner_all_style", true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean("banner_all_style", value)
            editor.apply()
        }

    var isShowBannerHome: Boolean
        get() {
            return mPrefs.getBoolean("banner_home", true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean("banner_home", value)
            editor.apply()
        }

    var isShowBannerCollabResult: Boolean
        get() {
            return mPrefs.getBoolean("banner_collab_result", true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean("banner_collab_result", value)
            editor.apply()
        }

    var isShowInterNext: Boolean
        get() {
            return mPrefs.getBoolean("inter_next", true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean("inter_next", value)
            editor.apply()
        }

    var isShowInterTrending: Boolean
        get() {
            return mPrefs.getBoolean("inter_trending", true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean("inter_trending", value)
            editor.apply()
        }

    /** The in-app update prompt the remote "update_app" names: off, optional or forced. */
    var updateApp: String
        get() {
            // getString is typed as nullable, so the elvis repeats the same default to give
            // callers a non-null String.
            return mPrefs.getString("update_app", "off_pop_up_update") ?: "off_pop_up_update"
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putString("update_app", value)
            editor.apply()
        }

    /**
     * Defaults to 1. Because this is read with getInt, writing the key as any other type makes the
     * read throw.
     */
    var optionalUpdateTimesShow: Int
        get() {
            return mPrefs.getInt("optional_update_times_show", 1)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putInt("optional_update_times_show", value)
            editor.apply()
        }

    /** The daily lockscreen reminder ("reminder"). */
    var isEnableReminder: Boolean
        get() {
            // Defaults to true, so a new install gets the reminder until false is stored; the
            // notification flag below behaves the same way under its own key.
            return mPrefs.getBoolean("reminder", true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean("reminder", value)
            editor.apply()
        }

    /** The daily style notification ("notification"). */
    var isEnableNotification: Boolean
        get() {
            return mPrefs.getBoolean("notification", true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean("notification", value)
            editor.apply()
        }

    /**
     * Also true by default. It is independent of isEnableReminder, so turning one off leaves the
     * other's stored value as it is.
     */
    var isReminderDismiss: Boolean
        get() {
            return mPrefs.getBoolean("reminder_dismiss", true)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putBoolean("reminder_dismiss", value)
            editor.apply()
        }

    /** The remote "failed_times". */
    var failedTimes: Int
        get() {
            // Defaults to 3 while unset, and it is stored as an Int, so the same type rule as
            // optionalUpdateTimesShow applies.
            return mPrefs.getInt("failed_times", 3)
        }
        set(value) {
            val editor = mPrefs.edit()
            editor.putInt("failed_times", value)
            editor.apply()
        }

    companion object {
        @Volatile
        private var instance: BasePrefers? = null

        /**
         * If instance is already set, it is returned without locking. Otherwise the call locks on
         * the companion, builds a BasePrefers from the given context, stores it and returns it.
         */
        fun initPrefs(context: Context): BasePrefers {
            return instance ?: synchronized(this) {
                BasePrefers(context).also { instance = it }
            }
        }

        /**
         * Reading this before initPrefs has run throws IllegalStateException rather than returning
         * null, so initialization order matters at startup.
         */
        val prefsInstance: BasePrefers
            get() = instance ?: throw IllegalStateException("GoPreferences not initialized!")

        @JvmStatic
        fun getInstance(): BasePrefers = prefsInstance

        /** The old onboarding's form of [prefsInstance] (JVM name apart from the property's getter). */
        @JvmName("requirePrefsInstance")
        fun getPrefsInstance(): BasePrefers = prefsInstance
    }

}
