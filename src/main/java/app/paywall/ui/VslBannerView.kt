/*
 * Draws a clickable promotional banner with Compose. A remote image sits under a translucent dark
 * strip, with a one-line scrolling title, a two-line subtitle and a pill-shaped action label on
 * top. Text and image come from the tool config, and colors and the button gradient come from the
 * style config. Each child carries a layoutId, so where it is placed depends on the supplied
 * ConstraintSet defining constraints for those same ids.
 */
package app.paywall.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.paywall2.clickableSingle
import app.resources.R
import app.theme.SizeScale
import app.theme.TypographyDefaults
import coil.compose.AsyncImage as RemoteImage
import com.elrino.billing.model.VslBannerToolConfig
import com.elrino.billing.model.VslStyleConfig

/**
 * Holds everything the banner needs, so renderBanner takes no parameters and must be called from a
 * composable scope.
 */
class VslBannerView(
    private val constraintSet: ConstraintSet,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val config: VslBannerToolConfig,
    private val style: VslStyleConfig
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun renderBanner() {
        // The caller's modifier is extended with fillMaxSize and the click handler, so the entire
        // banner area forwards taps to onClick.
        ConstraintLayout(
            constraintSet = constraintSet,
            modifier = modifier
                .fillMaxSize()
                .clickableSingle { onClick() }
        ) {
            // The placeholder painter is shown until the remote image loads; a null
            // contentDescription makes accessibility services treat the image as decorative.
            RemoteImage(
                model = config.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .layoutId("image"),
                placeholder = painterResource(R.drawable.banner_placeholder)
            )
            // Dimmed strip behind the texts
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SizeScale.toScaledDp(99))
                    .background(Color.Black.copy(alpha = 0.6f))
                    .layoutId("view")
            )
            // With Int.MAX_VALUE iterations the marquee keeps scrolling as long as the single-line
            // title is wider than its bounds; a title that fits stays still.
            Text(
                text = config.bannerTitle,
                modifier = Modifier
                    .basicMarquee(iterations = Int.MAX_VALUE)
                    .layoutId("title"),
                color = style.primaryTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TypographyDefaults.LocalTypography.current.heading.large
            )

            // The 2 dp top padding adds a small gap inside this child's own bounds, below whatever
            // the ConstraintSet anchors it to.
            Text(
                text = config.bannerSubtitle,
                modifier = Modifier
                    .padding(
                        top = SizeScale.toScaledDp(2)
                    )
                    .layoutId("description"),
                style = TypographyDefaults.LocalTypography.current.body.small,
                color = style.secondaryTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Background comes before padding, so the gradient also fills the 16 by 12 dp padding.
            // The 100 dp corner radius is clamped to half the height, which rounds the ends into a
            // pill.
            Text(
                text = stringResource(R.string.banner_action),
                modifier = Modifier
                    .layoutId("button")
                    .background(
                        brush = style.buttonGradient,
                        shape = RoundedCornerShape(SizeScale.toScaledDp(100))
                    )
                    .padding(
                        horizontal = SizeScale.toScaledDp(16),
                        vertical = SizeScale.toScaledDp(12)
                    ),
                style = TypographyDefaults.LocalTypography.current.body.large,
                color = style.primaryTextColor
            )
        }
    }
}
