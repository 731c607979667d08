/*
 * Builds a light and a dark palette from Colors, and AppTheme picks one, derives a scale factor
 * from screen width against 360 dp, and hands the palette, typography built for that scale and the
 * scale itself to its content through composition locals before wrapping it in MaterialTheme. The
 * scale is also stored in densityScale for code that runs outside composition.
 */
package ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

import ui.theme.Colors
import ui.theme.Typography

object LocalThemeProvider {
    /**
     * Light palette: Material's core colors plus the app-specific colors, with the mode-dependent
     * ones taken from Colors.Light.
     */
    private val lightScheme = ThemePalette(
        material = lightColorScheme(
            primary = Colors.primary,
            secondary = Colors.main2,
            background = Colors.background,
            surface = Colors.surface,
            error = Colors.Light.Text.error
        ),
        textPrimary = Colors.Light.Text.primary,
        textHighMediumEmp = Colors.Light.Text.highMediumEmp,
        textSecondary = Colors.Light.Text.secondary,
        textDisable = Colors.Light.Text.disable,
        border = Colors.Light.border,
        grey50 = Colors.Light.Grey.grey50,
        grey100 = Colors.Light.Grey.grey100,
        grey300 = Colors.Light.Grey.grey300,
        grey400 = Colors.Light.Grey.grey400,
        grey600 = Colors.Light.Grey.grey600,
        grey700 = Colors.Light.Grey.grey700,
        grey900 = Colors.Light.Grey.grey900,
        main = Colors.main,
        main2 = Colors.main2,
        profileLine = Colors.Light.Profile.line,
        logoutTextColor = Colors.Light.logoutText,
        statusBarColor = Colors.Light.statusBar,
        newColor = Colors.newColor,
        backGroundReminder = Colors.Reminder.background,
        unselectedBottomBar = Colors.Light.unselectedBottomBar,
        reminderWaterColor = Colors.Reminder.water,
        reminderLightingColor = Colors.Reminder.lighting,
        reminderPrunColor = Colors.Reminder.prun,
        reminderRepotColor = Colors.Reminder.repot,
        btnShareStart = Colors.ShareButton.start,
        btnShareEnd = Colors.ShareButton.end,
        backgroundPopupServiceFail = Colors.Light.popupServiceFail
    )
    
    /**
     * Same shape as lightScheme; only the entries drawn from Colors.Dark change source, while
     * Material primary, secondary, background and surface, the main, reminder and share-button
     * colors, and backgroundPopupServiceFail read the same Colors values as the light palette.
     */
    private val darkScheme = ThemePalette(
        material = darkColorScheme(
            primary = Colors.primary,
            secondary = Colors.main2,
            background = Colors.background,
            surface = Colors.surface,
            error = Colors.Dark.Text.error
        ),
        textPrimary = Colors.Dark.Text.primary,
        textHighMediumEmp = Colors.Dark.Text.highMediumEmp,
        textSecondary = Colors.Dark.Text.secondary,
        textDisable = Colors.Dark.Text.disable,
        border = Colors.Dark.border,
        grey50 = Colors.Dark.Grey.grey50,
        grey100 = Colors.Dark.Grey.grey100,
        grey300 = Colors.Dark.Grey.grey300,
        grey400 = Colors.Dark.Grey.grey400,
        grey600 = Colors.Dark.Grey.grey600,
        grey700 = Colors.Dark.Grey.grey700,
        grey900 = Colors.Dark.Grey.grey900,
        main = Colors.main,
        main2 = Colors.main2,
        profileLine = Colors.Dark.Profile.line,
        logoutTextColor = Colors.Dark.logoutText,
        statusBarColor = Colors.Dark.statusBar,
        newColor = Colors.newColor,
        backGroundReminder = Colors.Reminder.background,
        unselectedBottomBar = Colors.Dark.unselectedBottomBar,
        reminderWaterColor = Colors.Reminder.water,
        reminderLightingColor = Colors.Reminder.lighting,
        reminderPrunColor = Colors.Reminder.prun,
        reminderRepotColor = Colors.Reminder.repot,
        btnShareStart = Colors.ShareButton.start,
        btnShareEnd = Colors.ShareButton.end,
        backgroundPopupServiceFail = Colors.Light.popupServiceFail
    )
    
    /**
     * Static local: swapping the provided palette recomposes the whole subtree under the provider
     * rather than only its readers, and readers with no provider above them get the light palette.
     */
    val localColorSchemeValue: ProvidableCompositionLocal<ThemePalette> = staticCompositionLocalOf {
        lightScheme
    }
    
    @Composable
    fun AppTheme(
        darkTheme: Boolean = false,
        content: @Composable () -> Unit
    ) {
        val currentColors = if (darkTheme) darkScheme else lightScheme
        val screenWidth = LocalConfiguration.current.screenWidthDp
        
        // 화면 너비 360dp 기준 배율
        val referenceWidth = 360f
        // Recomputed only when the width changes, and the Int divided by the Float reference is
        // float division, e.g. 411 / 360f ≈ 1.142 while 360 gives exactly 1.0. The also-block
        // copies the result into densityScale as a side effect of composition, which is how
        // non-composable code such as toScaledDp sees it.
        val calculatedScale = remember(screenWidth) {
            (screenWidth / referenceWidth).also { densityScale = it }
        }
        
        // Typography receives the same scale factor that dimensions use.
        val customizedTypography = Typography.rememberCustomTypography(calculatedScale)
        
        // All three locals are provided outside MaterialTheme, so content sees the app palette,
        // the scaled typography and the scale in addition to Material's colorScheme.
        CompositionLocalProvider(
            localColorSchemeValue provides currentColors,
            Typography.LocalCustomTypography provides customizedTypography,
            Dimens.densityScaleLocal provides calculatedScale
        ) {
            MaterialTheme(
                colorScheme = currentColors.material,
                content = content
            )
        }
    }
    
    /**
     * Process-wide copy of the latest scale; the private setter means only AppTheme writes it, and
     * when several AppTheme instances compute a scale, the most recent one wins. Holds 1.0 until
     * the first AppTheme composition.
     */
    var densityScale: Float = 1.0f
        private set(value) {
            field = value
        }
}
