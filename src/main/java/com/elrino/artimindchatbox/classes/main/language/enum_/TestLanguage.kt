package com.elrino.artimindchatbox.classes.main.language.enum_

/** The app's language as saved: its code and its name. */
data class TestLanguage(
    val codeLanguage: String,
    val nameLanguage: String
)
