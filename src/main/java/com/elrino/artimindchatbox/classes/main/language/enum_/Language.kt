/*
 * A language entry with a code, a display name and an image string that is parsed as a flag index.
 */
package com.elrino.artimindchatbox.classes.main.language.enum_

data class Language(
    val codeLanguage: String,
    val nameLanguage: String = "",
    val image:String = ""
)
