/*
 * Records through FittingPreferences that the fitting tutorial has been shown.
 */
package app.tutorial

import androidx.lifecycle.ViewModel
import fittingdata.FittingPreferences

class FittingViewModel(private val fittingPref: FittingPreferences) : ViewModel() {

    fun markFittingShown() {
        fittingPref.setShowTutorial(true)
    }
}
