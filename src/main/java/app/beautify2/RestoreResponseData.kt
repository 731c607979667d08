package app.beautify2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same shape as AlleDorResponseData: path nullable, url never null.
 */
data class RestoreResponseData(
    @c_2("path") val path: String? = "",
    @c_2("url") val url: String = "",
)
