package app.builder

import app.beauty2.DrawableRes
import app.beauty3.BeautyIconsV2

/** Builds the beautify screens' icons: the oval and main buttons, close, the "edited" badge and home. */
class IconsBuilder {
    fun build() = BeautyIconsV2(
        DrawableRes.beautyButtonOval, DrawableRes.beautyButtonMain, DrawableRes.beautyClose, DrawableRes.beautyEdited,
        DrawableRes.beautyHome,
    )
}
