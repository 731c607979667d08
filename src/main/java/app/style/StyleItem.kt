/*
 * One style entry with its category and cloth type; as a plain class it compares by reference.
 */
package app.style

class StyleItem(
    val itemId: Long,
    val name: String,
    val thumbnailUrl: String,
    val categoryName: String,
    val categoryId: String,
    val clothType: String // 의류 분류
)
