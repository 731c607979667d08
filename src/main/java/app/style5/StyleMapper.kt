/*
 * Turns raw style data into a BeautyModel. Its text value is parsed into a boolean, an integer or
 * a string, and then wrapped in the matching BeautyParam variant.
 */
package app.style5

import app.beauty.dto.RawStyleData
import app.beauty.model.BeautyModel
import app.beauty.model.BeautyParam

fun RawStyleData.toStyleParameter(
    isSelected: Boolean
): BeautyModel {

    // The raw value holds a boolean, an integer or plain text.
    val parsedValue: Any =
        when {
            // Case is ignored, so "TRUE" becomes BooleanParam(true), and this check runs before
            // the integer check.
            value.equals("true", true) ||
                    value.equals("false", true) ->
                value.toBoolean()

            // "42" and "-3" become ints, while "4.5" fails toIntOrNull and stays a string.
            value.toIntOrNull() != null ->
                value.toInt()

            else ->
                value
        }

    return BeautyModel(
        name = name,
        thumbnail = thumbnail,
        param = parsedValue.toParamValue(),
        isEnable = isSelected,
    )
}

/**
 * Null, or any type other than Int, Boolean or String, falls back to an empty StringParam.
 */
fun Any?.toParamValue(): BeautyParam =
    when (this) {
        is Int ->
            BeautyParam.IntParam(this)

        is Boolean ->
            BeautyParam.BooleanParam(this)

        is String ->
            BeautyParam.StringParam(this)

        else ->
            BeautyParam.StringParam("")
    }
