/*
 * Shows text inside a box whose fixed height comes from the font size times the line count, with
 * the text vertically centred and aligned to the start. Optionally, the text scrolls as a marquee.
 */
package app.design.compare

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.design.typography.fontSizeToDp

@Composable
fun CustomTextView(
    text: String,
    textStyle: TextStyle,
    maxLines: Int? = null,
    textAlign: TextAlign? = null,
    modifier: Modifier = Modifier,
    unbounded: Boolean = false
) {
    // Without maxLines, the count comes from the text: "a\nb" has one newline, so it gets 2 rows.
    val lines = maxLines ?: (1 + text.count { it == '\n' })
    val rowHeight = fontSizeToDp(textStyle.fontSize.value) * lines

    Box(
        modifier = modifier
            .height(Dp(rowHeight)),
        contentAlignment = Alignment.CenterStart
    ) {
        // With maxLines, text past the limit ends in an ellipsis. Without it, every line is
        // allowed and any overflow is clipped. When unbounded, the marquee repeats practically
        // without end.
        Text(
            text = text,
            modifier = if (unbounded) Modifier.basicMarquee(
                iterations = Int.MAX_VALUE
            ) else Modifier,
            style = textStyle,
            textAlign = textAlign,
            overflow = if (maxLines != null) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = maxLines ?: Int.MAX_VALUE
        )
    }
}
