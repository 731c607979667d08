package app.language3

import androidx.lifecycle.F_2
import androidx.lifecycle.c0_2
import app.prefs4.PreferenceStore

class LanguageViewModel : c0_2() {

    private var loading = F_2(false)
    /**
     * Must be assigned before saveLanguage runs, or the lateinit access throws.
     */
    lateinit var sharedPrefsApi: PreferenceStore
    companion object {
    }

    fun saveLanguage(languageCode: String, nameLanguage: String) {
        sharedPrefsApi.putString("LanguageAppCode", languageCode)
        sharedPrefsApi.putString("LanguageAppName", nameLanguage)
    }

}
