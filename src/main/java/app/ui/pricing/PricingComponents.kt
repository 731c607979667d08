/*
 * Compose pieces for a pricing screen: a bullet row of text, a remote image with a loading shimmer
 * and a fallback picture, and a selectable package card with an optional discount badge. Every
 * size goes through toScaledDp, and the theme comes from the app's composition locals. showImage
 * keeps loading and error flags in remembered state that the image painter's state callback
 * updates. showPackageCard works out its tint, border and dot fill from the selected flag and from
 * whether thenModifierPackageSelected is a Color, a Brush or something else.
 */
package app.ui.pricing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextDecoration
import app.theme.LocalCustomColorScheme
import app.theme.LocalTypographySet
import app.theme.toScaledDp
import app.ui.resources.AppDrawables
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.valentinilk.shimmer.shimmer

/**
 * Draws one row: a 20 bullet icon, a 12 gap, then the text in the regular title style. The row
 * fills the width it is given.
 */
@Composable
public fun showText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services skip it and read only the
        // text.
        Image(
            painter = painterResource(AppDrawables.bulletIcon),
            contentDescription = null,
            modifier = Modifier.size(20.toScaledDp())
        )

        Spacer(modifier = Modifier.width(12.toScaledDp()))

        Text(
            text = text,
            color = color,
            style = LocalTypographySet.current.titleStyle.asRegularTextStyle()
        )
    }
}

/**
 * Shows imageUrl cropped to fill the modifier's bounds. While the image loads, a grey shimmer sits
 * behind it. On error, or in inspection mode, the placeholder painter is drawn instead.
 */
@Composable
public fun showImage(
    imageUrl: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter = painterResource(AppDrawables.imagePlaceholder),
) {

    // The flag starts true, so the shimmer shows before the painter reports its first state.
    var isLoading by remember { mutableStateOf(true) }
    var isError by remember { mutableStateOf(false) }

    // The lambda is remembered, so each recomposition passes the same instance. It sets both flags
    // from the latest state: Loading gives (true, false), Error gives (false, true), and any other
    // state clears both.
    val onState: (AsyncImagePainter.State) -> Unit = remember {
        { state ->
            isLoading = state is AsyncImagePainter.State.Loading
            isError = state is AsyncImagePainter.State.Error
        }
    }
    val painter = rememberAsyncImagePainter(imageUrl, onState = onState)
    // In inspection mode, such as Compose previews, the shimmer is skipped and the placeholder is
    // drawn instead of the network painter.
    val isInspection = LocalInspectionMode.current


    Box(
        modifier = modifier, contentAlignment = Alignment.Center
    ) {

        // Both children fill the Box and the Image comes later, so it draws on top. The shimmer
        // shows only where the painter draws nothing.
        if (isLoading && !isInspection) {
            Box(
                modifier = Modifier
                    .shimmer()
                    .fillMaxSize()
                    .background(Color.LightGray)
            )
        }
        Image(
            painter = if (isError || isInspection) placeholder else painter,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )


    }
}

/**
 * Draws a 60-high card inside a 70-high box. The card shows a dot, the title and optional summary,
 * and the prices. index also serves as the discount percent. With index 0 there is no
 * struck-through old price and no badge. With index 15 both appear, and the badge reads "Save
 * 15%".
 */
