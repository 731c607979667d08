/*
 * Expand result: a path, which may be null, and a url.
 */
package app.ai

import com.google.gson.annotations.SerializedName as JsonName

data class ExpandResponseData(
    @field:JsonName("path") val path: String? = "",
    @field:JsonName("url") val url: String = "",
)
