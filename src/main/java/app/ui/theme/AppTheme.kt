/*
 * Builds one light and one dark CustomColorScheme from ColorPalette, then wraps composable content
 * in the chosen scheme together with a screen-width-based scale and matching typography.
 * ThemeContent picks the scheme and computes the scale. It writes the scale into the shared scale
 * property, builds typography from it, and provides all three through composition locals before
 * handing content to MaterialTheme. The scale therefore reaches code in two ways:
 * DpUnits.defaultScale inside the composition, and the global AppTheme.scale read by the scaledDp
 * extension. Until ThemeContent has composed once, scaledDp values are computed with the initial
 * 1f.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

object AppTheme {
    /**
     * Evaluated once, on first access to AppTheme. Material primary, secondary, background and
     * surface, plus main, main2, newColor, the reminder colors and the share colors, come from the
     * same palette objects in both schemes. The light/dark difference lies in the extras, base
     * colors, accents and outline.
     */
    private val LightColorScheme = run {
        val extra = ColorPalette.ThemeLightColors.ThemeLightExtras.instance
        val colors = ColorPalette.ThemeLightColors.instance
        val accent = ColorPalette.ThemeLightColors.ThemeLightAccents.instance
        val outline = ColorPalette.ThemeLightColors.ThemeLightOutline.instance
        val special = ColorPalette.ThemeSeedColors.instance
        val grayBlue = ColorPalette.ThemeNeutralColors.instance
        CustomColorScheme(
            material = lightColorScheme(
                primary = ColorPalette.instance.black,
                secondary = ColorPalette.instance.slate,
                background = ColorPalette.instance.white,
                surface = ColorPalette.instance.yellow,
                error = extra.extra2
            ),
            textPrimary = extra.extra4,
            textHighMediumEmp = extra.extra3,
            textSecondary = extra.extra5,
            textDisable = extra.extra1,
            border = colors.lightPrimary,
            grey50 = accent.accent4,
            grey100 = accent.accent1,
            grey300 = accent.accent2,
            grey400 = accent.accent3,
            grey600 = accent.accent5,
            grey700 = accent.accent6,
            grey900 = accent.accent7,
            main = ColorPalette.instance.blue,
            main2 = ColorPalette.instance.slate,
            profileLine = outline.outline,

            logoutTextColor = colors.lightSurface,
            statusBarColor = colors.lightTertiary,
            newColor = ColorPalette.instance.red,
            backGroundReminder = special.seedA,
            unselectedBottomBar = colors.lightSecondary,
            reminderWaterColor = special.seedE,
            reminderLightingColor = special.seedB,
            reminderPrunColor = special.seedC,
            reminderRepotColor = special.seedD,
            btnShareStart = grayBlue.neutralB,
            btnShareEnd = grayBlue.neutralA
        )
    }

    /**
     * Mirrors the light mapping field by field but reads the dark palette sets; here grey600 and
     * grey700 both take accentE.
     */
    private val DarkColorScheme = run {

        val extra = ColorPalette.ThemeDarkColors.ThemeDarkExtras.instance
        val colors = ColorPalette.ThemeDarkColors.instance
        val accent = ColorPalette.ThemeDarkColors.ThemeDarkAccents.instance
        val outline = ColorPalette.ThemeDarkColors.ThemeDarkOutline.instance
        val special = ColorPalette.ThemeSeedColors.instance
        val grayBlue = ColorPalette.ThemeNeutralColors.instance
        CustomColorScheme(
            material = darkColorScheme(
                primary = ColorPalette.instance.black,
                secondary = ColorPalette.instance.slate,
                background = ColorPalette.instance.white,
                surface = ColorPalette.instance.yellow,
                error = extra.extra2
            ),
            textPrimary = extra.extra4,
            textHighMediumEmp = extra.extra3,
            textSecondary = extra.extra5,
            textDisable = extra.extra1,
            border = colors.darkPrimary,
            grey50 = accent.accentD,
            grey100 = accent.accentA,
            grey300 = accent.accentB,
            grey400 = accent.accentC,
            grey600 = accent.accentE,
            grey700 = accent.accentE,
            grey900 = accent.accentF,
            main = ColorPalette.instance.blue,
            main2 = ColorPalette.instance.slate,
            profileLine = outline.darkOutline,

            logoutTextColor = colors.darkSurface,
            statusBarColor = colors.darkTertiary,
            newColor = ColorPalette.instance.red,
            backGroundReminder = special.seedA,
            unselectedBottomBar = colors.darkSecondary,
            reminderWaterColor = special.seedE,
            reminderLightingColor = special.seedB,
            reminderPrunColor = special.seedC,
            reminderRepotColor = special.seedD,
            btnShareStart = grayBlue.neutralB,
            btnShareEnd = grayBlue.neutralA
        )
    }
    /**
     * A static local, so changing the provided value recomposes everything below the provider
     * instead of tracking individual readers; code outside ThemeContent reads the light scheme.
     */
    val LocalColorScheme = staticCompositionLocalOf { LightColorScheme }
    /**
     * Process-wide copy of the last computed scale, readable from non-composable code such as
     * scaledDp; only ThemeContent writes it, and it stays 1f until then.
     */
    var scale = 1f
        private set

    @Composable
    fun ThemeContent(
        darkTheme: Boolean = false,
         content: @Composable () -> Unit
    ) {
        // darkTheme defaults to false, so callers that pass nothing get the light scheme whatever
        // the system setting is.
        val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme

        val configuration = LocalConfiguration.current

        // Scale relative to a 360dp wide reference screen
        val scale = remember(configuration.screenWidthDp) {
            // Keyed on width, so this runs again only when screenWidthDp changes: 360 gives 1.0,
            // 411 gives about 1.14 and 720 gives 2.0. The assignment targets the object's var,
            // since the local being declared is a val.
            scale = configuration.screenWidthDp / 360f
            scale
        }

        // Receives the scale computed above, after the shared property was written, so typography
        // and scaledDp see the same value.
        val dynamicTypography = AppTypography.rememberCustomTypography(scale)

        // Provides the custom scheme, the typography and the local scale to everything inside
        // content; that local scale equals AppTheme.scale once the remember block has run.
        CompositionLocalProvider(
            LocalColorScheme provides colorScheme,
            AppTypography.localTypography provides dynamicTypography,
            DpUnits.defaultScale provides scale,
        ) {
            // MaterialTheme receives only the Material ColorScheme subset; the custom fields are
            // reached through LocalColorScheme.
            MaterialTheme(colorScheme.material, content = content)
        }
    }
}
