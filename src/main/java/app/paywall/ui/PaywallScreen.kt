/*
 * Builds a Compose paywall screen from a PaywallViewModel: it reads texts, colors, brushes and
 * package data from viewModel.state and selection from the view model's flows. PaywallContent
 * collects the UI state, applies the app theme and hands everything to PayWallContent.
 * PaywallLayout stacks a title, up to four benefit lines and PaywallBody, which in turn shows the
 * package cards, the continue button, an optional continue-with-ad link and the legal footer. The
 * caller's callbacks are passed down unchanged and every tap goes through clickableSingle. Package
 * cards register their ids with the view model while composing and mark one as selected by
 * comparing against the collected selection.
 */
package app.paywall.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.paywall.PaywallViewModel
import app.theme.LocalTypographySet
import app.theme.ProvideAppTheme
import app.theme.toScaledDp
import app.ui.billing.PayWallContent
import app.ui.pricing.showImage
import app.ui.pricing.showPackageCard
import app.ui.pricing.showText
import app.paywall2.clickableSingle
import app.ui.resources.R

/**
 * Entry point that wires the view model's state and theme into PayWallContent, forwarding the five
 * callbacks.
 */
@Composable
fun PaywallContent(
    viewModel: PaywallViewModel,
    onClose: () -> Unit,
    onContinue: () -> Unit,
    onContinueWithAd: () -> Unit,
    onOpenTerms: () -> Unit,
    onOpenPolicy: () -> Unit
) {
    // The State object itself, not its value, is handed on as isVisible, so PayWallContent reads
    // it and recomposes when the flow emits.
    val uiState = viewModel.uiStateFlow().collectAsState()
    // Everything composed inside the lambda uses the color scheme and font family taken from the
    // view model.
    ProvideAppTheme(
        colors = viewModel.colorScheme(),
        fontFamily = viewModel.state.getFont()
    ) {
        // Callbacks are mapped onto differently named parameters as they stand: onContinue goes to
        // onBack, onContinueWithAd to onPremium and onOpenTerms to onSetting.
        PayWallContent(
            viewModel = viewModel,
            isVisible = uiState,
            onClose = onClose,
            onBack = onContinue,
            onPremium = onContinueWithAd,
            onSetting = onOpenTerms,
            onPolicy = onOpenPolicy
        )
    }
}

/**
 * Vertical layout of title, benefits and body; the caller's modifier is applied only to the outer
 * Column.
 */
@Composable
fun PaywallLayout(
    viewModel: PaywallViewModel,
    modifier: Modifier = Modifier,
    onContinue: () -> Unit,
    onContinueWithAd: () -> Unit,
    onOpenTerms: () -> Unit,
    onOpenPolicy: () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        // A null config, benefitTitle or content all collapse to an empty title, while the 20-unit
        // spacer below still keeps its place.
        val title = viewModel.state.getConfig()?.benefitTitle?.benefitTitleContent ?: ""
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = viewModel.state.getBenefitTitleTextColor(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalTypographySet.current.titleStyle.asTextStyle()
        )
        Spacer(modifier = Modifier.height(20.toScaledDp()))
        BenefitsList(
            viewModel.state.getBenefitContent(),
            viewModel.state.getBenefitTextColor()
        )
        // The body gets its own top padding here rather than a Spacer, so the gap belongs to the
        // body's modifier.
        PaywallBody(
            viewModel = viewModel,
            modifier = Modifier.padding(top = 18.toScaledDp()),
            onContinue = onContinue,
            onContinueWithAd = onContinueWithAd,
            onOpenTerms = onOpenTerms,
            onOpenPolicy = onOpenPolicy
        )
    }
}

/**
 * Renders benefit lines through showText with 12 units between them, indented 26 units on both
 * sides.
 */
@Composable
fun BenefitsList(listBenefit: List<String>, color: Color, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 26.toScaledDp()),
        verticalArrangement = Arrangement.spacedBy(12.toScaledDp()),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the first four entries are drawn: a list of six shows items one to four, and an
        // empty list leaves just the padded, empty column.
        listBenefit.take(4).forEach {
            showText(it, color)
        }
    }
}

