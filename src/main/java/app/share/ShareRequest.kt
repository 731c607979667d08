/*
 * Describes one share action, made of a target plus either an image URI or a bitmap, and
 * dispatches it through ShareIntents. share picks a per-target method from shareType. Each method
 * prefers imageUri, falls back to bitmap, and does nothing when both are null. For targets other
 * than Facebook, a bitmap is first written to the shared cache file and exposed through
 * FileProvider, using the authority from AppRepository, because those intents carry a URI rather
 * than a bitmap. Instances are created only through ShareRequestBuilder, and setType can change
 * the target after building.
 */
package app.share

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.config.AppRepository
import org.koin.java.KoinJavaComponent

class ShareRequest private constructor(
    private var shareType: ShareType = ShareType.Default,
    private var imageUri: Uri? = null,
    private var bitmap: Bitmap? = null,
) {
    companion object

    /**
     * Koin injection is lazy: AppRepository is resolved on the first read of settings, which
     * requires Koin to be started by then.
     */
    private val settingsLazy = KoinJavaComponent.inject<AppRepository>(AppRepository::class.java)

    private val settings: AppRepository get() = settingsLazy.value

    /**
     * On Facebook, a URI is always shared as a photo. A bitmap is handed directly to SharePhoto,
     * so no cache file or FileProvider URI is needed.
     */
    private fun shareToFacebook(activity: Activity) {
        val uri = imageUri
        if (uri != null) {
            ShareIntents.shareFacebookImage(activity, uri, isPhoto = true)
        } else {
            val bm = bitmap
            if (bm != null) {
                ShareIntents.shareBitmapWithHashtag(activity, bm)
            }
        }
    }

    private fun shareToInstagram(activity: Activity) {
        val uri = imageUri
        if (uri != null) {
            ShareIntents.shareToApp(
                activity = activity,
                packageName = "com.instagram.android",
                imageUri = uri,
                text = settings.getShareHashtag(),
                type = "image/*",
            )
        } else {
            val bm = bitmap
            if (bm != null) {
                // Every bitmap share writes to the same cache file, so a second share started
                // before the first is consumed replaces the image.
                val file = ShareImageFiles.saveBitmapToCache(bm)
                // FileProvider throws IllegalArgumentException when the file lies outside the
                // paths configured for this authority. The cache location must therefore be among
                // the provider's paths.
                val uri = FileProvider.getUriForFile(activity, settings.getFileProviderAuthority(), file)
                ShareIntents.shareToApp(
                    activity = activity,
                    packageName = "com.instagram.android",
                    imageUri = uri,
                    text = settings.getShareHashtag(),
                    type = "image/*",
                )
            }
        }
    }

    /**
     * No text is passed here because ShareIntents.shareToMessenger adds the hashtag itself.
     */
    private fun shareToMessenger(activity: Activity) {
        val uri = imageUri
        if (uri != null) {
            ShareIntents.shareToMessenger(
                activity,
                imageUri = uri,
                type = "image/*",
            )
        } else {
            val bm = bitmap
            if (bm != null) {
                val file = ShareImageFiles.saveBitmapToCache(bm)
                val uri = FileProvider.getUriForFile(activity, settings.getFileProviderAuthority(), file)
                ShareIntents.shareToMessenger(
                    activity,
                    imageUri = uri,
                    type = "image/*",
                )
            }
        }
    }

    private fun shareToDefault(activity: Activity) {
        val uri = imageUri
        if (uri != null) {
            // Passing an empty package name sends the share to the system chooser instead of a
            // specific app.
            ShareIntents.shareToApp(
                activity = activity,
                packageName = "",
                imageUri = uri,
                text = settings.getShareHashtag(),
                type = "image/*",
            )
        } else {
            val bm = bitmap
            if (bm != null) {
                val file = ShareImageFiles.saveBitmapToCache(bm)
                val uri = FileProvider.getUriForFile(activity, settings.getFileProviderAuthority(), file)
                ShareIntents.shareToApp(
                    activity = activity,
                    packageName = "",
                    imageUri = uri,
                    text = settings.getShareHashtag(),
                    type = "image/*",
                )
            }
        }
    }

    /**
     * The X target is reached through the com.twitter.android package.
     */
    private fun shareToTwitter(activity: Activity) {
        val uri = imageUri
        if (uri != null) {
            ShareIntents.shareToApp(
                activity = activity,
                packageName = "com.twitter.android",
                imageUri = uri,
                text = settings.getShareHashtag(),
                type = "image/*",
            )
        } else {
            val bm = bitmap
            if (bm != null) {
                val file = ShareImageFiles.saveBitmapToCache(bm)
                val uri = FileProvider.getUriForFile(activity, settings.getFileProviderAuthority(), file)
                ShareIntents.shareToApp(
                    activity = activity,
                    packageName = "com.twitter.android",
                    imageUri = uri,
                    text = settings.getShareHashtag(),
                    type = "image/*",
                )
            }
        }
    }

    /**
     * Dispatch reads shareType at call time, so a setType call made before share redirects the
     * same request.
     */
    fun share(activity: Activity) {
        when (shareType) {
            ShareType.Default -> shareToDefault(activity)
            ShareType.Facebook -> shareToFacebook(activity)
            ShareType.Instagram -> shareToInstagram(activity)
            ShareType.Messenger -> shareToMessenger(activity)
            ShareType.X -> shareToTwitter(activity)
        }
    }

    /**
     * A new builder starts with the Default type and no URI or bitmap. setUri returns the builder
     * so calls can be chained before build.
     */
    class ShareRequestBuilder {
        private var shareType = ShareType.Default
        private var uri: Uri? = null
        private var bitmap: Bitmap? = null

        fun build(): ShareRequest {
            return ShareRequest(
                shareType = shareType,
                imageUri = uri,
                bitmap = bitmap,
            )
        }

        fun setUri(uri: Uri): ShareRequestBuilder {
            this.uri = uri
            return this
        }
    }

    /**
     * This mutates an already built request; it is not immutable once built.
     */
    fun setType(type: ShareType) {
        this.shareType = type
    }
}
