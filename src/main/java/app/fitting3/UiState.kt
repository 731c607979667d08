/*
 * Holds the screen state, with null meaning not set or no result yet.
 */
package app.fitting3

data class UiState(
    val styleId: Long? = null,
    val inputPath: String? = null,
    val outputPath: String? = null
)
