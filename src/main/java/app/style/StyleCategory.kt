/*
 * A named group of style items; as a data class it compares by name and item list.
 */
package app.style

data class StyleCategory(
    val categoryName: String,
    val items: List<StyleItem>
)
