/*
 * Gathers string constants in one object, several of which the functions in Utils read as Firebase
 * Remote Config keys for getBoolean flags. Remote Config matches keys by exact string, so the
 * value, not the Kotlin name, decides which parameter is read.
 */
package com.elrino.artimindchatbox.utils

object Constants {
    const val ADJUST_TOKEN = "YOUR_ADJUST_APP_TOKEN"
    const val ad_open = "ad_open"
    const val inter_2_splash = "inter_2_splash"
    const val banner_home = "banner_home"
    /**
     * Read by isShowInterSplash, and getBoolean yields false when Remote Config holds no value for
     * this key.
     */
    const val inter_splash = "inter_splash"
    /**
     * Values are matched character for character, so the spelling here and in native_languague_2
     * must stay as it is for the same key to be found.
     */
    const val native_oboarding = "native_oboarding"
    const val native_language = "native_language"
    const val native_languague_2 = "native_languague_2"
    const val native_onboard = "native_onboard"
    const val native_onb_2 = "native_onb_2"
    const val native_select_2 = "native_select_2"
    const val native_style_2floor = "native_style_2floor"
    const val native_style = "native_style"
    const val native_style_size = "native_style_size"
    const val native_allstyle = "native_allstyle"
    const val native_crop = "native_crop"
    const val native_crop_size = "native_crop_size"
    const val native_home = "native_home"
    const val native_select = "native_select"
    const val native_loading = "native_loading"
    const val native_select_image = "native_select_image"
    /**
     * Unlike most entries here, the uppercase name differs from the lowercase value it holds.
     */
    const val NATIVE_STYLE_HOME = "native_style_home"
    const val upper_native_style = "upper_native_style"
    const val inter_result = "inter_result"
    const val reward_result = "reward_result"
    const val reward_create = "reward_create"
    const val native_loading_done = "native_loading_done"
    const val native_save_done = "native_save_done"
    const val banner_style = "banner_style"
    const val popup_loading = "popup_loading"
    const val inline_banner_home = "inline_banner_home"
    const val banner_all_style = "banner_all_style"
    const val banner_collap_allstyle = "banner_collap_allstyle"
    const val inter_more = "inter_more"
    const val inter_next = "inter_next"
    const val inter_more_style = "inter_more_style"
    const val banner_collap_generate = "banner_collap_generate"
    const val banner_collap_home = "banner_collap_home"
    const val native_select_size = "native_select_size"
    const val banner_collab_result = "banner_collab_result"
    const val inter_gen  ="inter_gen"
    const val inter_choosestyle  ="inter_choosestyle"
    /**
     * From here to IS_SHOW_REWARD_REMOVE the names differ from their values; for example,
     * EXIT_RATING_IMPRESSIONS holds rate_out_app, so search by value when tracing where a key is
     * read.
     */
    const val IS_SHOW_NATIVE_BACK = "native_back"
    const val IS_SHOW_NATIVE_EXIT_HOME = "native_exit_home"
    const val EXIT_RATING_IMPRESSIONS = "rate_out_app"
    const val IS_SHOW_REWARD_REMOVE = "reward_remove_wm"
    const val SAMETIME = "sametime"
    const val OLD = "old"
    const val ALTERNATE = "alternate"
    const val POPUP_SUB_HOME = "popup_sub_home"
    const val inter_trending = "inter_trending"
    const val LINK_STORE = "https://play.google.com/store/apps/details?id=com.createaiart.aigenerator.draw.photo&hl=en_IE"
}
