package app.beauty2;

import com.elrino.artimindchatbox.R;

/**
 * Strings of the beauty modules, read from the app's R.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int adsRewardMessage = R.string.enhance_ads_reward_message;
    public static final int adsRewardPositive = R.string.enhance_ads_reward_positive;
    public static final int adsRewardTitle = R.string.enhance_ads_reward_title;
    public static final int defaultNegative = R.string.enhance_default_negative;
    public static final int detectObjectFailed = R.string.detect_object_failed;
    public static final int detectingObject = R.string.detecting_object;
    public static final int dialogServiceFailedBadge = R.string.dialog_service_failed_badge;
    public static final int dialogServiceFailedButton = R.string.dialog_service_failed_button;
    public static final int dialogServiceFailedRetry = R.string.dialog_service_failed_retry;
    public static final int dialogServiceFailedTitle = R.string.dialog_service_failed_title;
    public static final int dialogWatchAdsBadge = R.string.dialog_watch_ads_badge;
    public static final int dialogWatchAdsButton = R.string.dialog_watch_ads_button;
    public static final int dialogWatchAdsCancel = R.string.dialog_watch_ads_cancel;
    public static final int dialogWatchAdsTitle = R.string.dialog_watch_ads_title;
    public static final int generateFailed = R.string.generate_failed;
    public static final int generateFailedMessage = R.string.expand_failed;
    public static final int loadingMessage = R.string.expand_loading;
    public static final int noInternetConnection = R.string.no_internet_connection;
    public static final int removingObject = R.string.removing_object;
    public static final int reportSentMessage = R.string.report_thanks;
    public static final int reportSubmitted = R.string.report_submitted;
    public static final int serviceFailureMessage = R.string.enhance_service_failure_message;
    public static final int serviceFailureNegative = R.string.enhance_service_failure_negative;
    public static final int serviceFailurePositive = R.string.enhance_service_failure_positive;
    public static final int serviceFailureTitle = R.string.enhance_service_failure_title;
}
