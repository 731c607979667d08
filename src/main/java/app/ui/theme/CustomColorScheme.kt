/*
 * Holds the full app palette: a Material ColorScheme plus named colors for text, borders, grey
 * tones, reminders, share buttons and other screen parts. AppTheme builds one light and one dark
 * instance and provides them through a composition local. Equality, hashing and string form are
 * written out by hand over all 27 constructor properties, so two schemes built from the same
 * colors compare equal. A new property has to be added to the constructor, equals, hashCode and
 * toString together, or schemes will differ in fields these methods ignore.
 */
package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Every property is a read-only val fixed at construction, with no defaults, so each caller
 * supplies all 27.
 */
class CustomColorScheme(
     val material : ColorScheme,
     val textPrimary: Color,
     val textHighMediumEmp : Color,
     val textSecondary : Color,
     val textDisable : Color,
     val border : Color,

     val grey50 : Color,
     val grey100 : Color,
     val grey300 : Color,
     val grey400 : Color,
     val grey600 : Color,
     val grey700 : Color,
     val grey900 : Color,
     val main : Color,
     val main2 : Color,
     val profileLine : Color,

     val logoutTextColor : Color,

     val statusBarColor : Color,

     val newColor : Color,

     val backGroundReminder : Color,

     val unselectedBottomBar : Color,

     val reminderWaterColor : Color,
     val reminderLightingColor : Color,
     val reminderPrunColor : Color,
     val reminderRepotColor : Color,

     val btnShareStart : Color,

     val btnShareEnd : Color
) {
     /**
      * Checks identity first as a shortcut, then rejects values that are not a CustomColorScheme,
      * then compares each property and returns false at the first mismatch.
      */
     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is CustomColorScheme) return false

          // The Material scheme is compared with its own equals; the Color fields below compare
          // their packed color values.
          if (material != other.material) return false
          if (textPrimary != other.textPrimary) return false
          if (textHighMediumEmp != other.textHighMediumEmp) return false
          if (textSecondary != other.textSecondary) return false
          if (textDisable != other.textDisable) return false
          if (border != other.border) return false

          if (grey50 != other.grey50) return false
          if (grey100 != other.grey100) return false
          if (grey300 != other.grey300) return false
          if (grey400 != other.grey400) return false
          if (grey600 != other.grey600) return false
          if (grey700 != other.grey700) return false
          if (grey900 != other.grey900) return false
          if (main != other.main) return false
          if (main2 != other.main2) return false
          if (profileLine != other.profileLine) return false

          // The remaining colors are compared in declaration order, which only affects how soon a
          // mismatch returns.
          if (logoutTextColor != other.logoutTextColor) return false
          if (statusBarColor != other.statusBarColor) return false
          if (newColor != other.newColor) return false
          if (backGroundReminder != other.backGroundReminder) return false
          if (unselectedBottomBar != other.unselectedBottomBar) return false

          if (reminderWaterColor != other.reminderWaterColor) return false
          if (reminderLightingColor != other.reminderLightingColor) return false
          if (reminderPrunColor != other.reminderPrunColor) return false
          if (reminderRepotColor != other.reminderRepotColor) return false
          if (btnShareStart != other.btnShareStart) return false
          if (btnShareEnd != other.btnShareEnd) return false

          return true
     }

     /**
      * Uses the same 27 properties as equals, so equal schemes always hash equally; keep both
      * lists in step.
      */
     override fun hashCode(): Int {
          var result = material.hashCode()
          // Each step multiplies the running value by 31 and adds the next hash, so order matters:
          // hashes 1 then 2 give 31*1+2 = 33, while 2 then 1 give 63. Overflow wraps silently in
          // Int arithmetic.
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
          return result
     }

     /**
      * Lists properties in declaration order, but newColor appears under the label new, so
      * searches of log output must use that name.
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
                  "btnShareEnd=$btnShareEnd" +
                  ")"
     }
}
