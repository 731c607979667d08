/*
 * Gives the beauty modules string ids from the app's R under names of their own. The beautify
 * block is laid out as per-dialog sets of Title, Message, Positive and sometimes Negative
 * (applyStyle, changePhoto, confirmBeauty, downloadNow, exit, gotoSetting, serverError,
 * watchAdsToGen), followed by the tool labels. Only the exit, gotoSetting and serverError sets
 * have a Negative id. The later blocks serve the fitting, enhance, hub, share, expand and
 * remove-object screens. Each value is an id to resolve with getString.
 */
package app.beauty2;

import com.elrino.artimindchatbox.R;

/**
 * Strings of the beauty modules, read from the app's R.
 */
public final class StringRes {
    /**
     * Private, so no instance is ever made and the class remains a static id table.
     */
    private StringRes() {
    }

    // The beautify screens.
    public static final int applyStyleMessage = R.string.beauty_apply_style_message;
    /**
     * The apply-style set has a title, a message and a positive label but no negative id. A dialog
     * built from it must get its negative text from somewhere else.
     */
    public static final int applyStylePositive = R.string.beauty_apply_style_positive;
    public static final int applyStyleTitle = R.string.beauty_apply_style_title;
    /**
     * beautyLoading is a string id here. RawRes has a field with the same name that holds a raw
     * resource id, so keep the class name when referring to either one.
     */
    public static final int beautyLoading = R.string.beauty_loading;
    public static final int changePhotoMessage = R.string.beauty_change_photo_message;
    public static final int changePhotoPositive = R.string.beauty_change_photo_positive;
    public static final int changePhotoTitle = R.string.beauty_change_photo_title;
    public static final int confirmBeautyMessage = R.string.beauty_confirm_beauty_message;
    public static final int confirmBeautyPositive = R.string.beauty_confirm_beauty_positive;
    public static final int confirmBeautyTitle = R.string.beauty_confirm_beauty_title;
    public static final int downloadNowMessage = R.string.beauty_download_now_message;
    public static final int downloadNowPositive = R.string.beauty_download_now_positive;
    public static final int downloadNowTitle = R.string.beauty_download_now_title;
    public static final int exitMessage = R.string.beauty_exit_message;
    public static final int exitNegative = R.string.beauty_exit_negative;
    public static final int exitPositive = R.string.beauty_exit_positive;
    public static final int exitTitle = R.string.beauty_exit_title;
    /**
     * The tool labels eyes, lips, skin, smile, teeth and vLine have the same field names as the
     * tool icons in DrawableRes.
     */
    public static final int eyes = R.string.beauty_tool_eyes;
    public static final int gotoSettingMessage = R.string.beauty_goto_setting_message;
    public static final int gotoSettingNegative = R.string.beauty_goto_setting_negative;
    public static final int gotoSettingPositive = R.string.beauty_goto_setting_positive;
    public static final int gotoSettingTitle = R.string.beauty_goto_setting_title;
    public static final int lips = R.string.beauty_tool_lips;
    public static final int reportMessage = R.string.beauty_report_message;
    /**
     * The server-error set is complete: message, negative, positive and title.
     */
    public static final int serverErrorMessage = R.string.beauty_server_error_message;
    public static final int serverErrorNegative = R.string.beauty_server_error_negative;
    public static final int serverErrorPositive = R.string.beauty_server_error_positive;
    public static final int serverErrorTitle = R.string.beauty_server_error_title;
    public static final int skin = R.string.beauty_tool_skin;
    public static final int smile = R.string.beauty_tool_smile;
    public static final int teeth = R.string.beauty_tool_teeth;
    public static final int vLine = R.string.beauty_tool_v_line;
    public static final int watchAdsToGenMessage = R.string.beauty_watch_ads_to_gen_message;
    public static final int watchAdsToGenPositive = R.string.beauty_watch_ads_to_gen_positive;
    public static final int watchAdsToGenTitle = R.string.beauty_watch_ads_to_gen_title;

    // The fitting screens.
    public static final int vsl_txt_reward_message = R.string.vsl_txt_reward_message;
    /**
     * These fitting-screen strings reuse their resource names unchanged as field names.
     */
    public static final int toast_watermark_removed = R.string.toast_watermark_removed;
    public static final int txt_saved_successfully = R.string.txt_saved_successfully;

