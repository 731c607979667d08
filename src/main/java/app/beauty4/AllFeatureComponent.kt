/*
 * Builds three stateless Compose pieces for a feature screen: a bordered bottom strip of scrolling
 * feature tiles, a top bar with back, download and share controls, and the gradient button that
 * the top bar uses for sharing. Every click goes straight to a callback supplied by the caller.
 * All sizes pass through scaledDp.
 */
package app.beauty4

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ui.components.StyledText
import ui.theme2.typographyLocal
import ui.theme2.scaledDp

/**
 * Each tile shows the item's icon above its title, and tapping a tile hands that same FeatureItem
 * to onFeatureClick.
 */
@Composable
fun AllFeatureBottomBar(
    features: List<FeatureItem>,
    isCompact: Boolean,
    onFeatureClick: (FeatureItem) -> Unit,
) {

    // Compact mode shrinks the vertical padding before scaling, from 32 to 13 on top and from 44
    // to 10 on the bottom; the horizontal padding stays at 18.
    val topPadding = if (!isCompact) 32.scaledDp() else 13.scaledDp()
    val bottomPadding = if (!isCompact) 44.scaledDp() else 10.scaledDp()

    // The border comes before the padding in the chain, so the 1-unit border wraps the padded area
    // rather than sitting inside it.
    Box(
        Modifier.border(
            width = 1.scaledDp(),
            color = Color(0xFFEAEAEA)
        )
            .fillMaxWidth()
            .padding(
                start = 18.scaledDp(),
                top = topPadding,
                end = 18.scaledDp(),
                bottom = bottomPadding),
        contentAlignment = Alignment.Center,
    ) {
        // Tiles sit 16 units apart, and the row scrolls sideways once they are wider than the bar.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(16.scaledDp()), verticalAlignment = Alignment.CenterVertically) {
            items(features) { feature ->
                Column(
                    modifier = Modifier.fillMaxWidth().clickable {
                        onFeatureClick(feature)
                    },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(feature.iconRes),
                        contentDescription = stringResource(feature.title),
                        modifier = Modifier.size(32.scaledDp()),
                    )
                    // Long titles are cut off after two lines so that every tile stays a similar
                    // height.
                    StyledText(
                        text = stringResource(feature.title),
                        style = typographyLocal.current.smallTitle.regular,
                        maxLines = 2,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * The back icon stays at the start, while the download icon and the share button are packed at the
 * end, 12 units apart.
 */
@Composable
fun AllFeatureTopBar(
    @DrawableRes backIcon: Int,
    @DrawableRes downloadIcon: Int,
    shareButton: ShareButton,
    onClickBack: () -> Unit,
    onClickDown: () -> Unit,
    onClickShare: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = 15.scaledDp(), bottom = 16.scaledDp())
            .padding(horizontal = 16.scaledDp()),
        horizontalArrangement = Arrangement.spacedBy(12.scaledDp()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(backIcon),
            contentDescription = "Back",
            modifier = Modifier.clickable {
                onClickBack()
            }
        )
        // The weighted spacer takes all leftover width, and that is what pushes the download and
        // share controls to the far end.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(downloadIcon), contentDescription = "download",
            modifier = Modifier.clickable {
                onClickDown()
            }
        )
        // The ShareButton supplies the label resource and both gradient colours, and onClickShare
        // is passed through unchanged.
        GradientHorizontalButton(
            text = stringResource(shareButton.text),
            startColor = shareButton.startColor,
            endColor = shareButton.endColor,
            onClick = onClickShare,

        )
    }
}

@Composable
fun GradientHorizontalButton(
    text: String,
    startColor: Color,
    endColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(8.scaledDp())
    val gradient = Brush.horizontalGradient(
        listOf(
            startColor,
            endColor
        )
    )
    // Clipping comes before the background and the clickable, so both the gradient and the touch
    // feedback follow the rounded 8-unit corners.
    Box(
        modifier = modifier
            .clip(shape)
            .background(gradient)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The copied style has its color set to Unspecified, which clears the style's own colour.
        // The padding around the label is the only thing that gives the button its size.
        StyledText(
            text = text,
            style = typographyLocal.current.mediumTitle.semiBold.copy(
                color = Color.Unspecified
            ),
            modifier = Modifier.padding(horizontal = 12.scaledDp(), vertical = 6.scaledDp())
        )
    }
}
