/*
 * A Parcelable language entry with an optional flag drawable, whose label is its language code.
 */
package app.model

import androidx.annotation.DrawableRes
import app.model3.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class VslTemplate3LanguageModel(
    @DrawableRes val flag: Int?,
    val languageName: String,
    val languageCode: String,
) : Labeled {
    override fun getLabel() = languageCode
}
