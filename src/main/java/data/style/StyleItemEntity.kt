/*
 * Holds one style item with its category and cloth type, and id defaults to 0.
 */
package data.style

data class StyleItemEntity(
    val id: Long = 0,
    val name: String,
    val thumbnailUrl: String,
    val categoryId: String,
    val categoryName: String,
    val clothType: String
)
