/*
 * Mutable description of one picture, with crop aspect settings kept beside it; the aspect pair
 * defaults to 1 by 1 and the fixed-ratio flag starts off.
 */
package com.main.coreai.model

import android.net.Uri
import java.io.File

class Photo(
        var pictureName: String? = null,
        var picturePath: String? = null,
        var pictureSize: String? = null,
        private var imageUri: String? = null,
        private var isSample: Boolean = false,
) {

    var selected: Boolean = false
    var aspectRatioX: Int = 1
    var aspectRatioY: Int = 1
    private var fixAspectRatio = false

    public fun photoIsSample(): Boolean {
        return isSample
    }

    fun getImageUri(): Uri {
        // The URI is built from picturePath, not from the stored imageUri, with a null path
        // replaced by an empty string.
        return Uri.fromFile(File(picturePath ?: ""))
    }

    fun setImageUri(imageUri: String?) {
        this.imageUri = imageUri
    }

    fun setFixedRatio(isFixed: Boolean) {
        this.fixAspectRatio = isFixed
    }

    fun isFixAspectRatio(): Boolean {
        return fixAspectRatio
    }

}
