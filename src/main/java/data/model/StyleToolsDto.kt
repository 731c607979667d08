/*
 * Gson model whose styles list is null when the JSON has no "styles" field.
 */
package data.model

import com.google.gson.annotations.SerializedName as JsonName

data class StyleToolsDto(
    @field:JsonName("styles")
    val styles: List<StyleCategory>? = null
)
