/*
 * Saves the chosen app language and builds the list of languages to pick from. saveLanguage writes
 * both the code and the display name, while saveLanguageCode writes only the code. sharedPrefsApi
 * is lateinit and must be assigned before any save, or access throws.
 */
package app.language3

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.beauty.support.LanguageItemFactory
import app.model3.LanguageItem
import app.prefs4.PreferenceStore

class LanguageViewModel : ViewModel() {

    private var loading = MutableLiveData(false)
    lateinit var sharedPrefsApi: PreferenceStore
    companion object {
    }

    fun saveLanguage(languageCode: String, nameLanguage: String) {
        sharedPrefsApi.putString("LanguageAppCode", languageCode)
        sharedPrefsApi.putString("LanguageAppName", nameLanguage)
    }

    /** The app's languages, in the order the settings list them; the remote "list_language" may reorder them on the language screens. */
    fun getLanguages(context: Context) = LanguageItemFactory.buildItems(
        context,
        listOf("fr", "en-US", "hi", "es", "zh", "pt-PT", "ru", "in", "en-PH", "bn", "pt-BR", "af-ZA", "de", "en-CA", "en-GB", "ko", "nl"),
        LanguageItem::class,
    ).filterNotNull()

    /**
     * The stored name under "LanguageAppName" is left unchanged, so it can fall out of step with
     * the new code.
     */
    fun saveLanguageCode(languageCode: String) = sharedPrefsApi.putString("LanguageAppCode", languageCode)

}
