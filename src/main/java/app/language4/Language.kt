/*
 * Holds a language code, its display name and an Int image.
 */
package app.language4

data class Language(
    val codeLanguage: String,
    val nameLanguage: String,
    val image: Int
)
