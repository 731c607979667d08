/*
 * Draws a centered card with a close icon, a title, a description and two side-by-side buttons.
 * All four texts switch between a reward set and a default set depending on whether the dialog
 * type is ADS_REWARD. The close icon, the decline button and the apply box only call the lambdas
 * passed in, and nothing here hides the dialog. Sizes use the sdp unit, and colors come from the
 * app theme and color resources.
 */
package app.ui.dialog2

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.ui.component.AppTextView

import dialog.DialogType

import resources.R

import theme.LocalAppTheme
import theme.LocalAppTypography
import theme.sdp

/**
 * Any dialogType other than ADS_REWARD gets the generic strings and no apply icon. The modifier
 * applies only to the outer full-size box.
 */
@Composable
fun CustomDialog(
    dialogType: DialogType,
    onDeclineClick: () -> Unit,
    onApplyClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Fills the whole available area with 16 sdp side margins and centers the card inside it, so
    // the card is as wide as the container minus 32 sdp.
    Box(
        modifier
            .fillMaxSize()
            .padding(horizontal = 16.sdp),
        contentAlignment = Alignment.Center
    ) {
        // The theme is read inside composition, so a change to LocalAppTheme recomposes the card
        // background.
        val dialogTheme = LocalAppTheme.current
        // wrapContentHeight lets the card grow with its text, and the background uses one 16 sdp
        // radius on every corner. Children are centered horizontally unless they set their own
        // alignment, as the close icon does with End.
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(dialogTheme.colors.dialogBackground, RoundedCornerShape(16.sdp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //Close icon
            Image(
                painterResource(R.drawable.ic_close),
                null,
                Modifier
                    .align(Alignment.End)
                    .padding(top = 8.sdp, end = 8.sdp)
                    .size(24.sdp)
                    .clickable { onCloseClick() }
            )
            //Title
            AppTextView(
                text = if (dialogType == DialogType.ADS_REWARD) stringResource(R.string.reward_dialog_title) else stringResource(
                    R.string.dialog_title
                ),
                style = LocalAppTypography.current.title.bold,
                textAlign = TextAlign.Center
            )
            // The small 4 sdp gap keeps the title and description reading as one block.
            Spacer(
                Modifier.height(4.sdp)
            )
            //Description
            AppTextView(
                text = if (dialogType == DialogType.ADS_REWARD) stringResource(R.string.reward_dialog_description) else stringResource(
                    R.string.dialog_description
                ),
                style = LocalAppTypography.current.body.regular,
                textAlign = TextAlign.Center
            )
            // A larger 18 sdp gap separates the text from the button row.
            Spacer(Modifier.height(18.sdp))
            // Padding comes before fillMaxWidth, so the row spans the card and its content is
            // inset 24 sdp on each side. Each half has weight 1f and shares what is left after the
            // spacer. For example, a 328 sdp card leaves 280 sdp, minus 8 sdp for the gap gives
            // 272 sdp, so each button is 136 sdp wide.
            Row(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 24.sdp)
                    .fillMaxWidth()
            ) {
                //Decline Button
                Button(
                    onClick = onDeclineClick,
                    modifier = Modifier
                        .weight(1f)
                        .height(48.sdp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.decline_button_background)
                    ),
                    content = {
                        //Decline text
                        AppTextView(
                            text = if (dialogType == DialogType.ADS_REWARD) stringResource(R.string.reward_dialog_decline) else stringResource(
                                R.string.dialog_decline
                            ),
                            style = LocalAppTypography.current.button.medium.copy(color = colorResource(R.color.decline_button_text)),
                            maxLines = 1,
                            true
                        )
                    }
                )
                // This fixed 8 sdp gap is taken out before the weights split the row. The apply
                // half that follows is a Box, clipped to CircleShape before its gradient and
                // clickable, so both the gradient and the touch ripple stay inside the pill shape.
                Spacer(Modifier.width(8.sdp))
                //Apply Button
                Box(
                    Modifier
                        .weight(1f)
                        .height(48.sdp)
                        .clip(CircleShape)
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    colorResource(R.color.apply_gradient_start),
                                    colorResource(R.color.apply_gradient_center),
                                    colorResource(R.color.apply_gradient_end)
                                )
                            )
                        )
                        .clickable { onApplyClick() },
                    contentAlignment = Alignment.Center
                ) {
                    //Apply content
                    Row(
                        Modifier.padding(horizontal = 16.sdp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        //Icon
                        if (dialogType == DialogType.ADS_REWARD) {
                            // Only the reward variant shows this icon, followed by an 8 sdp gap
                            // before the label. The default variant shows the label alone,
                            // centered by the row.
                            Image(
                                painterResource(R.drawable.ic_reward),
                                null,
                                Modifier.size(24.sdp)
                            )
                            Spacer(Modifier.width(8.sdp))
                        }
                        //Title
                        AppTextView(
                            text = if (dialogType == DialogType.ADS_REWARD) stringResource(R.string.reward_dialog_apply) else stringResource(
                                R.string.dialog_apply
                            ),
                            style = LocalAppTypography.current.button.medium.copy(color = colorResource(R.color.apply_button_text)),
                            maxLines = 1,
                            true
                        )
                    }
                }
            }
            // This adds a 24 sdp bottom margin below the buttons, while the top of the card has
            // only the close icon's 8 sdp padding.
            Spacer(Modifier.height(24.sdp))
        }
    }

}
