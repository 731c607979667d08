/*
 * Holds whether a style is reported and whether the report screen opens, null by default.
 */
package app.beautify.editor

data class StyleReportState(
    val isReported: Boolean = false,
    val isOpenReportScreen: Boolean? = null
)
