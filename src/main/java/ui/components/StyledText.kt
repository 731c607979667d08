/*
 * Wraps Material 3 Text so that every caller must pass a TextStyle, and forwards each argument
 * unchanged.
 */
package ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * Text in one of the design system's text styles.
 */
@Composable
fun StyledText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
) {
    // Int.MAX_VALUE as maxLines means no line cap unless the caller sets one.
    Text(text = text, style = style, modifier = modifier, maxLines = maxLines, textAlign = textAlign)
}
