package app.ads5

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Contexts whose resources resolve in a given language. */
object LocaleHelper {

    /** Switched off while a purchase dialog shows and on again at the splash; nothing here reads it. */
    private var enabled = true

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    /** A context of [context] in the language [code] (e.g. "en", "pt-BR"), which also becomes the default locale. */
    fun setLocale(context: Context, code: String): Context {
        val locale = Locale.forLanguageTag(code)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    fun wrapContext(context: Context, code: String): Context? = setLocale(context, code)
}
