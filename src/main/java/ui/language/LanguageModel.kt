/*
 * A parcelable language entry with an optional flag resource, whose label is its language code
 * rather than its display name.
 */
package ui.language

import kotlinx.parcelize.Parcelize
import app.model3.Labeled

@Parcelize
data class LanguageModel(
    val flag: Int?,
    val languageName: String,
    val languageCode: String
) : Labeled {
    override fun getLabel(): String = languageCode

    override fun toString() =
        "VslFOLanguageModel(flag=$flag, languageName=$languageName, languageCode=$languageCode)"
}
