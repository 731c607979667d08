/*
 * View model that records the onboarding selection flag in a preference store.
 */
package app.onboarding

import app.prefs4.PreferenceStore
import app.ui.base.BaseViewModel

class OnboardingViewModel : BaseViewModel() {
    /**
     * Must be assigned before setSelectOnBoardingFlag is called, or that call throws.
     */
    lateinit var sharedPrefsApi: PreferenceStore

    fun setSelectOnBoardingFlag(value: Boolean){
        sharedPrefsApi.putBoolean("FIST_SELECT_ON_BOARDING", value)
    }
}
