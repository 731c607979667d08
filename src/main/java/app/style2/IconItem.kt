package app.style2

/** An image of the device's gallery, as the media picker reads it from the MediaStore. */
class IconItem {
    var name: String? = null
    var path: String? = null
    var size: String? = null
}
