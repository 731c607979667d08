package app.gallery3

/**
 * The rows of the picker's grid: the camera button, the storage-permission tile, and the photos.
 */
sealed class ListItem

/** The tile that asks for storage access while it is missing. */
object HeaderItem : ListItem()

/** The camera button. */
object ButtonItem : ListItem()
