package data.model

import com.google.gson.annotations.SerializedName

/** One category of the style list ("styles_gen" or the bundled raw styles): its name and its styles. */
data class StyleCategory(
    @SerializedName("category") val category: String,
    @SerializedName("items") val items: List<Item> = emptyList(),
) {
    data class Item(
        @SerializedName("name") val name: String,
        @SerializedName("thumbnail") val thumbnail: String = "",
    )
}
