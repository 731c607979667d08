package uiconfig

import app.beauty2.DrawableRes
import app.prefs.PreferenceStore
import beautyui.IconSet
import beautyui.OvalIconSet
import beautyui.StringSet

/**
 * The beautify screens' look, as the host configures it (BeautyUIConfigV2): button art and icons, fonts, the
 * loading animation and strings; text colours and the preview's home and share art keep their defaults here. It
 * also gives the dialogs their styles.
 */
abstract class UIConfig : PreferenceStore {
    abstract val colors: IconSet
    abstract val typography: LayoutSpec
    abstract val icons: OvalIconSet
    abstract val animations: AnimationSpec
    abstract val strings: StringSet

    /** Title colours (colour ints): a selected style and the rest. */
    open val textColors = TextColors(selected = 0xFF7B3FE4.toInt(), normal = 0xFF303030.toInt())
    open val drawables = Drawables(icHome = DrawableRes.beautyHome, bgShare = DrawableRes.beautyButtonMain)
    open val textStyles get() = typography

    class TextColors(val selected: Int, val normal: Int)
    class Drawables(val icHome: Int, val bgShare: Int)

    override fun buttons() = object : PreferenceStore.Buttons {
        override fun backgroundRes() = colors.bgButtonMain
    }

    override fun texts() = object : PreferenceStore.Texts {
        override fun titleStyleRes() = typography.bold
        override fun contentStyleRes() = typography.regular
        override fun buttonStyleRes() = typography.bold
    }

    override fun colors() = object : PreferenceStore.Colors {
        override fun titleColorRes() = textColors.normal
        override fun contentColorRes() = textColors.normal
    }
}

/** Font resources: regular text and titles (also the option, tool and share titles). */
open class LayoutSpec(val regular: Int, val bold: Int) {
    val optionTitle get() = regular
    val toolTitle get() = regular
    val shareText get() = bold
}

/** The loading animation (a raw Lottie resource). */
open class AnimationSpec(val loading: Int)
