/*
 * Groups five TextStyles, one per weight variant, with data-class equality, hashing and copy.
 */
package ui.theme

import androidx.compose.ui.text.TextStyle

data class TitleTypography(
    val bold: TextStyle,
    val semiBold: TextStyle,
    val medium: TextStyle,
    val regular: TextStyle,
    val special: TextStyle
)
