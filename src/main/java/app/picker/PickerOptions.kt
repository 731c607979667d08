/*
 * Each class holds mutable picker settings that start at the defaults set in its fields and can be
 * changed by its setters, and its build() copies the current values into one picker config object
 * (IconConfig, PickerColors or FontConfig). Setters must run before build() to take effect. A
 * setter called twice keeps the last value, and each build() reflects only the values set before
 * it.
 */
package app.picker

import android.graphics.Color
import photopicker.config.FontConfig
import photopicker.config.IconConfig
import photopicker.config.PickerColors
import res.DrawableIds
import res.FontIds

/**
 * The picker's icons, as PickerConfigBuilder.icons sets them; unset ones keep the picker's own drawables.
 */
class UiOptions {
    private var back = DrawableIds.ic_back
    private var camera = DrawableIds.ic_camera
    private var check = DrawableIds.ic_check
    private var close = DrawableIds.ic_close
    private var done = DrawableIds.ic_done
    private var delete = DrawableIds.ic_delete

    fun setIconBack(id: Int) { back = id }
    fun setCameraIcon(id: Int) { camera = id }
    fun setCheckIcon(id: Int) { check = id }
    fun setCloseIcon(id: Int) { close = id }
    fun setDoneIcon(id: Int) { done = id }
    fun setDeleteIcon(id: Int) { delete = id }

    /**
     * The arguments are passed by position, so their order here must match IconConfig's parameter
     * order.
     */
    fun build() = IconConfig(back, camera, check, close, done, delete)
}

/**
 * The picker's colours, as PickerConfigBuilder.colors sets them: background, overlay (the sample label's
 * background), text and accent; the dialogs' colours follow text and accent.
 */
class FileOptions {
    private var background = Color.WHITE
    /**
     * The overlay defaults to black at alpha 128 of 255, about half opaque.
     */
    private var overlay = Color.argb(128, 0, 0, 0)
    private var text = Color.BLACK
    private var accent = Color.rgb(0x6C, 0x3B, 0xF5)

    fun setBackgroundColor(color: Int) { background = color }
    fun setOverlayColor(color: Int) { overlay = color }
    fun setTextColor(color: Int) { text = color }
    fun setAccentColor(color: Int) { accent = color }

    /**
     * Accent also colours the dialog's negative text and the add-photo icon, and text also colours
     * the dialog title and the add-photo label. The secondary text, the inactive next text and
     * both light-gray backgrounds are fixed and have no setter.
     */
    fun build() = PickerColors(
        primary = accent, background = background, textPrimary = text, textSecondary = Color.GRAY,
        backgroundTextDemo = overlay, bgNegativeDialog = Color.LTGRAY, textTitleDialog = text,
        textNegativeDialog = accent, tintIconAddPhoto = accent, backgroundAddPhoto = Color.LTGRAY,
        textNextUnActive = Color.GRAY, textAddPhoto = text,
    )
}

/**
 * The picker's fonts, as PickerConfigBuilder.typography sets them.
 */
class CameraOptions {
    private var title = FontIds.title
    private var subtitle = FontIds.subtitle
    private var body = FontIds.body
    private var caption = FontIds.caption

    fun setTitleFont(id: Int) { title = id }
    fun setSubtitleFont(id: Int) { subtitle = id }
    fun setBodyFont(id: Int) { body = id }
    fun setCaptionFont(id: Int) { caption = id }

    /**
     * The arguments are passed by position in the order title, subtitle, body, caption, which must
     * match FontConfig's parameter order.
     */
    fun build() = FontConfig(title, subtitle, body, caption)
}