/**
 * Centers the package list, continue button, optional ad link and footer in one column.
 */
@Composable
fun PaywallBody(
    modifier: Modifier = Modifier,
    viewModel: PaywallViewModel,
    onContinue: () -> Unit,
    onContinueWithAd: () -> Unit,
    onOpenTerms: () -> Unit,
    onOpenPolicy: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PackageOptions(viewModel)

        // The localized default label is used only when the view model returns null for the button
        // text.
        val continueLabel = viewModel.state.getContinueButtonContent() ?: stringResource(R.string.paywall_continue)
        // Modifier order matters here: clip comes before the brush modifier so the brush is
        // confined to the 40-unit rounded shape, and the padding sits outside the 48-unit height.
        ContinueButton(
            content = continueLabel,
            color = viewModel.state.getContinueButtonTextColor(),
            modifier = Modifier
                .padding(top = 18.toScaledDp())
                .fillMaxWidth()
                .height(48.toScaledDp())
                .clip(RoundedCornerShape(40.toScaledDp()))
                .then(viewModel.state.getContinueButtonBrush()),
            onContinue = onContinue
        )

        // When the ad option is off, an 18-unit spacer stands in for the link so the footer still
        // has a gap above it.
        if (viewModel.state.isContinueWithAdEnabled()) {
            Text(
                text = stringResource(R.string.paywall_continue_ad),
                modifier = Modifier
                    .padding(vertical = 18.toScaledDp())
                    .clickableSingle { onContinueWithAd() },
                color = viewModel.state.getContinueWithAdTextColor(),
                textDecoration = TextDecoration.Underline,
                style = LocalTypographySet.current.body.asRegularTextStyle()
            )
        } else {
            Spacer(modifier = Modifier.height(18.toScaledDp()))
        }

        LegalFooter(
            viewModel = viewModel,
            modifier = Modifier.padding(start = 11.toScaledDp(), end = 11.toScaledDp(), bottom = 25.toScaledDp()),
            onOpenTerms = onOpenTerms,
            onOpenPolicy = onOpenPolicy
        )
    }
}

/**
 * The opt-in is needed because basicMarquee is marked experimental in Compose foundation.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContinueButton(
    content: String,
    color: Color,
    modifier: Modifier = Modifier,
    onContinue: () -> Unit
) {
    // The whole box is the tap target, so taps on the padding around the label also fire
    // onContinue.
    Box(
        modifier = modifier
            .clickableSingle { onContinue() },
        contentAlignment = Alignment.Center
    ) {
        // basicMarquee with Int.MAX_VALUE iterations keeps scrolling a label too wide for one line
        // instead of leaving it cut off.
        Text(
            text = content,
            modifier = Modifier
                .padding(8.toScaledDp())
                .basicMarquee(iterations = Int.MAX_VALUE),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypographySet.current.largeTitle.asTextStyle()
        )
    }
}

/**
 * Layers a close icon over the background image; the icon exists only when closeable is true.
 */
@Composable
fun CloseableBackground(
    imgBackground: String,
    color: Color,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    closeable: Boolean
) {
    // Box stacks children in order, so the icon composed after the image is drawn on top of it.
    Box(modifier = modifier) {
        BillingImage(
            img = imgBackground,
            color = color
        )

        // With closeable false no close icon is composed, so onClose cannot be triggered from
        // here.
        if (closeable) {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Close Billing Screen",
                modifier = Modifier
                    .padding(start = 24.toScaledDp(), top = 36.toScaledDp())
                    .size(32.toScaledDp())
                    .clickableSingle { onClose() }
            )
        }
    }
}

/**
 * Shows an image loaded through showImage, with a vertical gradient drawn over its lower part.
 */
