package photopicker.model

/**
 * One tile of the picker: a MediaStore image (model is its content Uri) or the sample image (model is a drawable id).
 */
data class Photo(
    val id: Long,
    val path: String,
    val model: Any?,
    val isSample: Boolean = false,
) {
    val uri: Any? get() = model

    val isGif: Boolean get() = path.endsWith(".gif", ignoreCase = true)
}
