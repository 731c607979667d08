package app.language3

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.beauty.support.LanguageItemFactory
import app.model3.LanguageItem
import app.remoteconfig3.RemoteConfig
import app.prefs4.PreferenceStore

class LanguageViewModel : ViewModel() {

    private var loading = MutableLiveData(false)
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

    /** The languages the first-open language screens list, as the remote config orders them. */
    fun getLanguages(context: Context) =
        LanguageItemFactory.buildItems(context, RemoteConfig.languages, LanguageItem::class).filterNotNull()

    fun saveLanguageCode(languageCode: String) = sharedPrefsApi.putString("LanguageAppCode", languageCode)

}
