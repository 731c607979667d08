/*
 * Stand-in for the Facebook SDK's share models (com.facebook.android:facebook-share), which no registry here serves:
 * one photo, as a bitmap or by its Uri.
 */
package com.facebook.share.model

import android.graphics.Bitmap
import android.net.Uri

class SharePhoto private constructor(val bitmap: Bitmap?, val imageUrl: Uri?) {
    class Builder {
        private var bitmap: Bitmap? = null
        private var imageUrl: Uri? = null

        fun setBitmap(bitmap: Bitmap?) = apply { this.bitmap = bitmap }

        fun setImageUrl(imageUrl: Uri?) = apply { this.imageUrl = imageUrl }

        fun build() = SharePhoto(bitmap, imageUrl)
    }
}
