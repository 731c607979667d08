/*
 * Keeps a speech-visibility flag as LiveData and stores or reads the app language through the
 * shared-preferences wrapper, using LanguageKeys names as keys. Because sharedPrefsApi is
 * lateinit, it must be assigned before setLanguageApp or getLanguageApp runs.
 */
package com.elrino.artimindchatbox.classes.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrino.artimindchatbox.classes.main.language.enum_.Language
import com.elrino.artimindchatbox.classes.main.language.enum_.LanguageKeys
import com.elrino.artimindchatbox.classes.main.language.enum_.TestLanguage
import com.elrino.artimindchatbox.preferences.SharedPrefsApi

class MainViewModel : ViewModel() {

    lateinit var sharedPrefsApi: SharedPrefsApi
    val isShowSpeech = MutableLiveData(false)

    fun setIsShowSpeech(isShow: Boolean) {
        // postValue can be called from any thread, but the new value is applied later on the main
        // thread, so a read right after this call may still see the old value.
        this.isShowSpeech.postValue(isShow)
    }
    fun setLanguageApp(item: Language) {
        sharedPrefsApi.set(LanguageKeys.LanguageAppCode.name, item.codeLanguage)
        sharedPrefsApi.set(
            LanguageKeys.LanguageAppName.name, item.nameLanguage
        )
    }

    /**
     * Each key falls back on its own, to "English" or "en", so a store that holds only one of the
     * two keys yields a mixed pair.
     */
    fun getLanguageApp(): TestLanguage {
        val nameLanguage: String = sharedPrefsApi.get(
            LanguageKeys.LanguageAppName.name, "English"
        )
        val codeLanguage: String = sharedPrefsApi.get(
            LanguageKeys.LanguageAppCode.name, "en"
        )
        val language = TestLanguage(codeLanguage, nameLanguage)
        return language
    }

    companion object {
        private const val TAG = "MainViewModel"
    }

}
