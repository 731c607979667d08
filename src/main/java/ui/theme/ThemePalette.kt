/*
 * Bundles a Material ColorScheme with the app's additional named colors into one value that
 * AppTheme provides through a composition local. It is a plain class whose hand-written equals,
 * hashCode and toString mirror what a data class would generate, covering every constructor
 * property in the same order. Any color added to the constructor must be added to all three
 * members as well; otherwise two palettes differing only in that color would compare equal and
 * hash alike, and it would be missing from logs.
 */
package ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * All properties are read-only vals, so none can be reassigned after construction.
 */
class ThemePalette(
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
    val newColor: Color,
    val backGroundReminder: Color,
    val unselectedBottomBar: Color,
    val reminderWaterColor: Color,
    val reminderLightingColor: Color,
    val reminderPrunColor: Color,
    val reminderRepotColor: Color,
    val btnShareStart: Color,
    val btnShareEnd: Color,
    val backgroundPopupServiceFail: Color
) {
    /**
     * Identity check first as a shortcut, then a type check so null or a non-palette returns
     * false; the chain of && stops at the first property that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemePalette) return false
        
        // Each Color comparison is by its packed value since Color is an inline value class;
        // material uses ColorScheme's own equals.
        return material == other.material &&
                textPrimary == other.textPrimary &&
                textHighMediumEmp == other.textHighMediumEmp &&
                textSecondary == other.textSecondary &&
                textDisable == other.textDisable &&
                border == other.border &&
                grey50 == other.grey50 &&
                grey100 == other.grey100 &&
                grey300 == other.grey300 &&
                grey400 == other.grey400 &&
                grey600 == other.grey600 &&
                grey700 == other.grey700 &&
                grey900 == other.grey900 &&
                main == other.main &&
                main2 == other.main2 &&
                profileLine == other.profileLine &&
                logoutTextColor == other.logoutTextColor &&
                statusBarColor == other.statusBarColor &&
                newColor == other.newColor &&
                backGroundReminder == other.backGroundReminder &&
                unselectedBottomBar == other.unselectedBottomBar &&
                reminderWaterColor == other.reminderWaterColor &&
                reminderLightingColor == other.reminderLightingColor &&
                reminderPrunColor == other.reminderPrunColor &&
                reminderRepotColor == other.reminderRepotColor &&
                btnShareStart == other.btnShareStart &&
                btnShareEnd == other.btnShareEnd &&
                backgroundPopupServiceFail == other.backgroundPopupServiceFail
    }
    
    /**
     * Same properties as equals, so equal palettes always hash alike; for two fields a and b the
     * result would be 31 * a + b, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = material.hashCode()
        // Each step multiplies the running result by 31 before adding the next hash, so swapping
        // two colors between properties generally changes the result even though the set of values
        // is the same.
        result = 31 * result + textPrimary.hashCode()
        result = 31 * result + textHighMediumEmp.hashCode()
        result = 31 * result + textSecondary.hashCode()
        result = 31 * result + textDisable.hashCode()
        result = 31 * result + border.hashCode()
        result = 31 * result + grey50.hashCode()
        result = 31 * result + grey100.hashCode()
        result = 31 * result + grey300.hashCode()
        result = 31 * result + grey400.hashCode()
        result = 31 * result + grey600.hashCode()
        result = 31 * result + grey700.hashCode()
        result = 31 * result + grey900.hashCode()
        result = 31 * result + main.hashCode()
        result = 31 * result + main2.hashCode()
        result = 31 * result + profileLine.hashCode()
        result = 31 * result + logoutTextColor.hashCode()
        result = 31 * result + statusBarColor.hashCode()
        result = 31 * result + newColor.hashCode()
        result = 31 * result + backGroundReminder.hashCode()
        result = 31 * result + unselectedBottomBar.hashCode()
        result = 31 * result + reminderWaterColor.hashCode()
        result = 31 * result + reminderLightingColor.hashCode()
        result = 31 * result + reminderPrunColor.hashCode()
        result = 31 * result + reminderRepotColor.hashCode()
        result = 31 * result + btnShareStart.hashCode()
        result = 31 * result + btnShareEnd.hashCode()
        result = 31 * result + backgroundPopupServiceFail.hashCode()
        return result
    }
    
    /**
     * Output is labeled CustomColorScheme rather than ThemePalette and prints newColor as new=,
     * which matters when searching logs for these names.
     */
    override fun toString(): String {
        return "CustomColorScheme(" +
                "material=$material, " +
                "textPrimary=$textPrimary, " +
                "textHighMediumEmp=$textHighMediumEmp, " +
                "textSecondary=$textSecondary, " +
                "textDisable=$textDisable, " +
                "border=$border, " +
                "grey50=$grey50, " +
                "grey100=$grey100, " +
                "grey300=$grey300, " +
                "grey400=$grey400, " +
                "grey600=$grey600, " +
                "grey700=$grey700, " +
                "grey900=$grey900, " +
                "main=$main, " +
                "main2=$main2, " +
                "profileLine=$profileLine, " +
                "logoutTextColor=$logoutTextColor, " +
                "statusBarColor=$statusBarColor, " +
                "new=$newColor, " +
                "backGroundReminder=$backGroundReminder, " +
                "unselectedBottomBar=$unselectedBottomBar, " +
                "reminderWaterColor=$reminderWaterColor, " +
                "reminderLightingColor=$reminderLightingColor, " +
                "reminderPrunColor=$reminderPrunColor, " +
                "reminderRepotColor=$reminderRepotColor, " +
                "btnShareStart=$btnShareStart, " +
                "btnShareEnd=$btnShareEnd, " +
                "backgroundPopupServiceFail=$backgroundPopupServiceFail" +
                ")"
    }
}
