/*
 * Applies the app language to a context's resources. loadLocale reads the saved language code and
 * either reapplies the device default or hands the code to changeLang. changeLang saves the code,
 * sets the JVM default locale and updates the resource configuration.
 */
package com.main.coreai.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LanguageUtils {
    private var myLocale: Locale? = null
    private fun saveLocale(lang: String, context: Context?) {
        if (context != null) {
            SharePreferenceUtils(context).setLanguage(context, lang)
        }
    }

    fun loadLocale(context: Context) {
        // The !! throws if the stored value is null; an empty string means no language was chosen.
        var language: String = SharePreferenceUtils(context).getLanguage(context)!!
        if (language == "") {
            val config = Configuration()
            val locale = Locale.getDefault()
            Locale.setDefault(locale)
            config.locale = locale
            context.resources.updateConfiguration(
                config,
                context.resources.displayMetrics
            )
        } else {
            changeLang(language, context)
        }
    }

    fun changeLang(lang: String, context: Context) {
        // Empty codes return early, so nothing is saved or changed.
        if (lang.equals("", ignoreCase = true)) return
        myLocale = Locale(lang)
        saveLocale(lang, context)
        // The JVM default is set before resources are updated, so code that reads
        // Locale.getDefault sees the new language.
        myLocale?.let { Locale.setDefault(it) }
        val config = Configuration()
        config.locale = myLocale
        context.resources.updateConfiguration(
            config,
            context.getResources().getDisplayMetrics()
        )
    }
}
