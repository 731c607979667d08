/*
 * Builds a context whose configuration carries a chosen language and returns it wrapped in this
 * class.
 */
package com.elrino.artimindchatbox.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration

import java.util.Locale

class MyContextWrapper(base: Context?) :
    ContextWrapper(base) {

    companion object {
        fun wrap(context: Context, language: String): ContextWrapper {
            val config: Configuration = context.resources.configuration
            val locale = getSystemLocale(config)
            // An empty language keeps the current locale. Only the language code is compared, so
            // on a device set to en, wrap(ctx, "en") changes nothing and wrap(ctx, "fr") switches
            // to fr.
            if (language != "") {
                if (locale.language != language) {
                    val newLocale = Locale(language)
                    // This also changes the process-wide default locale, which every
                    // Locale.getDefault caller then sees.
                    Locale.setDefault(newLocale)
                    setSystemLocale(config, newLocale)
                }
            }
            val mContext = context.createConfigurationContext(config)
            return MyContextWrapper(mContext)
        }

        private fun getSystemLocale(config: Configuration): Locale {
            return config.locales[0]
        }

        private fun setSystemLocale(config: Configuration, locale: Locale) {
            config.setLocale(locale)
        }
    }
}
