/*
 * Report flags for a style; isOpenReportScreen stays null until it is set to true or false.
 */
package zenveren

data class StyleReportState(
    val isReported: Boolean = false,
    val isOpenReportScreen: Boolean? = null
)
