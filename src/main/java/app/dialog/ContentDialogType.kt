/*
 * Enumerates the dialog variants. Each variant bundles string resource ids for the title, message
 * and both buttons, plus an optional drawable for the positive button. ContentDialogFragment
 * receives a variant through putSerializable and reads these fields in setupView.
 */
package app.dialog

import app.beauty2.DrawableRes
import app.beauty2.StringRes
import java.io.Serializable

/**
 * Four variants omit negativeRes and so show StringRes.defaultNegative: ChangePhoto, DownloadNow,
 * ConfirmBeauty and WatchAdsToGen. A null imageRes means the positive button shows no icon.
 */
enum class ContentDialogType (
    val titleRes: Int,
    val messageRes: Int,
    val positiveRes: Int,
    val negativeRes: Int = StringRes.defaultNegative,
    val imageRes: Int? = null
): Serializable{
    ChangePhoto(
        titleRes = StringRes.changePhotoTitle,
        messageRes = StringRes.changePhotoMessage,
        positiveRes = StringRes.changePhotoPositive
    ),
    /**
     * ContentDialogFragment falls back to this variant when its argument cannot be read.
     */
    Exit(
        titleRes = StringRes.exitTitle,
        messageRes = StringRes.exitMessage,
        positiveRes = StringRes.exitPositive,
        negativeRes = StringRes.exitNegative
    ),
    /**
     * DownloadNow and WatchAdsToGen are the only variants that put an icon on the positive button.
     */
    DownloadNow(
        titleRes = StringRes.downloadNowTitle,
        messageRes = StringRes.downloadNowMessage,
        positiveRes = StringRes.downloadNowPositive,
        imageRes = DrawableRes.positiveButtonIcon
    ),
    ConfirmBeauty(
        titleRes = StringRes.confirmBeautyTitle,
        messageRes = StringRes.confirmBeautyMessage,
        positiveRes = StringRes.confirmBeautyPositive
    ),
    ServerError(
        titleRes = StringRes.serverErrorTitle,
        messageRes = StringRes.serverErrorMessage,
        positiveRes = StringRes.serverErrorPositive,
        negativeRes = StringRes.serverErrorNegative
    ),
    /**
     * ApplyStyle borrows Exit's negative label rather than having one of its own.
     */
    ApplyStyle(
        titleRes = StringRes.applyStyleTitle,
        messageRes = StringRes.applyStyleMessage,
        positiveRes = StringRes.applyStylePositive,
        negativeRes = StringRes.exitNegative
    ),
    GotoSetting(
        titleRes = StringRes.gotoSettingTitle,
        messageRes = StringRes.gotoSettingMessage,
        positiveRes = StringRes.gotoSettingPositive,
        negativeRes = StringRes.gotoSettingNegative
    ),
    WatchAdsToGen(
        titleRes = StringRes.watchAdsToGenTitle,
        messageRes = StringRes.watchAdsToGenMessage,
        positiveRes = StringRes.watchAdsToGenPositive,
        imageRes = DrawableRes.positiveButtonIcon
    )
}
