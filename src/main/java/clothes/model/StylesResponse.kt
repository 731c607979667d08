/*
 * Root Gson model. styles stays an empty list when the JSON omits it.
 */
package clothes.model

import com.google.gson.annotations.SerializedName as JsonName

/** Response root object: {"styles": [...]}. */
class StylesResponse {
    @JsonName("styles")
    val styles: List<Style> = emptyList()
}
