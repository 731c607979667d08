/*
 * Constant strings sent as tracking event values, grouped by screen, source and outcome, plus a
 * lookup from subscription product ID to plan name.
 */
package com.main.coreai.tracking

object TrackingValue {
    const val no = "No"
    const val yes = "Yes"
    const val monthly = "Monthly"
    const val weekly = "Weekly"
    /**
     * Private, so callers get "Yearly" only through subIdToNamePackageSub.
     */
    private const val yearly = "Yearly"

    const val sub_save_done = "sub_save_done"
    const val sub_result = "sub_result"
    const val sub_src = "sub_src"
    const val all_style_screen_btn_next = "all_style_screen_btn_next"
    const val empty_value = "EMPTY"

    // fail | success
    const val fail = "fail"
    const val success = "success"
    /**
     * Case and wording differ from fail/success, so matching one pair will not match the other.
     */
    const val failed = "Failed"
    const val successful = "Successful"

    const val crop_image = "crop_image"
    const val generation_screen_btn_generate = "generation_screen_btn_generate"

    //home screen icon sub click
    const val home = "home"
    const val popup = "popup"

    const val home_screen_icon_sub = "home_screen_icon_sub"
    const val generate_result_screen_icon_sub = "generate_result_screen_icon_sub"
    const val generate_result_screen_icon_sub_done = "generate_result_screen_icon_sub_done"
    const val popup_home = "popup_home"
    const val popup_sub_btn_start = "popup_sub_btn_start"

    const val setting_screen_banner_sub = "setting_screen_banner_sub"
    const val home_screen_style_vip = "home_screen_style_vip"

    //reminder noti
    const val from_reminder = "reminder"
    const val from_notification = "notification"
    const val none = "none"

    //home screen banner sub
    const val home_screen_banner = "home_screen_banner"
    const val banner_home = "banner_home"
    const val first_open_popup = "first_open_popup"

    //pregen popup
    const val pregen_popup_get_premium = "pregen_popup_get_premium"

    /**
     * Only three exact IDs are matched, and any other ID maps to "Weekly";
     * "artrix.vip.monthly.v121" gives "Monthly".
     */
    fun subIdToNamePackageSub(subId: String): String {
        return when (subId) {
            "artrix.vip.weekly.v121" -> weekly
            "artrix.vip.monthly.v121" -> monthly
            "artrix.vip.yearly.v121" -> yearly
            else -> weekly
        }
    }
}
