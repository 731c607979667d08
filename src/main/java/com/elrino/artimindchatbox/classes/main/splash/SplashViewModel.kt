/*
 * Reads and writes splash-time flags and the chosen app language through a SharedPrefsApi that the
 * owner assigns after construction. The language is stored as two separate entries, a code and a
 * display name, and is read back together with English defaults.
 */
package com.elrino.artimindchatbox.classes.main.splash

import androidx.lifecycle.ViewModel
import com.elrino.artimindchatbox.classes.main.enum_.Keys
import com.elrino.artimindchatbox.classes.main.language.enum_.Language
import com.elrino.artimindchatbox.classes.main.language.enum_.LanguageKeys
import com.elrino.artimindchatbox.classes.main.language.enum_.TestLanguage
import com.elrino.artimindchatbox.preferences.SharedPrefsApi

class SplashViewModel : ViewModel() {

    /**
     * Must be assigned before any method here runs, because touching an unassigned lateinit
     * property throws.
     */
    lateinit var sharedPrefsApi: SharedPrefsApi

    fun getFirstLogin(): Boolean {
        // Defaults to true, so a fresh install counts as a first login until false is stored
        // through setFirstLogin.
        return sharedPrefsApi.get(Keys.FIST_LOGIN.name, true)
    }

    fun setFirstLogin(isFirstLogin: Boolean) {
        sharedPrefsApi.set(Keys.FIST_LOGIN.name, isFirstLogin)
    }

    fun getFirstConfirmOnBoarding(): Boolean {
        return sharedPrefsApi.get(Keys.FIST_SELECT_ON_BOARDING.name, false)
    }

    fun setLanguageApp(item: Language) {
        sharedPrefsApi.set(LanguageKeys.LanguageAppCode.name, item.codeLanguage)
        sharedPrefsApi.set(LanguageKeys.LanguageAppName.name, item.nameLanguage)

    }

    /**
     * If nothing has been saved, this returns code "en" with name "English", the same code default
     * that DirectionManager reads for its locale.
     */
    fun getLanguageApp(): TestLanguage {
        return TestLanguage(
            codeLanguage = sharedPrefsApi.get(LanguageKeys.LanguageAppCode.name, "en"),
            nameLanguage = sharedPrefsApi.get(LanguageKeys.LanguageAppName.name, "English"),
        )
    }
}
