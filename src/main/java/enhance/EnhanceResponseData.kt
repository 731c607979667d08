/*
 * Holds a Gson-mapped response with a private path and a public url.
 */
package enhance

import com.google.gson.annotations.SerializedName as JsonName

data class EnhanceResponseData(
    @JsonName("path") private val path: String? = "",
    @JsonName("url") val url: String = ""
)
