package app.removeobject.model

import com.google.gson.annotations.SerializedName

/**
 * Links of the uploaded image and of its mask (white marks the pixels to remove).
 */
data class ObjectRemovalRequest(
    @SerializedName("file") val file: String,
    @SerializedName("mask") val mask: String
)
