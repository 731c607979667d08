package styledefaults

import com.elrino.artimindchatbox.R

/**
 * The tools screen's two icon shapes: the premium badge and the settings button.
 */
object Shapes {
    val primaryShape: Int = R.drawable.paywall_bullet
    val secondaryShape: Int = R.drawable.tools_ic_setting
}
