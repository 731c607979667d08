package app.style2

/** A gallery folder, as the media picker reads it from the MediaStore: its path, name, newest image and image count. */
class ThumbnailItem {
    var path: String = ""
    var name: String? = null
    var thumbnail: String? = null
    var count: Int = 0

    /** Counts one more image of this folder; the picker calls it for each image it finds there. */
    fun refresh() {
        count++
    }
}
