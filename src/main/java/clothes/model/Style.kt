package clothes.model

import com.google.gson.annotations.SerializedName as JsonName

/** One style with category, id, and list of items. */
data class Style(
    @JsonName("category") val category: String? = null,
    @JsonName("id") val categoryId: String? = null,
    @JsonName("items") val items: List<Item> = emptyList(),
)
