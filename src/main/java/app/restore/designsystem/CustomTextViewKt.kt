/*
 * Renders text either as a single endlessly scrolling marquee line or as a block whose height is
 * fixed to a line count, centred vertically at the start of a Box.
 */
package app.restore.designsystem

import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text
import app.restore.dimens.asDp

@Composable
fun CustomTextView(
    text: String,
    textStyle: TextStyle,
    maxLines: Int? = null,
    marquee: Boolean = false,
    textAlign: TextAlign? = null,
    modifier: Modifier = Modifier
) {
    val overflow =
        when (marquee) {
            true -> TextOverflow.Ellipsis
            else -> TextOverflow.Clip
        }
    // Non-marquee text gets a fixed height of lineHeight times a line count taken from maxLines,
    // or else from the newline count plus one; e.g. "a\nb" with no maxLines gives 2 lines. Marquee
    // text keeps its content height.
    val heightModifier =
        if (marquee) {
            Modifier
        } else {
            val lineHeight =
                textStyle.lineHeight.value.asDp()
            val lineCount =
                maxLines ?: (text.count { it == '\n' } + 1)
            Modifier.height(lineHeight * lineCount)
        }
    Box(
        modifier = modifier
            .then(heightModifier),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            textAlign = textAlign,
            style = textStyle,
            overflow = overflow,
            modifier = when (marquee) {
                // Scrolls forever and starts at once rather than waiting for focus; the one-line
                // limit below keeps all text on the single scrolling line.
                true -> Modifier.basicMarquee(
                    iterations = Int.MAX_VALUE,
                    animationMode = MarqueeAnimationMode.Immediately
                )
                else -> Modifier
            },
            maxLines = if (marquee) {
                1
            } else {
                // Without maxLines the line count is unlimited, but the Box height above still
                // fits only the newline-derived count.
                maxLines ?: Int.MAX_VALUE
            }
        )
    }
}
