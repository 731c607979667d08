/*
 * Three full-width or full-screen composables: an error banner, a loading overlay and a popup
 * overlay. The loading and popup overlays both dim the screen with the scrim color at half alpha
 * and center their content. The loading overlay holds pointer input while shown. The popup overlay
 * calls a close callback on taps outside the dialog.
 */
package screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import components.AppText
import app.dialog3.DialogType
import dialog.PopUpDialog
import resources.R
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.scaledDp

/**
 * The caller's modifier comes first in the chain, so its size or padding is applied before the
 * full-width, wrap-height and rounded-background settings.
 */
@Composable
fun ErrorBanner(message: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.error_banner_background), RoundedCornerShape(4.scaledDp)),
    ) {
        AppText(
            text = message,
            style = LocalAppTypography.current.body.regular.copy(color = colorResource(R.color.error_banner_text)),
            modifier = Modifier.padding(8.scaledDp),
        )
    }
}

@Composable
fun LoadingUi(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = LocalAppColors.current.palette.scrim.copy(alpha = 0.5f))
            // Keeps pointer events busy while loading is shown
            .pointerInput(Unit) {
                awaitPointerEventScope {
                    // The loop never returns, so this handler keeps receiving events for as long
                    // as the overlay is composed. The Unit key never changes, so the coroutine
                    // starts once and is cancelled only when the Box leaves composition.
                    while (true) {
                        awaitPointerEvent()
                    }
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // The composition is null until the raw resource loads, and the animation draws nothing
        // until then.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(160.scaledDp),
            iterations = LottieConstants.IterateForever,
        )
        // The text is centered with a 120 top pad, so its top sits 60 below the center minus half
        // its height. A 20-high text therefore starts 50 below the center, inside the lower half
        // of the 160 animation.
        AppText(
            text = stringResource(R.string.loading_message),
            style = LocalAppTypography.current.title.medium.copy(color = LocalAppColors.current.palette.onScrim),
            modifier = Modifier.padding(top = 120.scaledDp),
        )
    }
}

@Composable
fun PopUpUi(
    dialogType: DialogType,
    onDeclineClick: () -> Unit,
    onApplyClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier.fillMaxSize().background(color = LocalAppColors.current.palette.scrim.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center,
    ) {
        // This is declared before PopUpDialog, so it draws beneath it, and a tap outside the
        // dialog lands here and calls onCloseClick.
        Box(
            modifier = Modifier.fillMaxSize().clickable(onClick = onCloseClick),
        )
        // The arguments are positional, so their order must match PopUpDialog's parameter order.
        PopUpDialog(
            dialogType,
            onDeclineClick,
            onApplyClick,
            onCloseClick,
        )
    }
}
