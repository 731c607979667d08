package app.model3

import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * One language of the language screens: its flag, its name as shown, and its code (the label).
 */
@Parcelize
data class LanguageItem(
    @DrawableRes val flagResId: Int?,
    val title: String,
    val code: String,
) : Labeled {
    override fun getLabel(): String = code
}
