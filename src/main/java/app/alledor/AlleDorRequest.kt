package app.alledor

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body for generating AI art
 */
data class AlleDorRequest(
    @c_2("file") val file: String,
    @c_2("style") val style: String?,
    @c_2("styleId") val styleId: String,
    @c_2("positivePrompt") val positivePrompt: String?,
    @c_2("negativePrompt") val negativePrompt: String?,
    @c_2("imageSize") val imageSize: Int?,
    @c_2("fixHeight") val fixHeight: Int?,
    @c_2("fixWidth") val fixWidth: Int?,
    @c_2("fixWidthAndHeight") val fixWidthAndHeight: Boolean?,
    @c_2("useControlnet") val useControlnet: Boolean?,
    @c_2("applyPulid") val applyPulid: Boolean?,
    @c_2("seed") val seed: Int?,
    @c_2("fastMode") val fastMode: Boolean?,
)
