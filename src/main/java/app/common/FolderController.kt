package app.common

import app.flow.PhotoPickerFragment

/**
 * Lets the folder list act on the picker it belongs to.
 */
class FolderController(val fragment: PhotoPickerFragment)
