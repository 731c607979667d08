package app.ads5

import android.content.Context

/**
 * The language the user picked for the app ("LanguageAppCode" in the app's preferences), if any.
 */
class LanguageReader(context: Context) {
    private val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun readLanguage(): String? = prefs.getString("LanguageAppCode", null)
}
