package model

import android.net.Uri

/**
 * An image row read from MediaStore.
 */
data class MediaImage(val id: Long, val uri: Uri, val path: String)
