/*
 * Builds the Compose screen for applying a beauty style to a photo. It has a top bar with back and
 * apply icons, a before and after comparison of two bitmaps, and a bottom strip of selectable
 * style cards above an optional banner ad. BeautifyTemplateScreen puts the pieces together, reads
 * only uiState and the view model, and sends every user action out through callbacks. A card
 * counts as selected when its style name equals uiState.currentStyleModel.styleName.
 * HandleUiProcessState is drawn last inside the root Box, so its loading view and dialogs appear
 * above the scaffold.
 */
package com.elrino.beautify_template.internal.ui.activity

import ads.banner2.BannerAd
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ads.banner.BannerAdView
import coil.compose.AsyncImage
import com.elrino.beautify_template.R
import app.dialog3.DialogType
import app.ui.component.DrawViewCompareImages as CompareImageView
import screen.ErrorBanner
import screen.LoadingUi
import screen.PopUpUi
import app.di3.DiContainer
import kotlinx.coroutines.delay
import app.beauty.UiStyleModel
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.toDp
import java.lang.ref.WeakReference

/**
 * Draws the bottom style strip: a fixed "None" card that stays outside the scrolling list, then a
 * horizontally scrolling row of uiState.styleItems. Each card reports its own UiStyleModel through
 * onClickStyle.
 */
@Composable
internal fun FilterSelectionBar(
    uiState: BeautifyTemplateUiState,
    onClickStyle: (UiStyleModel) -> Unit,
    isCanShowBanner: Boolean
) {
    // The bottom padding shrinks from 24 to 9 when isCanShowBanner is true, so the strip sits
    // closer to the ad drawn below it by the caller. This function never draws the banner itself.
    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.bg_beautify_bar))
            .padding(
                start = 16.toDp(),
                top = 24.toDp(),
                end = 8.toDp(),
                bottom = (if (isCanShowBanner) 9 else 24).toDp()
            ),
    ) {
        // A new placeholder model is built on every composition, with empty fields besides "None".
        // Like the other cards, it is highlighted only when its styleName equals
        // uiState.currentStyleModel.styleName, and a tap sends this object to onClickStyle.
        val noneItem = UiStyleModel("", "None", "", "")
        CardBeauty(
            style = noneItem,
            styleSelected = uiState.currentStyleModel.styleName,
            onSelect = { style -> onClickStyle(style) },
            modifier = Modifier.padding(end = 4.toDp())
        )

        LazyRow(
            modifier = Modifier
                .padding(start = 4.toDp())
                .fillMaxWidth()
                .background(Color.Transparent),
            horizontalArrangement = Arrangement.spacedBy(8.toDp()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No key is given, so list slots are matched by position. The click lambda captures
            // uiItem directly and ignores the style argument that CardBeauty passes back.
            items(uiState.styleItems) { uiItem ->
                CardBeauty(
                    style = uiItem,
                    styleSelected = uiState.currentStyleModel.styleName,
                    onSelect = { onClickStyle(uiItem) }
                )
            }
        }
    }
}

/**
 * Renders one 44 by 59 card with a label under it, and a tap anywhere in the column calls onSelect
 * with this card's style. The label uses textSelected when style.styleName equals styleSelected
 * and textNormal otherwise.
 */
