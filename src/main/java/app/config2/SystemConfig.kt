/*
 * Immutable holder for four strings, where nameStyle stays private but still counts in equality.
 */
package app.config2

data class SystemConfig(
    val language: String,

    val emailReport: String,

    private val nameStyle: String,

    val packageNameProvider: String,
)
