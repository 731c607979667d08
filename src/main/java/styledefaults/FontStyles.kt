package styledefaults

/**
 * The font resources of the tools screen's four weights. The app ships no font files, so there are none
 * (0), and text there takes the platform's family.
 */
object FontStyles {
    const val regular: Int = 0
    const val medium: Int = 0
    const val bold: Int = 0
    const val semiBold: Int = 0
}