@Composable
fun BillingImage(img: String, color: Color) {
    // Both branches build the same pair: transparent at the top, then the given color forced to
    // full opacity at the bottom.
    val colors = if (isSystemInDarkTheme()) {
        listOf(
            Color.Transparent,
            color.copy(alpha = 1f),
        )
    } else {
        listOf(
            Color.Transparent,
            color.copy(alpha = 1f),
        )
    }
    showImage(
        imageUrl = img,
        contentDescription = "Billing Image",
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .drawWithContent {
                // The content is drawn first so the rectangle lands over the image; the gradient
                // starts at 40 percent of the height, so on a 500-pixel-tall image it is
                // transparent down to y=200 and solid color at y=500.
                drawContent()
                // Fades the lower part of the image into the given color
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = colors,
                        startY = size.height * .4f,
                        endY = size.height
                    )
                )
            }
    )
}

/**
 * One row of terms link, separator text and policy link, each colored from the view model.
 */
@Composable
fun LegalFooter(
    viewModel: PaywallViewModel,
    modifier: Modifier = Modifier,
    onOpenTerms: () -> Unit,
    onOpenPolicy: () -> Unit
) {
    // SpaceBetween pins the terms link to the start, the policy link to the end, and leaves the
    // separator between them.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.paywall_terms),
            modifier = Modifier.clickableSingle { onOpenTerms() },
            color = viewModel.state.getTermsOfServiceTextColor(),
            textDecoration = TextDecoration.Underline,
            style = LocalTypographySet.current.bodyTitle.asMediumTextStyle()
        )

        Text(
            text = stringResource(R.string.paywall_legal_separator),
            color = viewModel.state.getCancelAnytimeTextColor(),
            style = LocalTypographySet.current.body.asMediumTextStyle()
        )

        Text(
            text = stringResource(R.string.paywall_policy),
            modifier = Modifier.clickableSingle { onOpenPolicy() },
            color = viewModel.state.getPrivacyPolicyTextColor(),
            textDecoration = TextDecoration.Underline,
            style = LocalTypographySet.current.bodyTitle.asMediumTextStyle()
        )
    }
}

/**
 * Draws one card per configured package in a fixed order: weekly, monthly, quarterly, yearly,
 * lifetime.
 */
