/*
 * Turns a list of language codes into display items. Each known code gets its localized name from
 * string resources and its own flag drawable, and any other code becomes an en-US item. The class
 * the caller passes decides which of the two supported item types is built, so the same code list
 * can feed either model.
 */
package app.beauty.support

import android.content.Context
import app.model3.Labeled
import app.model3.LanguageItem
import app.model.VslTemplate3LanguageModel as Template3LanguageModel
import resources.LanguageDrawables
import resources.StringResIds
import kotlin.reflect.KClass

/**
 * Utility object to create language item list for different model types
 */
object LanguageItemFactory {

    /**
     * Creates a list of language items based on provided language codes and model class.
     * Unknown codes fall back to en-US; an unsupported model class yields null entries.
     */
    fun buildItems(
        context: Context,
        listLangCode: List<String>,
        clazz: KClass<out Labeled>
    ): List<Labeled?> {
        // map keeps the input order and length: there is one entry per code, repeated codes
        // repeat, and an empty list gives an empty list. Several English codes share the one
        // english name string and differ only by flag, so en-GB and en-CA show the same text. An
        // unrecognized code such as "it" yields the same item as "en-US", so that entry can appear
        // more than once.
        return listLangCode.map { code ->
            when (code) {
                "af-ZA" -> createItem("af-ZA", context.getString(StringResIds.afrikaans), LanguageDrawables.flagAfZa, clazz)
                "bn" -> createItem("bn", context.getString(StringResIds.bengali), LanguageDrawables.flagBn, clazz)
                "en-CA" -> createItem("en-CA", context.getString(StringResIds.english), LanguageDrawables.flagEnCa, clazz)
                "de" -> createItem("de", context.getString(StringResIds.german), LanguageDrawables.flagDe, clazz)
                "pt-BR" -> createItem("pt-BR", context.getString(StringResIds.portuguese), LanguageDrawables.flagPtBr, clazz)
                "fr" -> createItem("fr", context.getString(StringResIds.french), LanguageDrawables.flagFr, clazz)
                "hi" -> createItem("hi", context.getString(StringResIds.hindi), LanguageDrawables.flagHi, clazz)
                "in" -> createItem("in", context.getString(StringResIds.indonesian), LanguageDrawables.flagIn, clazz)
                "es" -> createItem("es", context.getString(StringResIds.spanish), LanguageDrawables.flagEs, clazz)
                "nl" -> createItem("nl", context.getString(StringResIds.dutch), LanguageDrawables.flagNl, clazz)
                "en-GB" -> createItem("en-GB", context.getString(StringResIds.english), LanguageDrawables.flagEnGb, clazz)
                "en-US" -> createItem("en-US", context.getString(StringResIds.english), LanguageDrawables.flagEnUs, clazz)
                "ko" -> createItem("ko", context.getString(StringResIds.korean), LanguageDrawables.flagKo, clazz)
                "pt-PT" -> createItem("pt-PT", context.getString(StringResIds.portuguese), LanguageDrawables.flagPtPt, clazz)
                "en-PH" -> createItem("en-PH", context.getString(StringResIds.english), LanguageDrawables.flagEnPh, clazz)
                "ru" -> createItem("ru", context.getString(StringResIds.russian), LanguageDrawables.flagRu, clazz)
                "zh" -> createItem("zh", context.getString(StringResIds.chinese), LanguageDrawables.flagZh, clazz)
                else -> createItem("en-US", context.getString(StringResIds.english), LanguageDrawables.flagEnUs, clazz)
            }
        }
    }

    /**
     * Creates a single language item of the specified type
     */
    private fun createItem(
        languageCode: String,
        languageName: String,
        flag: Int?,
        clazz: KClass<out Labeled>
    ): Labeled? {
        // The match is on the exact class, so any class other than these two, subclasses included,
        // falls to else. In that case every entry of the returned list is null, but the list keeps
        // its length.
        return when (clazz) {
            Template3LanguageModel::class -> Template3LanguageModel(flag, languageName, languageCode)
            LanguageItem::class -> LanguageItem(flag, languageName, languageCode)
            else -> null
        }
    }
}
