/*
 * Gson request body that pairs an input image and a cloth image with the cloth type.
 */
package app.fitting4

import com.google.gson.annotations.SerializedName as JsonName

data class FittingRequest(
    @JsonName("inputImage")
    val inputImage: String,
    @JsonName("clothImage")
    val clothImage: String,
    @JsonName("clothType")
    val clothType: String,
)
