/*
 * Turns style categories into tool models and gives every style item a sequential string id.
 */
package app.outfit

import data.model.StyleCategory
import data.model.StyleClothesModel
import data.model.ToolsClothesModel

class OutfitStyleMapper {

    fun mapStyles(outfitStyles: List<StyleCategory>): List<ToolsClothesModel> {
        // Ids start at "1" and run on across categories: categories of 2 and 3 items get 1–2 and
        // 3–5.
        var id = 0
        return outfitStyles.map { category ->
            ToolsClothesModel(
                category = category.category,
                items = category.items.map { style ->
                    id++
                    StyleClothesModel(id.toString(), style.name, style.thumbnail)
                }
            )
        }
    }
}
