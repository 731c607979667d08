/*
 * Lists the photo-screen actions, each holding resource ids for its title, description, icon and
 * color. As a Serializable enum, a value can be stored in an Android Bundle or Intent extra.
 */
package app.photo

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable
import resources.Res

/**
 * colorRes defaults to Res.defaultColor; only Exit and ServerError pass their own color.
 */
enum class PhotoAction(
    @param:StringRes val titleRes: Int,
    @param:StringRes val descriptionRes: Int,
    @param:DrawableRes val iconRes: Int,
    @param:ColorRes val colorRes: Int = Res.defaultColor
) : Serializable {
    ChangePhoto(Res.changePhotoTitle, Res.changePhotoDescription, Res.changePhotoIcon),
    Exit(Res.exitTitle, Res.exitDescription, Res.exitIcon, Res.exitColor),
    DownloadNow(Res.downloadNowTitle, Res.downloadNowDescription, Res.downloadNowIcon),
    RemoveWatermark(Res.removeWatermarkTitle, Res.removeWatermarkDescription, Res.removeWatermarkIcon),
    GeneratePhoto(Res.generatePhotoTitle, Res.generatePhotoDescription, Res.generatePhotoIcon),
    ServerError(Res.serverErrorTitle, Res.serverErrorDescription, Res.serverErrorIcon, Res.serverErrorColor)
}
