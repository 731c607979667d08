/*
 * Shows a centered card with a close icon, a title, a message and a decline/apply button pair,
 * where the texts and the apply button's icon depend on the dialog type. Every text is chosen by
 * the same rule: DialogType.ADS_REWARD picks the reward strings and every other type falls back to
 * the default ones. The three callbacks go straight to the close icon, the decline button and the
 * apply box. The composable keeps no state of its own, so the caller decides what each tap does,
 * including whether the dialog stays shown.
 */
package restore.ui.component

import res.ColorRes
import res.IconRes
import res.StringRes
import app.imagegen.DialogType
import app.restore.designsystem.AppText
import app.ui.theme.DpUnits
import app.ui.theme.LocalColorScheme
import app.ui.theme.localTypography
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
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

/**
 * It fills the space it is given and centers the card in it, so the caller places it over the
 * screen content; the passed modifier applies only to the outer box.
 */
@Composable
fun CustomDialog(
    dialogType: DialogType,
    onDeclineClick: () -> Unit,
    onCloseClick: () -> Unit,
    onApplyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 16-unit horizontal padding keeps the card off the screen edges, and the card takes the
    // rest of the width.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = DpUnits.scaledDp(16)),
        contentAlignment = Alignment.Center,
    ) {
        // wrapContentHeight lets the card grow with its texts instead of filling the height, so
        // the rounded background only covers the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    LocalColorScheme.current.material.btnShareEnd,
                    shape = RoundedCornerShape(DpUnits.scaledDp(16))
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Aligned to the column's end edge, the icon sits in the top corner. Because clickable
            // comes after padding and size, the tap area is only the 24-unit icon itself.
            Image(
                painter = painterResource(IconRes.close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(
                        top = DpUnits.scaledDp(8),
                        end = DpUnits.scaledDp(8)
                    )
                    .size(DpUnits.scaledDp(24))
                    .clickable { onCloseClick() }
            )

            // Any type other than ADS_REWARD gets the default title. The same two-way split is
            // repeated for the message and both button labels, so adding another text variant
            // means changing all four places.
            val textTitle = when (dialogType) {
                DialogType.ADS_REWARD -> stringResource(StringRes.adsRewardTitle)
                else -> stringResource(StringRes.defaultTitle)
            }
            AppText(
                text = textTitle,
                style = localTypography.current.titleLarge,
                textAlign = TextAlign.Center
            )

            // There is a 4-unit gap between the title and the message.
            Spacer(modifier = Modifier.height(DpUnits.scaledDp(4)))
            val textDes = when (dialogType) {
                DialogType.ADS_REWARD -> stringResource(StringRes.adsRewardMessage)
                else -> stringResource(StringRes.defaultMessage)
            }
            AppText(
                text = textDes,
                style = localTypography.current.titleMedium,
                textAlign = TextAlign.Center
            )

            // The 18-unit gap separates the texts from the button row.
            Spacer(modifier = Modifier.height(DpUnits.scaledDp(18)))
            // Because padding comes before fillMaxWidth, the row is the card width minus 24 on
            // each side. For example, a 328-wide card leaves 280, and after the 8-unit spacer each
            // weighted button gets 136.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = DpUnits.scaledDp(24))
                    .fillMaxWidth()
            ) {
                // The decline button uses a flat container color, and weight(1f) matches the apply
                // box so both halves stay equal whatever their labels.
                Button(
                    modifier = Modifier
                        .weight(1f)
                        .height(DpUnits.scaledDp(48)),
                    onClick = onDeclineClick,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(ColorRes.declineButton)
                    ),
                ) {
                    val label = when (dialogType) {
                        DialogType.ADS_REWARD -> stringResource(StringRes.adsRewardDecline)
                        else -> stringResource(StringRes.defaultDecline)
                    }
                    AppText(
                        text = label,
                        style = localTypography.current.titleSmall.copy(
                            color = colorResource(
                                ColorRes.declineLabel
                            )
                        ),
                        1,
                        true
                    )
                }

                Spacer(modifier = Modifier.width(DpUnits.scaledDp(8)))
                // The apply action is a Box rather than a Button so it can draw a three-color
                // horizontal gradient. clip comes before background and clickable, so the gradient
                // and the press feedback stay inside the pill shape.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(DpUnits.scaledDp(48))
                        .clip(CircleShape)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    colorResource(ColorRes.gradientStart),
                                    colorResource(ColorRes.gradientMiddle),
                                    colorResource(ColorRes.gradientEnd),
                                )
                            )
                        )
                        .clickable { onApplyClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = DpUnits.scaledDp(16)),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Only the reward dialog shows the ad icon and its 8-unit gap before the
                        // label. Other types show the label alone, still centered by the row's
                        // arrangement.
                        if (dialogType == DialogType.ADS_REWARD) {
                            Image(
                                painter = painterResource(IconRes.adReward),
                                contentDescription = null,
                                modifier = Modifier.size(DpUnits.scaledDp(24))
                            )
                            Spacer(modifier = Modifier.width(DpUnits.scaledDp(8)))
                        }
                        val label = when (dialogType) {
                            DialogType.ADS_REWARD -> stringResource(StringRes.adsRewardApply)
                            else -> stringResource(StringRes.defaultApply)
                        }
                        AppText(
                            text = label,
                            style = localTypography.current.titleSmall.copy(
                                color = colorResource(
                                    ColorRes.highlightText
                                )
                            ),
                            1,
                            true
                        )
                    }
                }
            }

            // This is the bottom spacing under the buttons, since the column has no vertical
            // padding of its own.
            Spacer(modifier = Modifier.height(DpUnits.scaledDp(24)))

        }
    }
}
