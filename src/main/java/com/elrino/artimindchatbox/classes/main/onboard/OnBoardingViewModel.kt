package com.elrino.artimindchatbox.classes.main.onboard

import com.elrino.artimindchatbox.classes.main.enum_.Keys
import com.elrino.artimindchatbox.preferences.SharedPrefsApi
import com.main.coreai.base.BaseViewModel

class OnBoardingViewModel: BaseViewModel() {
    /**
     * Must be assigned before setFirstConfirmOnBoarding, which stores under
     * Keys.FIST_SELECT_ON_BOARDING's name.
     */
    lateinit var sharedPrefsApi: SharedPrefsApi
    fun setFirstConfirmOnBoarding(isFirstConfirmOnBoarding: Boolean)
    {
        sharedPrefsApi.set(Keys.FIST_SELECT_ON_BOARDING.name, isFirstConfirmOnBoarding)
    }
}
