/*
 * Turns a boolean into the "Yes"/"No" tracking strings.
 */
package com.main.coreai.tracking

object TrackingEventUtils {
    const val YES = "Yes"
    const val NO = "No"
    fun booleanToYesNo(value: Boolean): String {
        return if (value) YES else NO
    }
}
