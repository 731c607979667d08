/*
 * Builds a Compose share screen: a top bar, an image preview, a description, a row of five share
 * targets, a continue-editing button and an optional banner ad. ShareScreen holds no state of its
 * own. It reads every label, icon and image from the ShareModel and sends each tap to a caller
 * callback. The share items each call onShare with their own ShareType. ItemShare and TopBar are
 * the building blocks it lays out, so what is shown changes only when the caller passes a new
 * uiState.
 */
package app.share.ui

import ads.banner2.BannerAd
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ads9.BannerAdView
import app.share.ShareType
import ui.theme2.scaledDp as toDp
import ui.theme2.typographyLocal
import coil.compose.AsyncImage
import resources.R

/**
 * Draws a 48-unit tappable icon slot. When isCurrent is false there is no background and the image
 * fills the whole box. When it is true, the box is clipped to a circle, filled with the highlight
 * color, and the image is inset.
 */
@Composable
fun ItemShare(@DrawableRes iconRes: Int, isCurrent: Boolean, onClickItemShare: () -> Unit, modifier: Modifier = Modifier) {
    // The size is set first so the circle clip and background cover exactly the 48-unit square.
    // The clickable comes after the clip, so its ripple is drawn inside the circle when the item
    // is current.
    Box(
        modifier = modifier
            .size(48.toDp())
            .then(
                if (isCurrent) Modifier
                    .clip(CircleShape)
                    .background(color = colorResource(R.color.color_item_current_share))
                else Modifier
            )
            .clickable(onClick = onClickItemShare)
    ) {
        // When current, the 10-unit padding on each side leaves the icon 48 - 2 × 10 = 28 units
        // wide inside the highlighted circle.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "More Application",
            modifier = Modifier
                .align(Alignment.Center)
                .then(
                    if (isCurrent) Modifier
                        .size(48.toDp())
                        .padding(10.toDp())
                        .fillMaxSize()
                    else Modifier.fillMaxSize()
                )
        )
    }
}

/**
 * Lays out a single vertical column in which only the preview box is flexible. All other children
 * keep fixed sizes, so on a short screen the image shrinks rather than pushing the buttons and
 * banner off the bottom.
 */
