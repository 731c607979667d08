/*
 * Gson request body for a beauty edit: the file plus optional eyes, V-line, smile, lip colour,
 * teeth-whitening, smoothing and denoise settings. Gson leaves out null fields unless it is set to
 * serialize nulls.
 */
package app.beauty.request

import com.google.gson.annotations.SerializedName

data class BeautyRequest(
    @SerializedName("file")
    val file: String,
    @SerializedName("eyes")
    val eyes: Int?,
    @SerializedName("vLine")
    val vLine: Int?,
    @SerializedName("smile")
    val smile: Int?,
    @SerializedName("lipsColor")
    val lipsColor: String?,
    @SerializedName("teethWhitening")
    val teethWhitening: Boolean?,

    @SerializedName("smooth")
    val smooth: Boolean?,

    @SerializedName("denoise")
    val denoise: Boolean?,

)
