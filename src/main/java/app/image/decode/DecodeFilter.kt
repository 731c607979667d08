/*
 * Decides from a MIME type and a buffered source whether input should be decoded, and offers three
 * ready-made filters.
 */
package app.image.decode

import storage.BufferedSource

fun interface DecodeFilter {
    fun accepts(mimeType: String?, source: BufferedSource): Boolean

    companion object {
        @JvmField
        val REJECT_ALL = DecodeFilter { _, _ -> false }

        @JvmField
        val IMAGE_FORMATS = DecodeFilter { mimeType, _ ->
            mimeType == "image/jpeg" || mimeType == "image/webp" || mimeType == "image/heic" || mimeType == "image/heif"
        }

        @JvmField
        val ACCEPT_ALL = DecodeFilter { _, _ -> true }
    }
}
