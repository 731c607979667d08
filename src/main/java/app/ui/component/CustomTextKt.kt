/*
 * Draws text in a Box whose height is fixed for multi-line text and left free for single-line
 * text, which scrolls as a marquee instead.
 */
package app.ui.component

import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import ui.theme.Dimens

//CustomText
@Composable
fun ElrinoTextView(
    text: String,
    textStyle: TextStyle,
    lines: Int? = null,
    singleLine: Boolean = false,
    textAlign: TextAlign? = null,
    modifier: Modifier = Modifier
) {
    val calculatedHeight = if (singleLine) {
        Modifier // No fixed height for single line
    } else {
        val lineHeight = Dimens.lineHeightOf(
            textStyle.fontSize.value
        )

        // Count lines based on \n if lines = null
        val actualLines = lines ?: (text.count { it == '\n' } + 1)

        val height = lineHeight * actualLines

        Modifier.height(Dp(height))
    }

    Box(
        modifier = modifier.then(calculatedHeight)
    ) {
        // When lines is given, text beyond that many lines is clipped, not ellipsized.
        val maxLines = if (singleLine) 1 else lines ?: Int.MAX_VALUE
        val textOverflow = if (singleLine) TextOverflow.Ellipsis else TextOverflow.Clip

        Text(
            text = text,
            modifier = if (singleLine) Modifier.basicMarquee(
                iterations = Int.MAX_VALUE, animationMode = MarqueeAnimationMode.Immediately
            ) else Modifier,
            textAlign = textAlign,
            style = textStyle,
            maxLines = maxLines,
            overflow = textOverflow
        )
    }
}
