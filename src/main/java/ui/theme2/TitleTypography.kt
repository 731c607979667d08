/*
 * Groups five weight variants of one title size's text style.
 */
package ui.theme2

import androidx.compose.ui.text.TextStyle

data class TitleTypography(
    val bold: TextStyle,
    val semiBold: TextStyle,
    val medium: TextStyle,
    val regular: TextStyle,
    val special: TextStyle
)
