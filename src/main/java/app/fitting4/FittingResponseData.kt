/*
 * Gson model for a fitting result's path and URL, both defaulting to empty strings.
 */
package app.fitting4

import com.google.gson.annotations.SerializedName as JsonName

data class FittingResponseData(
    @JsonName("path")
    val path: String? = "",
    @JsonName("url")
    val url: String = "",
)
