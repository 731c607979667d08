/*
 * Gson model that wraps the list of beauty template styles.
 */
package app.beauty

import com.google.gson.annotations.SerializedName as JsonName

data class RenreLixStyles(
    @JsonName("beauty_template_style")
    val renreLixStyles: List<StyleItem>  = emptyList(),
)
