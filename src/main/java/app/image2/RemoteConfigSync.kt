/*
 * Copies a fixed set of Firebase Remote Config values into the app's local stores in one pass.
 * Every key is first read into one map whose values are Boolean, String or Int, depending on the
 * getter used, so no store is touched until all reads have finished. The values are then written
 * through casts into BasePrefers, LanguageReader and SessionManager in a set order. Each write
 * depends on the key string matching between the map and the cast, and on the cast type matching
 * the getter used for that key.
 */
package app.image2

import com.elrino.artimindchatbox.ArtimindChatBoxApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ads5.LanguageReader
import app.ads5.SessionManager
import com.elrino.artimindchatbox.utils.BasePrefers

/**
 * Holds no state of its own: each call re-reads every key and overwrites the stored values, so a
 * repeat call repeats the same writes with the values the config holds at that time.
 */
object RemoteConfigSync {
    /**
     * Reads every key first, then writes the values to BasePrefers, LanguageReader and SessionManager
     * in a fixed order.
     */
    fun syncRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // Missing keys do not throw here, because the Remote Config getters return their default
        // values. The getLong reads are narrowed with toInt, which keeps only the low 32 bits, so
        // 4294967297 becomes 1.
        val adCaches = hashMapOf(
            "inter_splash" to remoteConfig.getBoolean("inter_splash"),
            "ad_open" to remoteConfig.getBoolean("ad_open"),
            "native_language" to remoteConfig.getBoolean("native_language"),
            "native_onboard" to remoteConfig.getBoolean("native_onboard"),
            "reward_create" to remoteConfig.getBoolean("reward_create"),
            "reward_result" to remoteConfig.getBoolean("reward_result"),
            "native_save_done" to remoteConfig.getBoolean("native_save_done"),
            "native_style" to remoteConfig.getBoolean("native_style"),
            "banner_style" to remoteConfig.getBoolean("banner_style"),
            "inter_choosestyle" to remoteConfig.getBoolean("inter_choosestyle"),
            "inter_gen" to remoteConfig.getBoolean("inter_gen"),
            "inter_more" to remoteConfig.getBoolean("inter_more"),
            "inter_result" to remoteConfig.getBoolean("inter_result"),
            "inter_more_style" to remoteConfig.getBoolean("inter_more_style"),
            "native_oboarding" to remoteConfig.getBoolean("native_oboarding"),
            "native_onb_2" to remoteConfig.getString("native_onb_2"),
            "native_allstyle" to remoteConfig.getBoolean("native_allstyle"),
            "native_crop" to remoteConfig.getBoolean("native_crop"),
            "native_select" to remoteConfig.getBoolean("native_select"),
            "native_home" to remoteConfig.getBoolean("native_home"),
            "native_loading_done" to remoteConfig.getBoolean("native_loading_done"),
            "inline_banner_home" to remoteConfig.getBoolean("inline_banner_home"),
            "native_style_size" to remoteConfig.getString("native_style_size"),
            "inter_2_splash" to remoteConfig.getString("inter_2_splash"),
            "native_select_size" to remoteConfig.getString("native_select_size"),
            "native_crop_size" to remoteConfig.getString("native_crop_size"),
            "upper_native_style" to remoteConfig.getBoolean("upper_native_style"),
            "banner_collap_home" to remoteConfig.getBoolean("banner_collap_home"),
            "native_languague_2" to remoteConfig.getString("native_languague_2"),
            "native_select_2" to remoteConfig.getString("native_select_2"),
            "native_style_2floor" to remoteConfig.getString("native_style_2floor"),
            "banner_collap_allstyle" to remoteConfig.getBoolean("banner_collap_allstyle"),
            "native_loading" to remoteConfig.getBoolean("native_loading"),
            "popup_loading" to remoteConfig.getBoolean("popup_loading"),
            "native_select_image" to remoteConfig.getBoolean("native_select_image"),
            "banner_collap_generate" to remoteConfig.getBoolean("banner_collap_generate"),
            "rate_out_app" to (remoteConfig.getString("rate_out_app")),
            "popup_sub_home" to remoteConfig.getBoolean("popup_sub_home"),
            "sub_style" to remoteConfig.getString("sub_style"),
            "native_back" to remoteConfig.getBoolean("native_back"),
            "native_exit_home" to remoteConfig.getBoolean("native_exit_home"),
            "native_style_home" to remoteConfig.getBoolean("native_style_home"),
            "reward_remove_wm" to remoteConfig.getBoolean("reward_remove_wm"),
            "banner_home" to remoteConfig.getBoolean("banner_home"),
            "banner_all_style" to remoteConfig.getBoolean("banner_all_style"),
            "banner_collab_result" to remoteConfig.getBoolean("banner_collab_result"),
            "inter_next" to remoteConfig.getBoolean("inter_next"),
            "inter_trending" to remoteConfig.getBoolean("inter_trending"),
            "reminder" to remoteConfig.getBoolean("reminder"),
            "notification" to remoteConfig.getBoolean("notification"),
            "reminder_dismiss" to remoteConfig.getBoolean("reminder_dismiss"),
            "pop_up_sub_sale_off" to remoteConfig.getString("pop_up_sub_sale_off"),
            "update_app" to remoteConfig.getString("update_app"),
            "optional_update_times_show" to remoteConfig.getLong("optional_update_times_show").toInt(),
            "ai_gen_free_times" to remoteConfig.getLong("ai_gen_free_times").toInt(),
            "show_412_gen_o_reward_high" to remoteConfig.getBoolean("show_412_gen_o_reward_high"),
            "show_412_gen_o_reward" to remoteConfig.getBoolean("show_412_gen_o_reward"),
            "show_beauty_slp_a_native" to remoteConfig.getBoolean("show_beauty_slp_a_native"),
            "show_beauty_slp_a_native_high" to remoteConfig.getBoolean("show_beauty_slp_a_native_high"),
            "failed_times" to remoteConfig.getLong("failed_times").toInt(),
        )

