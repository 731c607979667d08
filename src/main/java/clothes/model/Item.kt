package clothes.model

import com.google.gson.annotations.SerializedName as JsonName

/** One item in a style: name, thumbnail, clothtype. */
data class Item(
    @JsonName("name") val name: String? = null,
    @JsonName("thumbnail") val thumbnailUrl: String? = null,
    @JsonName("clothtype") val clothType: String? = null,
) {
    /**
     * Empty companion; it lets extension functions be declared on Item.Companion.
     */
    companion object
}
