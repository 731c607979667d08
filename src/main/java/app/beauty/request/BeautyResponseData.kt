package app.beauty.request

import com.google.gson.annotations.SerializedName

/**
 * Gson response with a nullable path and a url, both defaulting to empty.
 */
data class BeautyResponseData(
    @SerializedName("path")
    val path: String? = "",
    @SerializedName("url")
    val url: String = ""
)
