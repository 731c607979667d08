/*
 * Constant names are used as preference keys, for example LanguageAppCode and LanguageAppName in
 * MainViewModel.
 */
package com.elrino.artimindchatbox.classes.main.language.enum_

enum class LanguageKeys {
    FromLangCode,
    FromLangName,
    ToLangCode,
    ToLangName,
    LanguageAppCode,
    LanguageAppName,
    TotalAmount,
    Recently,
    LangSp
}
