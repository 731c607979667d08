package ui.theme2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

/**
 * The material fields drive MaterialTheme. The rest are read only through localColors.
 */
val darkColors: CustomColorScheme =
    CustomColorScheme(
        material =
            darkColorScheme(
                primary = AppColors.primary,
                background = AppColors.background,
                secondary = AppColors.grey,
                error = AppColors.DarkPalette.Text.error,
                surface = AppColors.black,
            ),
        textPrimary = AppColors.DarkPalette.Text.textPrimary,
        textHighMediumEmp = AppColors.DarkPalette.Text.textHighMediumEmp,
        textSecondary = AppColors.DarkPalette.Text.textSecondary,
        textDisable = AppColors.DarkPalette.Text.textDisable,
        border = AppColors.DarkPalette.border,
        grey50 = AppColors.DarkPalette.Grey.grey50,
        grey100 = AppColors.DarkPalette.Grey.grey100,
        grey300 = AppColors.DarkPalette.Grey.grey300,
        grey400 = AppColors.DarkPalette.Grey.grey400,
        grey600 = AppColors.DarkPalette.Grey.grey600,
        grey700 = AppColors.DarkPalette.Grey.grey600,
        grey900 = AppColors.DarkPalette.Grey.grey900,
        main = AppColors.greyBlue,
        main2 = AppColors.grey,
        profileLine = AppColors.DarkPalette.Profile.profileLine,
        logoutTextColor = AppColors.DarkPalette.logoutTextColor,
        statusBarColor = AppColors.DarkPalette.statusBarColor,
        new = AppColors.newColor,
        backGroundReminder = AppColors.Reminder.backGroundReminder,
        unselectedBottomBar = AppColors.DarkPalette.unselectedInt,
        reminderWaterColor = AppColors.Reminder.reminderWaterColor,
        reminderLightingColor = AppColors.Reminder.reminderLightingColor,
        reminderPrunColor = AppColors.Reminder.reminderPrunColor,
        reminderRepotColor = AppColors.Reminder.reminderRepotColor,
        btnShareStart = AppColors.ShareButton.btnShareStart,
        btnShareEnd = AppColors.ShareButton.btnShareEnd,
    )

val lightColors: CustomColorScheme =
    CustomColorScheme(
        material =
            lightColorScheme(
                primary = AppColors.primary,
                background = AppColors.background,
                secondary = AppColors.grey,
                error = AppColors.LightPalette.Text.error,
                surface = AppColors.black,
            ),
        textPrimary = AppColors.LightPalette.Text.textPrimary,
        textHighMediumEmp = AppColors.LightPalette.Text.textHighMediumEmp,
        textSecondary = AppColors.LightPalette.Text.textSecondary,
        textDisable = AppColors.LightPalette.Text.textDisable,
        border = AppColors.LightPalette.border,
        grey50 = AppColors.LightPalette.Grey.grey50,
        grey100 = AppColors.LightPalette.Grey.grey100,
        grey300 = AppColors.LightPalette.Grey.grey300,
        grey400 = AppColors.LightPalette.Grey.grey400,
        grey600 = AppColors.LightPalette.Grey.grey600,
        grey700 = AppColors.LightPalette.Grey.grey700,
        grey900 = AppColors.LightPalette.Grey.grey900,
        main = AppColors.greyBlue,
        main2 = AppColors.grey,
        profileLine = AppColors.LightPalette.Profile.profileLine,
        logoutTextColor = AppColors.LightPalette.logoutTextColor,
        statusBarColor = AppColors.LightPalette.statusBarColor,
        new = AppColors.newColor,
        backGroundReminder = AppColors.Reminder.backGroundReminder,
        unselectedBottomBar = AppColors.LightPalette.unselectedInt,
        reminderWaterColor = AppColors.Reminder.reminderWaterColor,
        reminderLightingColor = AppColors.Reminder.reminderLightingColor,
        reminderPrunColor = AppColors.Reminder.reminderPrunColor,
        reminderRepotColor = AppColors.Reminder.reminderRepotColor,
        btnShareStart = AppColors.ShareButton.btnShareStart,
        btnShareEnd = AppColors.ShareButton.btnShareEnd,
    )

/**
 * This is a global copy of the scale for code outside composition. Only this file can write it. It
 * stays 1 until the first AppTheme composes.
 */
var densityScale = 1f
    private set

/**
 * This is a static local, so providing a different scheme recomposes the whole subtree. Reads
 * outside AppTheme get lightColors.
 */
val localColors = staticCompositionLocalOf { lightColors }

@Composable
fun AppTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Only the caller's flag decides the scheme; the system dark setting is not read here.
    val colors =
        when (darkTheme) {
            true -> darkColors
            false -> lightColors
        }

    val configuration = LocalConfiguration.current
    // Scale relative to a 360dp-wide reference screen, also kept for non-composable callers
    val scaleFactor =
        remember(configuration.screenWidthDp) {
            // This side effect runs only when the width changes. For example, 720dp gives 2.0 and
            // 360dp gives 1.0.
            densityScale = configuration.screenWidthDp / 360f
            densityScale
        }

    // Text gets the same factor as dimensions, so both scale together.
    val customTypography = rememberCustomTypography(scaleFactor)

    // LocalDensityScale and densityScale always hold the same factor after this point.
    CompositionLocalProvider(
        localColors provides colors,
        typographyLocal provides customTypography,
        LocalDensityScale provides scaleFactor,
    ) {
        // MaterialTheme sees only the material subset. The other colors are reachable only via
        // localColors.
        MaterialTheme(
            colorScheme = colors.material,
            content = content,
        )
    }
}