@Composable
fun ShareScreen(
    bannerAd: BannerAd?,
    uiState: ShareModel,
    onBackClickAction: () -> Unit,
    onBackHome: () -> Unit,
    onContinueEdit: () -> Unit,
    onShare: (ShareType) -> Unit,
    modifier: Modifier = Modifier
) {
    // Zero content insets stop the Scaffold from adding system-bar padding. As a result,
    // paddingValues reflects only the top bar, and the bar makes its own 32-unit top offset.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                iconBack = uiState.iconBack,
                iconHome = uiState.iconHome,
                title = stringResource(uiState.title),
                onBackAction = onBackClickAction,
                onBackHome = onBackHome
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .background(color = colorResource(R.color.background_screen))
                .fillMaxSize()
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this box whatever height is left after the fixed-size siblings are
            // measured. ContentScale.Fit then scales the image to fit inside that space while
            // keeping its aspect ratio.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                AsyncImage(
                    model = uiState.imageShare,
                    contentDescription = "Image Share",
                    modifier = Modifier
                        .padding(start = 16.toDp(), top = 24.toDp(), end = 16.toDp(), bottom = 16.toDp())
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.toDp())),
                    contentScale = ContentScale.Fit
                )
            }
            Text(
                text = stringResource(uiState.description),
                style = typographyLocal.current.smallTitle.medium
            )
            Spacer(
                modifier = Modifier.height(16.toDp()),
            )
            // align(Start) overrides the column's center alignment for this row only. Five 48-unit
            // items with four 15-unit gaps take 300 units, plus 30 units of padding on each side.
            Row(
                modifier = Modifier
                    .padding(horizontal = 30.toDp())
                    .align(Alignment.Start),
                horizontalArrangement = Arrangement.spacedBy(15.toDp())
            ) {
                ItemShare(
                    iconRes = R.drawable.ic_x,
                    modifier = Modifier,
                    onClickItemShare = {
                        onShare(ShareType.X)
                    },
                    isCurrent = false
                )

                ItemShare(
                    iconRes = R.drawable.ic_instagram,
                    modifier = Modifier,
                    onClickItemShare = {
                        onShare(ShareType.Instagram)
                    },
                    isCurrent = false
                )

                ItemShare(
                    iconRes = R.drawable.ic_facebook,
                    modifier = Modifier,
                    onClickItemShare = {
                        onShare(ShareType.Facebook)
                    },
                    isCurrent = false
                )

                ItemShare(
                    iconRes = R.drawable.ic_messager,
                    modifier = Modifier,
                    onClickItemShare = {
                        onShare(ShareType.Messenger)
                    },
                    isCurrent = false
                )

                // This generic share entry is the only one drawn as current, so it alone gets the
                // circular highlight and the inset icon.
                ItemShare(
                    iconRes = R.drawable.ic_share_app,
                    modifier = Modifier,
                    onClickItemShare = {
                        onShare(ShareType.Default)
                    },
                    isCurrent = true
                )
            }
            Spacer(
                modifier = Modifier.height(16.toDp()),
            )
            // A 100-unit corner radius is more than half the button's height, so both ends come
            // out fully rounded into a pill shape. The clickable is applied after the clip, so the
            // whole pill is the tap target.
            Box(modifier = Modifier
                .padding(horizontal = 16.toDp())
                .fillMaxWidth()
                .clip(RoundedCornerShape(100.toDp()))
                .background(color = colorResource(R.color.text_color_edit_more))
                .clickable { onContinueEdit() },
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The button has no explicit height. Its height is the icon height plus 11.5 +
                    // 11.5 = 23 units of vertical padding.
                    Icon(
                        painter = painterResource(uiState.iconButton),
                        contentDescription = "Edit More",
                        modifier = Modifier.padding(vertical = 11.5.toDp()),
                        tint = colorResource(R.color.background_screen)
                    )
                    Spacer(modifier = Modifier.width(10.toDp()))
                    Text(
                        text = stringResource(uiState.buttonText),
                        color = colorResource(R.color.background_screen),
                        style = typographyLocal.current.smallTitle.regular
                    )
                }
            }
            // The banner appears only when an ad object exists and the model allows it. In that
            // case a 13-unit gap comes before it; otherwise a 39-unit spacer holds the bottom
            // margin instead.
            if (bannerAd != null && uiState.isCanShowBanner) {
                Spacer(modifier = Modifier.height(13.toDp()))
                BannerAdView(bannerAd)
            } else {
                Spacer(modifier = Modifier.height(39.toDp()))
            }
        }
    }
}

/**
 * Places the back icon, the title and the home icon with SpaceBetween. The title is exactly
 * centered only when both icons are the same width.
 */
@Composable
fun TopBar(
    @DrawableRes iconBack: Int,
    @DrawableRes iconHome: Int,
    title: String,
    modifier: Modifier = Modifier,
    onBackAction: () -> Unit,
    onBackHome: () -> Unit
) {
    // The background is applied before the padding, so the color also fills the 32-unit top area.
    // Because the padding wraps height(48), the total bar height is 48 + 32 = 80 units.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.app_color_shimmer))
            .padding(start = 16.toDp(), top = 32.toDp(), end = 16.toDp())
            .height(48.toDp()),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clickable sits on the icon itself, so only the icon's own bounds respond to taps,
        // not the surrounding bar.
        Icon(
            painter = painterResource(iconBack), contentDescription = "Back To Before",
            modifier = Modifier.clickable { onBackAction() }
        )
        Text(
            text = title,
            style = typographyLocal.current.largeTitle.bold
        )
        Icon(
            painter = painterResource(iconHome), contentDescription = "Back To Home",
            modifier = Modifier.clickable { onBackHome() }
        )
    }
}