@Composable
public fun showPackageCard(
    onPackageSelected: () -> Unit,
    selected: Boolean,
    index: Int = 0,
    titlePackage: String,
    unitPackage: String,
    titleColor: Color,
    summary: String = "",
    summaryColor: Color,
    saveColor: Color,
    currentPrice: String,
    oldPrice: String,
    // Either a Color or a Brush used to highlight the selected package
    thenModifierPackageSelected: Any,
) {
    // This is used only to fill the dot. If the value is neither a Color nor a Brush, the selected
    // dot gets no fill at all.
    val selectedBackground = when (thenModifierPackageSelected) {
        is Color -> Modifier.background(thenModifierPackageSelected)
        is Brush -> Modifier.background(thenModifierPackageSelected)
        else -> Modifier
    }

    // The clip uses the same 12.toScaledDp() corners as the Surface shape so the 25% alpha tint does not
    // show square corners outside the border.
    val cardBackground = if (selected) {
        when (thenModifierPackageSelected) {
            is Color -> Modifier
                .clip(RoundedCornerShape(12.toScaledDp()))
                .background(thenModifierPackageSelected.copy(alpha = 0.25f))
            is Brush -> Modifier
                .clip(RoundedCornerShape(12.toScaledDp()))
                .background(thenModifierPackageSelected, alpha = 0.25f)
            else -> Modifier
        }
    } else {
        Modifier.background(Color.Transparent)
    }

    // The border is 1 wide in every case. Only its color changes: the highlight when selected (or
    // the theme primary for other types), and the theme outline otherwise.
    val border = if (selected) {
        when (thenModifierPackageSelected) {
            is Color -> BorderStroke(1.toScaledDp(), thenModifierPackageSelected)
            is Brush -> BorderStroke(1.toScaledDp(), thenModifierPackageSelected)
            else -> BorderStroke(1.toScaledDp(), LocalCustomColorScheme.current.primary)
        }
    } else {
        BorderStroke(1.toScaledDp(), LocalCustomColorScheme.current.outline)
    }

    // The box is 10.toScaledDp() taller than the 60.toScaledDp() card, and the card sits at the bottom, so the
    // TopEnd badge overlaps the card's top edge.
    Box(
        modifier = Modifier.fillMaxWidth().height(70.toScaledDp())
    ) {

        // The Surface itself is transparent, so only cardBackground tints the card. onClick makes
        // the whole card the tap target.
        Surface(
            onClick = onPackageSelected,
            modifier = Modifier
                .fillMaxWidth()
                .height(60.toScaledDp())
                .align(Alignment.BottomCenter)
                .then(cardBackground),
            shape = RoundedCornerShape(12.toScaledDp()),
            color = Color.Transparent,
            border = border
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.toScaledDp()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This is the 16 round selection dot. It uses the highlight when selected, and
                // summaryColor at 30% alpha otherwise.
                Box(
                    modifier = Modifier
                        .size(16.toScaledDp())
                        .clip(CircleShape)
                        .then(if (selected) selectedBackground else Modifier.background(summaryColor.copy(alpha = 0.3f)))
                )

                Spacer(modifier = Modifier.width(12.toScaledDp()))

                // Weight 1f takes up the free width, which pushes the price column to the card's
                // end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = titlePackage,
                        color = titleColor,
                        style = LocalTypographySet.current.titleStyle.asRegularTextStyle()
                    )
                    // When the summary is empty, it is left out and the title sits alone, centered
                    // vertically.
                    if (summary.isNotEmpty()) {
                        Text(
                            text = summary,
                            color = summaryColor
                        )
                    }
                }

                Column(horizontalAlignment = Alignment.End) {
                    if (index > 0) {
                        Text(
                            text = oldPrice,
                            color = summaryColor,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                    // For example, a currentPrice of "4.99" with a unitPackage of "month" shows as
                    // "4.99/month".
                    Text(
                        text = "$currentPrice/$unitPackage",
                        color = titleColor
                    )
                }
            }
        }

        if (index > 0) {

            // Modifier order matters here. The end padding comes before the background, so the
            // badge sits 14 in from the right edge. The horizontal padding of 6 comes after it, so
            // that padding falls inside the gradient. The badge is 24 high at the top of the 70
            // box, and the card starts at 10, so the badge overlaps the card by 14.
            Box(
                modifier = Modifier
                    .padding(end = 14.toScaledDp())
                    .height(24.toScaledDp())
                    .clip(RoundedCornerShape(4.toScaledDp()))
                    .background(
                        Brush.linearGradient(
                            colors = listOf(Color(0xFFFFAC4B), Color(0xFFF6D210)),
                            start = Offset(0f, 0f),
                            end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                        )
                    )
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 6.toScaledDp()),
                contentAlignment = Alignment.Center
            ) {
                // The text reads the raw index followed by a percent sign, so index 30 shows "Save
                // 30%".
                Text(
                    text = "Save $index%",
                    color = saveColor,
                    style = LocalTypographySet.current.caption.asTextStyle()
                )
            }
        }
    }


}
