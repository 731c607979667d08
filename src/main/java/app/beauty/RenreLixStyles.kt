package app.beauty

import json.JsonName

/**
 * Defaults to an empty list, never null.
 */
data class RenreLixStyles(
    @JsonName("beauty_template_style")
    val renreLixStyles: List<StyleItem>  = emptyList(),
)
