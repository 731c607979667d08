/*
 * Wraps a nullable list whose element type is left unchecked.
 */
package app.style2

data class StyleModel(
    val items: List<*>?
)