@Composable
fun CardBeauty(
    style: UiStyleModel,
    styleSelected: String,
    onSelect: (UiStyleModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // The branch keys on the name alone, so any style named "None" in styleItems would also
    // draw the local icon instead of its thumbnail.
    if (style.styleName == "None") {
        Column(
            modifier = modifier.clickable { onSelect(style) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The none icon is padded inside a card background and fitted, while the thumbnails of
            // real styles below are cropped to fill the same box.
            Image(
                painter = painterResource(id = R.drawable.ic_style_none),
                contentDescription = style.styleName,
                modifier = Modifier
                    .width(44.toDp())
                    .height(59.toDp())
                    .clip(RoundedCornerShape(4.toDp()))
                    .background(LocalAppColors.current.cardBackground)
                    .padding(horizontal = 10.toDp(), vertical = 16.toDp()),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.height(8.toDp()))
            // The visible label comes from a string resource, but the selected colour is still
            // decided by comparing the raw styleName.
            Text(
                text = stringResource(id = R.string.style_none),
                color = if (style.styleName == styleSelected) {
                    LocalAppColors.current.textSelected
                } else {
                    LocalAppColors.current.textNormal
                },
                style = LocalAppTypography.current.caption.medium
            )
        }
    } else {
        Column(
            modifier = modifier.clickable { onSelect(style) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Loads style.image through Coil. The same placeholder drawable covers both the
            // loading period and a failed load, so a broken image looks the same as one that is
            // still pending.
            AsyncImage(
                model = style.image,
                contentDescription = style.styleName,
                modifier = Modifier
                    .width(44.toDp())
                    .height(59.toDp())
                    .clip(RoundedCornerShape(4.toDp())),
                placeholder = painterResource(id = R.drawable.img_style_placeholder),
                error = painterResource(id = R.drawable.img_style_placeholder),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(8.toDp()))
            Text(
                text = style.styleName,
                color = if (style.styleName == styleSelected) {
                    LocalAppColors.current.textSelected
                } else {
                    LocalAppColors.current.textNormal
                },
                style = LocalAppTypography.current.caption.medium
            )
        }
    }
}

/**
 * Maps uiState.processState to overlays. The composition must be hosted in a ComponentActivity,
 * because LocalContext is cast to that type and any other context throws ClassCastException.
 * States other than processing, loading and error draw nothing.
 */
@Composable
internal fun HandleUiProcessState(
    uiState: BeautifyTemplateUiState,
    viewModel: BeautifyTemplateViewModel,
    onApplyProcessing: () -> Unit,
    onCancel: () -> Unit,
    onTryAgain: () -> Unit,
    onExploreMore: () -> Unit
) {
    val context = LocalContext.current as ComponentActivity
    when (val processStateUi = uiState.processState) {
        is ActivityState.ProcessingState -> {
            LoadingUi()
            // When isFreeLimitReached() returns true, onApplyProcessing is called directly under
            // the loading view. Otherwise the WatchAds dialog is shown, and processing starts only
            // when the action bound in the view model is run.
            if (viewModel.isFreeLimitReached()) {
                onApplyProcessing()
            } else {
                PopUpUi(
                    dialogType = DialogType.WatchAds,
                    onDeclineClick = onCancel,
                    onApplyClick = {
                        viewModel.bindNextAction(WeakReference(context)) {
                            onApplyProcessing()
                        }
                    },
                    onCloseClick = onCancel
                )
            }
        }

        is ActivityState.LoadingState -> {
            LoadingUi()
        }

        is ActivityState.ErrorState -> {
            // The failure dialog needs the count to pass the configured maximum strictly: with a
            // maximum of 3, numGenFail 3 shows nothing and 4 shows the dialog. Error code 100
            // never shows it, whatever the count. In that dialog, decline maps to onTryAgain and
            // apply maps to onExploreMore.
            if (uiState.numGenFail > DiContainer.uiConfig.getMaxGenFailureCount()) {
                if (processStateUi.errorCode != 100) {
                    PopUpUi(
                        dialogType = DialogType.ServiceFailed,
                        onDeclineClick = onTryAgain,
                        onApplyClick = onExploreMore,
                        onCloseClick = onCancel
                    )
                }
            }
        }

        else -> {}
    }
}

/**
 * Root screen. It owns only the short-lived isProcessing flag; everything else comes in through
 * uiState, the two bitmaps and the callbacks, which are passed on unchanged to the bars and to
 * HandleUiProcessState.
 */
@Composable
internal fun BeautifyTemplateScreen(
    uiState: BeautifyTemplateUiState,
    originalBitmap: Bitmap?,
    newBitmap: Bitmap?,
    viewModel: BeautifyTemplateViewModel,
    banner: BannerAd?,
    onClickBack: () -> Unit,
    onClickApply: () -> Unit,
    onApplyProcessing: () -> Unit,
    onCancel: () -> Unit,
    onTryAgain: () -> Unit,
    onExploreMore: () -> Unit,
    onReportClick: () -> Unit,
    onClickStyle: (UiStyleModel) -> Unit,
    modifierSystemSpace: Modifier = Modifier
) {
    var isProcessing by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { // Collect flow once when Composable is launched
        // Because the key is Unit, collection restarts only if this composable leaves the
        // composition and enters it again. The delay runs inside the collector, so each
        // EmptyViewState keeps the banner up for the full two seconds, and the next event is not
        // taken until that time ends.
        viewModel.events.collect { event ->
            if (event is ViewState.EmptyViewState) {
                isProcessing = true
                delay(2000L) // Wait for 2 seconds
                isProcessing = false
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Scaffold(
            modifier = modifierSystemSpace.fillMaxSize(),
            topBar = {
                BeautifyTemplateTopBar(
                    backIcon = R.drawable.ic_back,
                    applyIcon = R.drawable.ic_apply,
                    onClickBack = onClickBack,
                    onClickApply = onClickApply
                )
            },
            bottomBar = {
                Column {
                    // The padding follows isCanShowBanner alone. If the flag is true but banner is
                    // null, the strip still uses the smaller bottom padding even though no ad is
                    // drawn.
                    FilterSelectionBar(
                        uiState = uiState,
                        onClickStyle = onClickStyle,
                        uiState.isCanShowBanner
                    )

                    if (banner != null && uiState.isCanShowBanner) {
                        BannerAdView(banner)
                    }
                }
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF7F7F7))
                    .padding(paddingValues)
            ) {
                // The arguments are positional: the original bitmap, the processed bitmap, a flag
                // that is false while uiState.isGenerating is true, a flag that is true once a
                // processed bitmap exists, and the report callback.
                CompareImageView(
                    Modifier
                        .align(Alignment.Center)
                        .padding(start = 16.toDp(), end = 16.toDp()),
                    originalBitmap,
                    newBitmap,
                    !uiState.isGenerating,
                    newBitmap != null,
                    { onReportClick() }
                )

                // Show banner only when isProcessing is true
                if (isProcessing) {
                    // The message shows only while isProcessing is true, meaning during the two
                    // seconds after each EmptyViewState event.
                    ErrorBanner(stringResource(id = R.string.banner_message))
                }
            }
        }

        // This is composed after the Scaffold in the same Box, so its loading view and popups are
        // drawn over the screen content.
        HandleUiProcessState(
            uiState = uiState,
            viewModel = viewModel,
            onApplyProcessing = onApplyProcessing,
            onCancel = onCancel,
            onTryAgain = onTryAgain,
            onExploreMore = onExploreMore
        )
    }
}

/**
 * A top bar with the back icon and the apply icon at opposite ends. Its background colour also
 * fills the status bar area through the inset spacer.
 */
@Composable
fun BeautifyTemplateTopBar(
    @DrawableRes backIcon: Int,
    @DrawableRes applyIcon: Int,
    onClickBack: () -> Unit,
    onClickApply: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.background(colorResource(id = R.color.bg_beautify_bar)),
    ) {
        // Occupies the status bar area
        Spacer(modifier = Modifier.statusBarsPadding())

        Row(
            modifier = modifier
                .padding(horizontal = 16.toDp(), vertical = 16.toDp())
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the icons themselves respond to taps, not the whole row, and their content
            // descriptions are fixed English text.
            Image(
                painter = painterResource(id = backIcon),
                contentDescription = "back button",
                modifier = Modifier.clickable { onClickBack() }
            )
            Image(
                painter = painterResource(id = applyIcon),
                contentDescription = "apply button",
                modifier = Modifier.clickable { onClickApply() }
            )
        }
    }
}
