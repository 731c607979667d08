package styledefaults

import com.elrino.artimindchatbox.R

/**
 * The font resources of the tools screen's four weights. The app's one font file (res/font/app_font.ttf)
 * stands for each of them.
 */
object FontStyles {
    val regular: Int = R.font.app_font
    val medium: Int = R.font.app_font
    val bold: Int = R.font.app_font
    val semiBold: Int = R.font.app_font
}
