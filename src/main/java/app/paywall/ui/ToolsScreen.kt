/*
 * Draws a tools screen: a top bar, then a lazy list with an optional featured banner card followed
 * by one row per tool. ToolsScreen reads its content from the view model's config and homeVisible
 * state, starts a config refresh once on entry, and hands the banner and tool list to
 * populateToolList. That function turns them into list items built by BannerCard and ToolItem.
 * Every click is passed up through callbacks together with the style config, so navigation happens
 * outside these composables.
 */
package app.paywall.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import app.paywall2.clickableSingle
import app.theme.LocalAppTypography
import app.theme.toScaledDp
import app.ui.billing.ConfigRefreshCoroutine
import app.viewmodel2.ToolsViewModel
import com.elrino.billing.model.VslBannerToolConfig
import com.elrino.billing.model.VslStyleConfig
import com.elrino.billing.model.VslToolConfig

/**
 * Fixed-height rounded card that delegates all banner content to VslBannerView, laid out by the
 * constraint set from buildConstraintSet.
 */
@Composable
fun BannerCard(
    modifier: Modifier = Modifier,
    banner: VslBannerToolConfig,
    config: VslStyleConfig,
    onClick: () -> Unit,
) {
    val constraintSet = buildConstraintSet()

    // The caller's modifier goes to the banner view, not to this card, so the card's full width
    // and 282 scaled height are always kept.
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(282.toScaledDp()),
        shape = RoundedCornerShape(24.toScaledDp()),
    ) {
        VslBannerView(
            constraintSet = constraintSet,
            modifier = modifier,
            onClick = onClick,
            config = banner,
            style = config,
        ).renderBanner()
    }
}

/**
 * One tappable row per tool: a square image on the left and a title and subtitle column filling
 * the remaining width.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ToolItem(
    modifier: Modifier = Modifier,
    tool: VslToolConfig,
    config: VslStyleConfig,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(92.toScaledDp())
                .clickableSingle {
                    onClick()
                },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image box is 92 scaled units and padded by 3 on each side, so the clipped, bordered
        // picture is 86 units across. Clip comes before border so the white outline follows the
        // same rounded corners.
        AsyncImage(
            model = tool.imageUrl,
            contentDescription = null,
            modifier =
                Modifier
                    .size(92.toScaledDp())
                    .padding(3.toScaledDp())
                    .clip(RoundedCornerShape(14.toScaledDp()))
                    .border(1.toScaledDp(), Color.White, RoundedCornerShape(14.toScaledDp())),
            placeholder = painterResource(id = R.drawable.ic_tool_placeholder),
        )
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(start = 13.toScaledDp()),
            verticalArrangement = Arrangement.Center,
        ) {
            // With an effectively endless iteration count the marquee keeps scrolling a title that
            // is too long for one line.
            Text(
                text = tool.toolTitle,
                modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                color = config.primaryTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.title.strong,
            )
            Text(
                text = tool.toolSubtitle,
                modifier = Modifier.padding(top = 8.toScaledDp()),
                color = config.secondaryTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalAppTypography.current.body.regular,
            )
        }
    }
}

/**
 * The left side is either a back arrow or the screen title. The optional premium icon and the
 * settings icon always sit at the right end.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    config: VslStyleConfig,
    onClickSettingClick: () -> Unit,
    onBackClick: () -> Unit,
    onPremiumClick: () -> Unit,
    showBack: Boolean,
    showPremium: Boolean,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(52.toScaledDp()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In back mode the weighted spacer fills the row in place of the title, pushing the icons
        // to the right edge.
        if (showBack) {
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(24.toScaledDp())
                        .clickableSingle { onBackClick() },
            )
            Spacer(modifier = Modifier.weight(1f))
        } else {
            Text(
                text = stringResource(id = R.string.tools),
                modifier = Modifier.weight(1f),
                color = config.primaryTextColor,
                style = LocalAppTypography.current.heading.strong,
            )
        }
        if (showPremium) {
            Image(
                painter = painterResource(id = config.iconPremium),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(40.toScaledDp())
                        .clickableSingle { onPremiumClick() },
            )
        }
        // This gap is placed even when the premium icon is hidden, so settings keeps the same
        // offset from whatever precedes it.
        Spacer(modifier = Modifier.width(10.toScaledDp()))
        Image(
            painter = painterResource(id = config.iconSetting),
            contentDescription = null,
            modifier =
                Modifier
                    .size(40.toScaledDp())
                    .clickableSingle { onClickSettingClick() },
        )
    }
}

/**
 * Top-level screen. Recomposes whenever the view model's config or homeVisible values change.
 */
