/*
 * Builds the app's dark and light colour schemes from AppColors values and provides one of them,
 * with a screen-width scale and a typography, to composable content. AppTheme picks the scheme by
 * the darkTheme flag and derives the scale from the screen width. It then installs colours,
 * typography and scale as composition locals around MaterialTheme, which gets only the scheme's
 * material part. The scale is also stored in the top-level densityScale, so code outside
 * composition, such as scaledDp, reads the last value AppTheme computed.
 */
package ui.theme2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

/** A colour value as AppColors stores it. */
private fun c(value: Long) = Color(value.toULong())

/**
 * Several slots share a source: textHighMediumEmp, grey600 and grey700 all take surfaceHigh, and
 * secondary, textDisable, grey100 and main2 all take neutralGray.
 */
val darkColors: CustomColorScheme =
    CustomColorScheme(
        material =
            darkColorScheme(
                primary = c(AppColors.INSTANCE.primary),
                background = c(AppColors.INSTANCE.background),
                secondary = c(AppColors.NeutralPalette.INSTANCE.neutralGray),
                error = c(AppColors.INSTANCE.error),
                surface = c(AppColors.INSTANCE.black),
            ),
        textPrimary = c(AppColors.INSTANCE.white),
        textHighMediumEmp = c(AppColors.LightPalette.LightSurface.INSTANCE.surfaceHigh),
        textSecondary = c(AppColors.NeutralPalette.INSTANCE.neutralLight),
        textDisable = c(AppColors.NeutralPalette.INSTANCE.neutralGray),
        border = c(AppColors.DarkPalette.INSTANCE.darkSecondary),
        grey50 = c(AppColors.DarkPalette.INSTANCE.darkSurface),
        grey100 = c(AppColors.NeutralPalette.INSTANCE.neutralGray),
        grey300 = c(AppColors.NeutralPalette.INSTANCE.neutralLight),
        grey400 = c(AppColors.LightPalette.LightSurface.INSTANCE.surfaceHighest),
        grey600 = c(AppColors.LightPalette.LightSurface.INSTANCE.surfaceHigh),
        grey700 = c(AppColors.LightPalette.LightSurface.INSTANCE.surfaceHigh),
        grey900 = c(AppColors.LightPalette.LightSurface.INSTANCE.surfaceLowest),
        main = c(AppColors.BrandPalette.INSTANCE.brandMain),
        main2 = c(AppColors.NeutralPalette.INSTANCE.neutralGray),
        profileLine = c(AppColors.DarkPalette.INSTANCE.darkSecondary),
        logoutTextColor = c(AppColors.INSTANCE.error),
        statusBarColor = c(AppColors.DarkPalette.INSTANCE.darkBackground),
        new = c(AppColors.INSTANCE.tertiary),
        backGroundReminder = c(AppColors.LightPalette.LightAccent.INSTANCE.accent),
        unselectedBottomBar = c(AppColors.NeutralPalette.INSTANCE.neutralLight),
        reminderWaterColor = c(AppColors.BrandPalette.BrandAccent.INSTANCE.accent),
        reminderLightingColor = c(AppColors.LightPalette.LightGradient.INSTANCE.highlightColor),
        reminderPrunColor = c(AppColors.LightPalette.LightGradient.INSTANCE.glowColor),
        reminderRepotColor = c(AppColors.BrandPalette.BrandGradient.INSTANCE.glowColor),
        btnShareStart = c(AppColors.BrandPalette.BrandGradient.INSTANCE.startColor),
        btnShareEnd = c(AppColors.BrandPalette.BrandGradient.INSTANCE.endColor),
    )

/**
 * The material part is built from the same five values as the dark one, including a black surface.
 * Here textPrimary is black and statusBarColor is white instead.
 */
