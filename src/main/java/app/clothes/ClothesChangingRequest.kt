package app.clothes

import com.google.gson.annotations.SerializedName

/** A hair or outfit change: the uploaded photo's link, the category ("hair", "top", ...) and the style. */
data class ClothesChangingRequest(
    @SerializedName("file") val file: String,
    @SerializedName("prompt") val prompt: String,
    @SerializedName("category") val category: String,
    @SerializedName("style") val style: String,
)

/** The submit's answer: data.result is the link of the changed image. */
data class ClothesChangingResponse(@SerializedName("data") val data: Data?) {
    data class Data(@SerializedName("result") val result: String?)
}
