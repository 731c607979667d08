/*
 * Converts a StyleItemEntity to a StyleItem, copying id into itemId and the other fields under the
 * same names.
 */
package app.mapper

import app.style.StyleItem
import data.style.StyleItemEntity

object ModelMapper {
    fun StyleItemEntity.map() = StyleItem(itemId = id, name = name, thumbnailUrl = thumbnailUrl, categoryId = categoryId, categoryName = categoryName, clothType = clothType)
}
