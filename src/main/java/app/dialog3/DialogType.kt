package app.dialog3

import app.beauty2.StringRes

/**
 * The texts of ContentDialogFragment: a badge, a title, the main button (price) and the text
 * button (subtitle).
 */
enum class DialogType(
    private val badge: Int,
    private val title: Int,
    private val price: Int,
    private val subtitle: Int,
) {
    WatchAds(StringRes.dialogWatchAdsBadge, StringRes.dialogWatchAdsTitle, StringRes.dialogWatchAdsButton, StringRes.dialogWatchAdsCancel),
    ServiceFailed(StringRes.dialogServiceFailedBadge, StringRes.dialogServiceFailedTitle, StringRes.dialogServiceFailedButton, StringRes.dialogServiceFailedRetry);

    fun badge() = badge

    fun title() = title

    fun price() = price

    fun subtitle() = subtitle
}
