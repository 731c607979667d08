/*
 * Turns beauty overlay labels and type names into lowercase effect keys by matching fixed strings.
 */
package app.ui.util2

import app.beauty.model.BeautyModel
import app.beauty.model.BeautyParam

 /**
  * For "v line", the IntParam value picks a face shape (for example 3 gives "diamond"), and any
  * other int falls back to the unchanged name. A BooleanParam or StringParam throws
  * IllegalArgumentException. A null or unmatched overlay returns the lowercased name.
  */
 fun BeautyModel.getEffectKey(overlay: String?): String = when (overlay) {
    "v line" -> when (val paramValue = param) {
        is BeautyParam.IntParam -> when (paramValue.value) {
            1 -> "oval"
            2 -> "heart"
            3 -> "diamond"
            4 -> "vline"
            else -> name
        }
        is BeautyParam.BooleanParam -> throw IllegalArgumentException("Cannot cast BooleanParam to ${Int::class.simpleName}")
        is BeautyParam.StringParam -> throw IllegalArgumentException("Cannot cast StringParam to ${Int::class.simpleName}")
    }
    "skin" -> "glow_skin"
    "teeth" -> "pretty_whiten"
    else -> name.lowercase()
}



/**
 * Only "v line" changes beyond lowercasing, so "V Line" becomes "v_line"; every other input,
 * listed or not, comes back lowercased.
 */
fun String.normalizeType(): String {
    return when (lowercase()) {
        "lips" -> "lips"
        "eyes" -> "eyes"
        "skin" -> "skin"
        "smile" -> "smile"
        "v line" -> "v_line"
        "teeth" -> "teeth"
        else -> lowercase()
    }
}
