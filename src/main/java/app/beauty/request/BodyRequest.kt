package app.beauty.request

import com.google.gson.annotations.SerializedName

/**
 * Gson request body for a body edit: the file, an integer seed and a type, all required.
 */
data class BodyRequest(
    @SerializedName("file")
    val file: String,
    @SerializedName("bodySeed")
    val bodySeed: Int,
    @SerializedName("type")
    val type: String,
)