        // Each cast must match the getter used for the same key above. A key spelled differently
        // in the two places looks up null and the cast throws, which stops the writes that follow
        // while keeping the ones already made.
        BasePrefers.prefsInstance.apply {
            isShowInterSplash = adCaches["inter_splash"] as Boolean
            isShowAdOpen = adCaches["ad_open"] as Boolean
            isShowNativeLanguage = adCaches["native_language"] as Boolean
            isShowNativeOnboard = adCaches["native_onboard"] as Boolean
            isShowRewardCreate = adCaches["reward_create"] as Boolean
            isShowRewardResult = adCaches["reward_result"] as Boolean
            isShowNativeSaveDone = adCaches["native_save_done"] as Boolean
            isShowNativeStyle = adCaches["native_style"] as Boolean
            isShowBannerStyle = adCaches["banner_style"] as Boolean
            isShowInterChoosesStyle = adCaches["inter_choosestyle"] as Boolean
            isShowInterGen = adCaches["inter_gen"] as Boolean
            isShowInterMore = adCaches["inter_more"] as Boolean
            isShowInterResult = adCaches["inter_result"] as Boolean
            isShowInterMoreStyle = adCaches["inter_more_style"] as Boolean
            isShowNativeOb = adCaches["native_oboarding"] as Boolean
            // This key was read with getString, so the property receives a String despite its
            // prefix.
            isShowNativeOnb2 = adCaches["native_onb_2"] as String
            isShowNativeAllStyle = adCaches["native_allstyle"] as Boolean
            isShowNativeCrop = adCaches["native_crop"] as Boolean
            isShowNativeSelect = adCaches["native_select"] as Boolean
            isShowNativeHome = adCaches["native_home"] as Boolean
            isShowNativeLoadingDone = adCaches["native_loading_done"] as Boolean
            isShowInlineBannerHome = adCaches["inline_banner_home"] as Boolean
                // The entries from here to nativeStyle2Floor are String values passed through
                // unchanged, with no parsing or checking in this method.
                nativeStyleSize = adCaches["native_style_size"] as String
            inter2FloorSplash = adCaches["inter_2_splash"] as String
            nativeSelectSize = adCaches["native_select_size"] as String
            nativeCropSize = adCaches["native_crop_size"] as String
            upperNativeStyle = adCaches["upper_native_style"] as Boolean
            isShowBannerCollapHome = adCaches["banner_collap_home"] as Boolean
            nativeLanguague2Floor = adCaches["native_languague_2"] as String
            nativeSelect2Floor = adCaches["native_select_2"] as String
            nativeStyle2Floor = adCaches["native_style_2floor"] as String
            // Properties are tied to keys by this mapping and not by name: banner_collap_allstyle
            // lands in bannerCollab2.
            bannerCollab2 = adCaches["banner_collap_allstyle"] as Boolean
            isShowNativeLoading = adCaches["native_loading"] as Boolean
            isShowNativePopupLoading = adCaches["popup_loading"] as Boolean
            isShowBannerCollapGenerate = adCaches["banner_collap_generate"] as Boolean
            isShowNativeSelectImage = adCaches["native_select_image"] as Boolean

            // The rate_out_app value is stored as its raw String in exitRatingImpressions, so any
            // number in it stays text here.
            exitRatingImpressions = adCaches["rate_out_app"] as String
            isShowPopupSubHome = adCaches["popup_sub_home"] as Boolean
            subStyles = adCaches["sub_style"] as String
            isShowNativeBack = adCaches["native_back"] as Boolean
            isShowNativeExitHome = adCaches["native_exit_home"] as Boolean
            isShowNativeStyleHome = adCaches["native_style_home"] as Boolean
            isShowRewardRemove = adCaches["reward_remove_wm"] as Boolean
            isShowBannerHome = adCaches["banner_home"] as Boolean
            isShowBannerAllStyle = adCaches["banner_all_style"] as Boolean
            isShowBannerCollabResult = adCaches["banner_collab_result"] as Boolean
            isShowInterNext = adCaches["inter_next"] as Boolean
            isShowInterTrending = adCaches["inter_trending"] as Boolean
            isEnableReminder = adCaches["reminder"] as Boolean
            isEnableNotification = adCaches["notification"] as Boolean
            isReminderDismiss = adCaches["reminder_dismiss"] as Boolean
        }

