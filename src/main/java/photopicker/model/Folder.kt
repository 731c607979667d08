package photopicker.model

/**
 * A MediaStore bucket: its id, display name and the newest image's path as the cover.
 */
data class Folder(
    val id: Int,
    val name: String?,
    val coverFilePath: String,
) {
    var photoCount: Int = 0
}
