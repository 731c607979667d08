package app.tutorial

import androidx.lifecycle.ViewModel
import app.preferences.FittingPreferences

class FittingViewModel(private val fittingPref: FittingPreferences) : ViewModel() {

    /**
     * Only ever sets the flag to true; this class never clears it.
     */
    fun markFittingShown() {
        fittingPref.isFittingShown = true
    }
}
