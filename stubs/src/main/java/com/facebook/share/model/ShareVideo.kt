/*
 * Stand-in for the Facebook SDK's share models (com.facebook.android:facebook-share), which no registry here serves:
 * one video by its local Uri.
 */
package com.facebook.share.model

import android.net.Uri

class ShareVideo private constructor(val localUrl: Uri?) {
    class Builder {
        private var localUrl: Uri? = null

        fun setLocalUrl(localUrl: Uri?) = apply { this.localUrl = localUrl }

        fun build() = ShareVideo(localUrl)
    }
}