    /**
     * From here on the fields are mostly in alphabetical order, with a few share aliases at the
     * end.
     */
    public static final int adsRewardMessage = R.string.enhance_ads_reward_message;
    public static final int adsRewardPositive = R.string.enhance_ads_reward_positive;
    public static final int adsRewardTitle = R.string.enhance_ads_reward_title;
    public static final int ai_enhance = R.string.hub_ai_enhance;
    public static final int ai_expand = R.string.hub_ai_expand;
    public static final int ai_fitting = R.string.hub_ai_fitting;
    public static final int ai_remove = R.string.hub_ai_remove;
    /**
     * appNotInstalled and shareUnavailable resolve to the same string id.
     */
    public static final int appNotInstalled = R.string.share_app_not_installed;
    public static final int beautify = R.string.hub_beautify;
    public static final int defaultNegative = R.string.enhance_default_negative;
    public static final int detectObjectFailed = R.string.detect_object_failed;
    public static final int detectingObject = R.string.detecting_object;
    /**
     * dialogNegativeButton is the hub's not-now label. defaultNegative above comes from the
     * enhance strings.
     */
    public static final int dialogNegativeButton = R.string.hub_dialog_not_now;
    public static final int dialogServiceFailedBadge = R.string.dialog_service_failed_badge;
    public static final int dialogServiceFailedButton = R.string.dialog_service_failed_button;
    /**
     * The service-failed dialog group has badge, button, retry and title texts. It is separate
     * from the enhance serviceFailure set further down.
     */
    public static final int dialogServiceFailedRetry = R.string.dialog_service_failed_retry;
    public static final int dialogServiceFailedTitle = R.string.dialog_service_failed_title;
    public static final int dialogWatchAdsBadge = R.string.dialog_watch_ads_badge;
    public static final int dialogWatchAdsButton = R.string.dialog_watch_ads_button;
    public static final int dialogWatchAdsCancel = R.string.dialog_watch_ads_cancel;
    public static final int dialogWatchAdsTitle = R.string.dialog_watch_ads_title;
    public static final int facebookNotInstalled = R.string.share_facebook_not_installed;
    public static final int generateFailed = R.string.generate_failed;
    /**
     * generateFailed and generateFailedMessage are different strings. The second is the expand
     * failure text, just as loadingMessage reads the expand loading text.
     */
    public static final int generateFailedMessage = R.string.expand_failed;
    public static final int hairstyle = R.string.hub_hairstyle;
    public static final int loadingMessage = R.string.expand_loading;
    public static final int makeup = R.string.hub_makeup;
    public static final int noInternetConnection = R.string.no_internet_connection;
    public static final int outfit = R.string.hub_outfit;
    public static final int removingObject = R.string.removing_object;
    public static final int reportSentMessage = R.string.report_thanks;
    public static final int reportSubmitted = R.string.report_submitted;
    public static final int restore = R.string.hub_restore;
    public static final int rewardDialogMessage = R.string.hub_reward_dialog_message;
    public static final int rewardDialogTitle = R.string.hub_reward_dialog_title;
    /**
     * This is a complete Title, Message, Positive and Negative set for the enhance service-failure
     * dialog.
     */
    public static final int serviceFailureMessage = R.string.enhance_service_failure_message;
    public static final int serviceFailureNegative = R.string.enhance_service_failure_negative;
    public static final int serviceFailurePositive = R.string.enhance_service_failure_positive;
    public static final int serviceFailureTitle = R.string.enhance_service_failure_title;
    public static final int share = R.string.hub_share;
    public static final int shareButtonText = R.string.share_edit_more;
    public static final int shareDescription = R.string.share_description;
    /**
     * shareNotSupported and contentNotShareable resolve to one string, so rewording it changes the
     * text shown under both names.
     */
    public static final int shareNotSupported = R.string.share_not_supported;
    public static final int contentNotShareable = R.string.share_not_supported;
    public static final int shareUnavailable = R.string.share_app_not_installed;
    public static final int shareTitle = R.string.share_title;
}
