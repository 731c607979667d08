package app.beauty

/** One face-beauty request: the photo and the adjustments to make (unset ones are left as they are). */
data class BeautyOptions(
    val file: String,
    val eyes: Int? = null,
    val vLine: Int? = null,
    val smile: Int? = null,
    val lipsColor: String? = null,
    val teethWhitening: Boolean? = null,
    val smooth: Boolean? = null,
    val denoise: Boolean? = null,
)
