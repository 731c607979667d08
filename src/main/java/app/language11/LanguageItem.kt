/*
 * Parcelable language entry with an optional flag, a name and a code; its label is the code.
 */
package app.language11

import android.os.Parcelable
import app.model3.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class VslTemplate4LanguageModel(
    val flag: Int?,
    val languageName: String,
    val languageCode : String
):  Labeled, Parcelable {

    override fun getLabel(): String =
        this.languageCode
}
