/*
 * Picks a sharing path from a target and a source image, then hands off to the top-level share
 * functions in ShareUtils.kt. Builder collects a target, an optional Uri and an optional Bitmap,
 * and build() fixes them in an immutable launcher. share() dispatches on the target to one private
 * method per target. Each of those methods uses the Uri when both sources are set and falls back
 * to the Bitmap otherwise. If neither source was given, it does nothing.
 */
package app.image2

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri

class ShareLauncher private constructor(
    private val target: ShareTarget = ShareTarget.Default,
    private val uri: Uri? = null,
    private val bitmap: Bitmap? = null
) {
    private fun shareToTwitter(activity: Activity) {
        if (uri != null) {
            shareUriToTwitter(activity, uri, "image/*")
        } else if (bitmap != null) {
            shareBitmapToTwitter(activity, bitmap)
        }
    }

    private fun shareToFacebook(activity: Activity) {
        if (uri != null) {
            shareUriToFacebook(activity, uri)
        } else if (bitmap != null) {
            shareBitmapWithHashtag(activity, bitmap)
        }
    }

    private fun shareToInstagram(activity: Activity) {
        if (uri != null) {
            shareUriToInstagram(activity, uri, "image/*")
        } else if (bitmap != null) {
            shareBitmapToInstagram(activity, bitmap)
        }
    }

    /**
     * An empty package name makes the helpers open a system chooser instead of a specific app, so
     * the default target lets the user pick.
     */
    private fun shareToDefault(activity: Activity) {
        if (uri != null) {
            shareUriToPackage(activity, uri, "", "image/*")
        } else if (bitmap != null) {
            shareBitmapToPackage(activity, bitmap, "")
        }
    }

    private fun shareToTiktok(activity: Activity) {
        if (uri != null) {
            // The Uri case goes through shareUri, which, like the Bitmap case, ends in the chain
            // that tries two package names in turn.
            shareUri(activity, uri, "image/*")
        } else if (bitmap != null) {
            shareBitmapToTiktok(activity, bitmap)
        }
    }

    fun share(activity: Activity) {
        when (target) {
            ShareTarget.Default -> {
                shareToDefault(activity)
            }

            ShareTarget.Facebook -> {
                shareToFacebook(activity)
            }

            ShareTarget.Instagram -> {
                shareToInstagram(activity)
            }

            ShareTarget.Tiktok -> {
                shareToTiktok(activity)
            }

            ShareTarget.Twitter -> {
                shareToTwitter(activity)
            }
        }
    }

    class Builder {
        private var target = ShareTarget.Default
        private var uri: Uri? = null
        private var bitmap: Bitmap? = null

        fun setBitmap(bitmap: Bitmap?) = apply {
            this.bitmap = bitmap
        }

        fun setUri(uri: Uri?) = apply {
            this.uri = uri
        }

        fun setTarget(type: ShareTarget) = apply {
            this.target = type
        }

        /**
         * Nothing is validated here: a launcher with neither source builds fine, and share() on it
         * does nothing.
         */
        fun build(): ShareLauncher = ShareLauncher(target, uri, bitmap)
    }
}
