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

    /** The old onboarding slide's form of the [sharedPrefsApi] setter (JVM name apart from it). */
    @JvmName("assignSharedPrefsApi")
    fun setSharedPrefsApi(prefs: PreferenceStore) {
        sharedPrefsApi = prefs
    }
    fun setFirstConfirmOnBoarding(isFirstConfirmOnBoarding: Boolean)
    {
        sharedPrefsApi.putBoolean(Keys.FIST_SELECT_ON_BOARDING.name, isFirstConfirmOnBoarding)
    }
}
