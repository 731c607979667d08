/*
 * Gson model for one beauty style entry, which maps four JSON keys onto nullable string fields
 * that default to null.
 */
package app.beauty

import com.google.gson.annotations.SerializedName as JsonName

data class StyleItem(
    @JsonName("image")
    val image: String? = null,

    @JsonName("style_name")
    val styleName: String? = null,

    @JsonName("service_style")
    val serviceStyle: String? = null,

    @JsonName("style_config_by_image")
    val styleConfigByImage: String? = null,
)
