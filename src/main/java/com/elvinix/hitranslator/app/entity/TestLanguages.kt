/*
 * Wraps a list of TestLanguage entries under one data field.
 */
package com.elvinix.hitranslator.app.entity

import com.elrino.artimindchatbox.classes.main.language.enum_.TestLanguage

data class TestLanguages(
    val data: List<TestLanguage>
)