@Composable
fun PackageOptions(viewModel: PaywallViewModel) {
    // Collected so every card recomposes and re-evaluates its selected flag when the selection
    // changes.
    val selectedFlow = viewModel.selectedFlow().collectAsState()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(10.toScaledDp()),
        horizontalAlignment = Alignment.Start
    ) {
        // Each tier is optional; a null config, null packages or a null tier skips that card
        // entirely.
        val weekly = viewModel.state.getConfig()?.packages?.weekly
        weekly?.apply {
            // This runs during composition, so the registration is repeated on every recomposition
            // of this block; recurring tiers pass 2 here and to selectPackage, while lifetime
            // passes 1.
            viewModel.registerPackage(idPackage, 2)
            // A card is highlighted when its idPackage equals the collected selectedPackageId; if
            // two tiers share an id, both show as selected.
            val selected = selectedFlow.value.selectedPackageId == idPackage
            // If discount is a floating value, toInt drops the fraction, so 29.9 becomes an index
            // of 29.
            showPackageCard(
                onPackageSelected = {
                    viewModel.selectPackage(idPackage, 2)
                },
                selected = selected,
                index = discount.toInt(),
                titlePackage = "Weekly",
                unitPackage = "week",
                summary = weeklySubtitleContent ?: "",
                currentPrice = viewModel.state.weeklyPackageName(),
                oldPrice = viewModel.state.weeklyDiscountedPrice(),
                saveColor = viewModel.state.getDiscountBadgeColor(),
                titleColor = viewModel.state.weeklyTitleColor(),
                summaryColor = viewModel.state.weeklySubtitleColor(),
                thenModifierPackageSelected = viewModel.state.getSelectedPackageBrush()
            )
        }
        // Same card pattern as weekly, with the monthly texts, prices and colors.
        val monthly = viewModel.state.getConfig()?.packages?.monthly
        monthly?.apply {
            viewModel.registerPackage(idPackage, 2)
            val selected = selectedFlow.value.selectedPackageId == idPackage
            showPackageCard(
                onPackageSelected = {
                    viewModel.selectPackage(idPackage, 2)
                },
                selected = selected,
                index = discount.toInt(),
                titlePackage = "Monthly",
                unitPackage = "month",
                summary = monthlySubtitleContent ?: "",
                currentPrice = viewModel.state.monthlyPackageName(),
                oldPrice = viewModel.state.monthlyDiscountedPrice(),
                saveColor = viewModel.state.getDiscountBadgeColor(),
                titleColor = viewModel.state.monthlyTitleColor(),
                summaryColor = viewModel.state.monthlySubtitleColor(),
                thenModifierPackageSelected = viewModel.state.getSelectedPackageBrush()
            )
        }
        // Same card pattern, using the quarterly getters and the unit label quarter.
        val quarterly = viewModel.state.getConfig()?.packages?.quarterly
        quarterly?.apply {
            viewModel.registerPackage(idPackage, 2)
            val selected = selectedFlow.value.selectedPackageId == idPackage
            showPackageCard(
                onPackageSelected = {
                    viewModel.selectPackage(idPackage, 2)
                },
                selected = selected,
                index = discount.toInt(),
                titlePackage = "Quarterly",
                unitPackage = "quarter",
                summary = quarterlySubtitleContent ?: "",
                currentPrice = viewModel.state.quarterlyPackageName(),
                oldPrice = viewModel.state.quarterlyDiscountedPrice(),
                saveColor = viewModel.state.getDiscountBadgeColor(),
                titleColor = viewModel.state.quarterlyTitleColor(),
                summaryColor = viewModel.state.quarterlySubtitleColor(),
                thenModifierPackageSelected = viewModel.state.getSelectedPackageBrush()
            )
        }
        // Same card pattern, using the yearly getters and the unit label year.
        val yearly = viewModel.state.getConfig()?.packages?.yearly
        yearly?.apply {
            viewModel.registerPackage(idPackage, 2)
            val selected = selectedFlow.value.selectedPackageId == idPackage
            showPackageCard(
                onPackageSelected = {
                    viewModel.selectPackage(idPackage, 2)
                },
                selected = selected,
                index = discount.toInt(),
                titlePackage = "Yearly",
                unitPackage = "year",
                summary = yearlySubtitleContent ?: "",
                currentPrice = viewModel.state.yearlyPackageName(),
                oldPrice = viewModel.state.yearlyDiscountedPrice(),
                saveColor = viewModel.state.getDiscountBadgeColor(),
                titleColor = viewModel.state.yearlyTitleColor(),
                summaryColor = viewModel.state.yearlySubtitleColor(),
                thenModifierPackageSelected = viewModel.state.getSelectedPackageBrush()
            )
        }
        // The lifetime card differs from the recurring ones in passing 1 instead of 2 and an empty
        // unit label.
        val lifetime = viewModel.state.getConfig()?.packages?.lifetime
        lifetime?.apply {
            // Registration uses 1 here, matching the value this card passes to selectPackage
            // below.
            viewModel.registerPackage(idPackage, 1)
            val selected = selectedFlow.value.selectedPackageId == idPackage
            showPackageCard(
                onPackageSelected = {
                    viewModel.selectPackage(idPackage, 1)
                },
                selected = selected,
                index = discount.toInt(),
                titlePackage = "Lifetime",
                unitPackage = "",
                summary = lifetimeSubtitleContent ?: "",
                currentPrice = viewModel.state.lifetimePackageName(),
                oldPrice = viewModel.state.lifetimeDiscountedPrice(),
                saveColor = viewModel.state.getDiscountBadgeColor(),
                titleColor = viewModel.state.lifetimeTitleColor(),
                summaryColor = viewModel.state.lifetimeSubtitleColor(),
                thenModifierPackageSelected = viewModel.state.getSelectedPackageBrush()
            )
        }
    }
}