@Composable
fun ToolsScreen(
    modifier: Modifier = Modifier,
    viewModel: ToolsViewModel,
    config: VslStyleConfig,
    showBack: Boolean,
    onToolClick: (VslToolConfig, VslStyleConfig) -> Unit,
    onCardClick: (VslBannerToolConfig, VslStyleConfig) -> Unit,
    onSettingClick: () -> Unit,
    onBackClick: () -> Unit,
    onPremiumClick: () -> Unit,
) {
    val configState by viewModel.config.collectAsState()
    val homeVisible by viewModel.homeVisible.collectAsState()
    val context = LocalContext.current
    // The Unit key makes this run once when the screen enters composition, not again on
    // recomposition. It is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        ConfigRefreshCoroutine(viewModel, context).run()
    }
    // Both values may be null. populateToolList then simply adds no item for them.
    val listTools = configState.listTools
    val bannerTool = configState.bannerTool

    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(config.backgroundColor)
                .padding(horizontal = 16.toScaledDp()),
    ) {
        Spacer(modifier = Modifier.height(12.toScaledDp()))
        // Premium visibility comes from the view model's homeVisible state, not from a parameter
        // of this screen.
        TopBar(
            config = config,
            onClickSettingClick = onSettingClick,
            onBackClick = onBackClick,
            onPremiumClick = onPremiumClick,
            showBack = showBack,
            showPremium = homeVisible,
        )
        Spacer(modifier = Modifier.height(9.toScaledDp()))
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
        ) {
            populateToolList(bannerTool, listTools, config, onCardClick, onToolClick)
        }
    }
}

/**
 * Adds the banner first, then the tools in list order, each as a separate keyless item.
 */
fun LazyListScope.populateToolList(
    bannerTool: VslBannerToolConfig?,
    listTools: List<VslToolConfig>?,
    config: VslStyleConfig,
    onCardClick: (VslBannerToolConfig, VslStyleConfig) -> Unit,
    onToolClick: (VslToolConfig, VslStyleConfig) -> Unit,
) {
    // This only tests that isFeature is non-null, so a banner with any non-null isFeature value,
    // false included, is shown. A null banner or a null isFeature adds nothing.
    if (bannerTool?.isFeature != null) {
        item {
            BannerCard(
                banner = bannerTool,
                config = config,
                onClick = {
                    onCardClick(bannerTool, config)
                },
            )
        }
    }
    // A null list adds no rows. Tools whose isFeature is null are skipped, the same rule as for
    // the banner.
    listTools?.forEach { tool ->
        if (tool.isFeature != null) {
            // Each lambda captures its own tool, so a tap reports the tool of that row along with
            // the shared style config.
            item {
                ToolItem(
                    tool = tool,
                    config = config,
                    onClick = {
                        onToolClick(tool, config)
                    },
                )
            }
        }
    }
}

// Layout of the banner card: image on top, a view over its lower part holding title, description and button.
@Composable
private fun buildConstraintSet(): ConstraintSet =
    ConstraintSet {
        // These string ids must match the layout ids on the children that the banner view lays out
        // with this set. A child with another id gets no constraints.
        val image = createRefFor("image")
        val view = createRefFor("view")
        val title = createRefFor("title")
        val description = createRefFor("description")
        val button = createRefFor("button")
        constrain(image) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        // The view's bottom, start and end are tied to the image, with no top link, so it sits
        // over the image's lower part at its own height.
        constrain(view) {
            bottom.linkTo(image.bottom)
            start.linkTo(image.start)
            end.linkTo(image.end)
        }
        // Ending at the button's start keeps long titles from running under the button.
        // fillToConstraints makes the title take exactly that span.
        constrain(title) {
            top.linkTo(view.top, margin = 16.toScaledDp())
            start.linkTo(view.start, margin = 18.toScaledDp())
            end.linkTo(button.start, margin = 16.toScaledDp())
            width = Dimension.fillToConstraints
        }
        // The description reuses the title's start and end, so both texts share one column width.
        constrain(description) {
            top.linkTo(title.bottom, margin = 5.toScaledDp())
            start.linkTo(title.start)
            end.linkTo(title.end)
            width = Dimension.fillToConstraints
        }
        // Linking both top and bottom to the view centres the button vertically in it, 18 scaled
        // units from its end.
        constrain(button) {
            top.linkTo(view.top)
            bottom.linkTo(view.bottom)
            end.linkTo(view.end, margin = 18.toScaledDp())
        }
    }