        // A new LanguageReader is built on the application context for each call here and below,
        // so no instance is kept between writes.
        LanguageReader(ArtimindChatBoxApplication.appContext).setPopUpSubSaleOff(adCaches["pop_up_sub_sale_off"] as String)

        // This second block runs on the same BasePrefers instance, and only after the
        // LanguageReader write above has returned.
        BasePrefers.prefsInstance.apply {
            updateApp = adCaches["update_app"] as String
            // This Int was narrowed from the Long that was read, so values beyond the Int range
            // arrive wrapped rather than clamped.
            optionalUpdateTimesShow = adCaches["optional_update_times_show"] as Int
        }
        // Receives the Int from ai_gen_free_times. The setter name and the key differ, so search
        // by key when tracing this value.
        LanguageReader(ArtimindChatBoxApplication.appContext).setWelleVexFreeTimes(adCaches["ai_gen_free_times"] as Int)
        LanguageReader(ArtimindChatBoxApplication.appContext).setShow412GenORewardHigh(adCaches["show_412_gen_o_reward_high"] as Boolean)
        // Like the two calls above, this one runs on a fresh LanguageReader, so a throw in any of
        // the three setters skips those after it.
        LanguageReader(ArtimindChatBoxApplication.appContext).setShow412GenOReward(adCaches["show_412_gen_o_reward"] as Boolean)

        // Both flags go to the shared SessionManager.instance rather than to BasePrefers.
        SessionManager.instance.apply {
            setShowBeautySlpANative(adCaches["show_beauty_slp_a_native"] as Boolean)
            setShowBeautySlpANativeHigh(adCaches["show_beauty_slp_a_native_high"] as Boolean)
        }

        // Written last, so if any earlier cast or setter throws, failedTimes keeps its previously
        // stored value.
        BasePrefers.prefsInstance.failedTimes = adCaches["failed_times"] as Int
    }
}
