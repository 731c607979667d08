/*
 * Holds one theme's colours: the Material3 ColorScheme plus named app-specific slots for text,
 * greys, brand, reminder and share-button colours. AppTheme.kt defines one instance per mode and
 * provides the chosen one through localColors. Because it is a data class, two schemes with equal
 * slots compare equal.
 */
package ui.theme2

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

data class CustomColorScheme(
    val material: ColorScheme,
    val textPrimary: Color,
    val textHighMediumEmp: Color,
    val textSecondary: Color,
    val textDisable: Color,
    val border: Color,
    val grey50: Color,
    val grey100: Color,
    val grey300: Color,
    val grey400: Color,
    val grey600: Color,
    val grey700: Color,
    val grey900: Color,
    val main: Color,
    val main2: Color,
    val profileLine: Color,
    val logoutTextColor: Color,
    val statusBarColor: Color,
    val new: Color,
    val backGroundReminder: Color,
    val unselectedBottomBar: Color,
    val reminderWaterColor: Color,
    val reminderLightingColor: Color,
    val reminderPrunColor: Color,
    val reminderRepotColor: Color,
    val btnShareStart: Color,
    val btnShareEnd: Color,
)
