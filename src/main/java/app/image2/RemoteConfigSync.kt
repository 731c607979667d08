package app.image2

import com.elrino.artimindchatbox.ArtimindChatBoxApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ads5.LanguageReader
import app.ads5.SessionManager

object RemoteConfigSync {
    /**
     * Reads every key first, then writes the values to AppRoot, LanguageReader and SessionManager
     * in a fixed order.
     */
    fun syncRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // The values mix Boolean, String and Int, so the map holds Any. Each later cast must match
        // the getter used for its key here.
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

        // A key missing from the map, or stored with another type, makes its cast throw, and any
        // setters after it then do not run.
        AppRoot.getInstance().apply {
            setInterSplash(adCaches["inter_splash"] as Boolean)
            setAdOpen(adCaches["ad_open"] as Boolean)
            setNativeLanguage(adCaches["native_language"] as Boolean)
            setNativeOnboard(adCaches["native_onboard"] as Boolean)
            setRewardCreate(adCaches["reward_create"] as Boolean)
            setRewardResult(adCaches["reward_result"] as Boolean)
            setNativeSaveDone(adCaches["native_save_done"] as Boolean)
            setNativeStyle(adCaches["native_style"] as Boolean)
            setBannerStyle(adCaches["banner_style"] as Boolean)
            setInterChoosestyle(adCaches["inter_choosestyle"] as Boolean)
            setInterGen(adCaches["inter_gen"] as Boolean)
            setInterMore(adCaches["inter_more"] as Boolean)
            setInterResult(adCaches["inter_result"] as Boolean)
            setInterMoreStyle(adCaches["inter_more_style"] as Boolean)
            setNativeOboarding(adCaches["native_oboarding"] as Boolean)
            setNativeOnb2(adCaches["native_onb_2"] as String)
            setNativeAllstyle(adCaches["native_allstyle"] as Boolean)
            setNativeCrop(adCaches["native_crop"] as Boolean)
            setNativeSelect(adCaches["native_select"] as Boolean)
            setNativeHome(adCaches["native_home"] as Boolean)
            setNativeLoadingDone(adCaches["native_loading_done"] as Boolean)
            setInlineBannerHome(adCaches["inline_banner_home"] as Boolean)
            // This value is set through a property, not a setter like its neighbours.
            nativeStyleSize = adCaches["native_style_size"] as String
            setInter2Splash(adCaches["inter_2_splash"] as String)
            setNativeSelectSize(adCaches["native_select_size"] as String)
            setNativeCropSize(adCaches["native_crop_size"] as String)
            setUpperNativeStyle(adCaches["upper_native_style"] as Boolean)
            setBannerCollapHome(adCaches["banner_collap_home"] as Boolean)
            setNativeLanguague2(adCaches["native_languague_2"] as String)
            setNativeSelect2(adCaches["native_select_2"] as String)
            setNativeStyle2floor(adCaches["native_style_2floor"] as String)
            setBannerCollapAllstyle(adCaches["banner_collap_allstyle"] as Boolean)
            setNativeLoading(adCaches["native_loading"] as Boolean)
            setPopupLoading(adCaches["popup_loading"] as Boolean)
            setBannerCollapGenerate(adCaches["banner_collap_generate"] as Boolean)
            setNativeSelectImage(adCaches["native_select_image"] as Boolean)

            setRateOutApp(adCaches["rate_out_app"] as String)
            setPopupSubHome(adCaches["popup_sub_home"] as Boolean)
            setSubStyle(adCaches["sub_style"] as String)
            setNativeBack(adCaches["native_back"] as Boolean)
            setNativeExitHome(adCaches["native_exit_home"] as Boolean)
            setNativeStyleHome(adCaches["native_style_home"] as Boolean)
            setRewardRemoveWm(adCaches["reward_remove_wm"] as Boolean)
            setBannerHome(adCaches["banner_home"] as Boolean)
            setBannerAllStyle(adCaches["banner_all_style"] as Boolean)
            setBannerCollabResult(adCaches["banner_collab_result"] as Boolean)
            setInterNext(adCaches["inter_next"] as Boolean)
            setInterTrending(adCaches["inter_trending"] as Boolean)
            setReminder(adCaches["reminder"] as Boolean)
            setNotification(adCaches["notification"] as Boolean)
            setReminderDismiss(adCaches["reminder_dismiss"] as Boolean)
        }

        // A new LanguageReader is built from the application context for each write.
        LanguageReader(ArtimindChatBoxApplication.appContext).setPopUpSubSaleOff(adCaches["pop_up_sub_sale_off"] as String)

        AppRoot.getInstance().apply {
            setUpdateApp(adCaches["update_app"] as String)
            // getLong is narrowed with toInt, so values outside the Int range wrap. For example,
            // 4294967297 becomes 1.
            setOptionalUpdateTimesShow(adCaches["optional_update_times_show"] as Int)
        }
        // Same Long-to-Int narrowing as optional_update_times_show.
        LanguageReader(ArtimindChatBoxApplication.appContext).setWelleVexFreeTimes(adCaches["ai_gen_free_times"] as Int)
        LanguageReader(ArtimindChatBoxApplication.appContext).setShow412GenORewardHigh(adCaches["show_412_gen_o_reward_high"] as Boolean)
        LanguageReader(ArtimindChatBoxApplication.appContext).setShow412GenOReward(adCaches["show_412_gen_o_reward"] as Boolean)

        // Only these two flags go to SessionManager.
        SessionManager.getInstance().apply {
            setShowBeautySlpANative(adCaches["show_beauty_slp_a_native"] as Boolean)
            setShowBeautySlpANativeHigh(adCaches["show_beauty_slp_a_native_high"] as Boolean)
        }

        // failed_times is narrowed from Long like the other Int values and is written last.
        AppRoot.getInstance().setFailedTimes(adCaches["failed_times"] as Int)
    }
}
