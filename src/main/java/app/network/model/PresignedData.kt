package app.network.model

import com.google.gson.annotations.SerializedName

/**
 * One presigned upload: the file is sent to [url], and [path] is the link that later submits name.
 */
data class PresignedData(
    @SerializedName("url") val url: String?,
    @SerializedName("path") val path: String?
)
