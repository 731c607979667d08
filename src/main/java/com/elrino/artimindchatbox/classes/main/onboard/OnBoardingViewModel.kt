package com.elrino.artimindchatbox.classes.main.onboard

import com.elrino.artimindchatbox.classes.main.enum_.Keys
import androidx.lifecycle.ViewModel
import app.prefs4.PreferenceStore

class OnBoardingViewModel: ViewModel() {
    /**
     * Must be assigned before setFirstConfirmOnBoarding, which stores under
     * Keys.FIST_SELECT_ON_BOARDING's name.
     */
    lateinit var sharedPrefsApi: PreferenceStore
    fun setFirstConfirmOnBoarding(isFirstConfirmOnBoarding: Boolean)
    {
        sharedPrefsApi.putBoolean(Keys.FIST_SELECT_ON_BOARDING.name, isFirstConfirmOnBoarding)
    }
}
