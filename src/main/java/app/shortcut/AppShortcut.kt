package app.shortcut

import android.net.Uri

/** The beautify preview's current image, as a shortcut to it. */
class AppShortcut private constructor(val imageUri: Uri?) {
    class Builder {
        private var imageUri: Uri? = null
        fun setImageUri(uri: Uri?) = apply { imageUri = uri }
        fun build() = AppShortcut(imageUri)
    }
}
