/*
 * Gson-mapped root that holds the style categories; the list may be absent.
 */
package app.beauty.dto

import com.google.gson.annotations.SerializedName as JsonName

data class RenviLioDto(
    @field:JsonName("styles")
    val styles: List<RenviLioCategoryDto>?
)
