/*
 * Gson-mapped style category: a category key, a display name and its raw style entries.
 */
package app.beauty.dto

import com.google.gson.annotations.SerializedName as JsonName

data class RenviLioCategoryDto(
    @field:JsonName("category")
    val category: String,
    @field:JsonName("name")
    val name: String,
    @field:JsonName("items")
    val items: List<RawStyleData>
)