val lightColors: CustomColorScheme =
    CustomColorScheme(
        material =
            lightColorScheme(
                primary = c(AppColors.INSTANCE.primary),
                background = c(AppColors.INSTANCE.background),
                secondary = c(AppColors.NeutralPalette.INSTANCE.neutralGray),
                error = c(AppColors.INSTANCE.error),
                surface = c(AppColors.INSTANCE.black),
            ),
        textPrimary = c(AppColors.INSTANCE.black),
        textHighMediumEmp = c(AppColors.DarkPalette.INSTANCE.darkSurface),
        textSecondary = c(AppColors.NeutralPalette.INSTANCE.neutralGray),
        textDisable = c(AppColors.NeutralPalette.INSTANCE.neutralLight),
        border = c(AppColors.LightPalette.LightSurface.INSTANCE.outlineColor),
        grey50 = c(AppColors.LightPalette.LightSurface.INSTANCE.surfaceLowest),
        grey100 = c(AppColors.LightPalette.LightSurface.INSTANCE.surfaceLow),
        grey300 = c(AppColors.LightPalette.LightSurface.INSTANCE.surfaceMid),
        grey400 = c(AppColors.LightPalette.LightSurface.INSTANCE.surfaceHigh),
        grey600 = c(AppColors.LightPalette.LightSurface.INSTANCE.surfaceHighest),
        grey700 = c(AppColors.NeutralPalette.INSTANCE.neutralGray),
        grey900 = c(AppColors.DarkPalette.INSTANCE.darkSurface),
        main = c(AppColors.BrandPalette.INSTANCE.brandMain),
        main2 = c(AppColors.NeutralPalette.INSTANCE.neutralGray),
        profileLine = c(AppColors.LightPalette.LightSurface.INSTANCE.outlineColor),
        logoutTextColor = c(AppColors.INSTANCE.error),
        statusBarColor = c(AppColors.INSTANCE.white),
        new = c(AppColors.INSTANCE.tertiary),
        backGroundReminder = c(AppColors.LightPalette.LightAccent.INSTANCE.accent),
        unselectedBottomBar = c(AppColors.NeutralPalette.INSTANCE.neutralGray),
        reminderWaterColor = c(AppColors.BrandPalette.BrandAccent.INSTANCE.accent),
        reminderLightingColor = c(AppColors.LightPalette.LightGradient.INSTANCE.highlightColor),
        reminderPrunColor = c(AppColors.LightPalette.LightGradient.INSTANCE.glowColor),
        reminderRepotColor = c(AppColors.BrandPalette.BrandGradient.INSTANCE.glowColor),
        btnShareStart = c(AppColors.BrandPalette.BrandGradient.INSTANCE.startColor),
        btnShareEnd = c(AppColors.BrandPalette.BrandGradient.INSTANCE.endColor),
    )

/**
 * Holds 1 until AppTheme first composes. Only this file can set it, and only AppTheme does, so it
 * reflects the most recent width measured.
 */
var densityScale = 1f
    private set

/**
 * A static local whose default is the light scheme, so content read outside AppTheme gets light
 * colours. Providing a new value recomposes the whole provided subtree, not just its readers.
 */
val localColors = staticCompositionLocalOf { lightColors }

/**
 * darkTheme defaults to false, so a caller that omits it gets the light scheme.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colors =
        when (darkTheme) {
            true -> darkColors
            false -> lightColors
        }

    val configuration = LocalConfiguration.current
    // Scale relative to a 360dp-wide reference screen, also kept for non-composable callers
    val scaleFactor =
        remember(configuration.screenWidthDp) {
            // For example, a 411dp-wide screen gives 411 / 360 ≈ 1.142, and a 360dp screen gives
            // exactly 1. The write sits inside remember, so it runs again only when the width
            // changes.
            densityScale = configuration.screenWidthDp / 360f
            densityScale
        }

    // The typography is built from the same factor, so text sizes follow the width scale as well.
    val customTypography = rememberCustomTypography(scaleFactor)

    // LocalDensityScale gets the same value that densityScale holds, for readers inside
    // composition.
    CompositionLocalProvider(
        localColors provides colors,
        typographyLocal provides customTypography,
        LocalDensityScale provides scaleFactor,
    ) {
        // The custom slots are not passed here; content reads them through localColors.
        MaterialTheme(
            colorScheme = colors.material,
            content = content,
        )
    }
}
