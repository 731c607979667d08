/*
 * Sends images or videos to other apps in three ways: the Facebook share dialog, an ACTION_SEND
 * intent aimed at one package, or the system chooser when no package is given. The Facebook paths
 * first check that the Facebook app is installed and that the dialog can show the content, and
 * toast otherwise. Package targets are checked with the package manager before launch, and a
 * missing app or activity leads to a not-installed toast posted on the UI thread. Default hashtag
 * text comes from AppRepository, resolved through Koin at call time.
 */
package app.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import app.beauty2.StringRes
import app.config.AppRepository
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.facebook.share.widget.ShareDialog
import org.koin.core.context.GlobalContext

object ShareIntents {
    /**
     * Any exception from getPackageInfo is treated as "not installed". On Android 11 and later,
     * the result also depends on the package-visibility rules declared by the app.
     */
    private fun isAppInstalled(activity: Activity, url: String): Boolean {
        try {
            val packageManager = activity.packageManager
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES)
            return true
        } catch (_: Exception) {
        }
        return false
    }

    fun shareBitmapWithHashtag(
        activity: Activity,
        bitmap: Bitmap,
        hashtagValue: String =
            GlobalContext.get().get<AppRepository>().getShareHashtag(),
    ) {
        val photo = SharePhoto.Builder().setBitmap(bitmap).build()
        val hashtag = ShareHashtag.Builder().setHashtag(hashtagValue).build()
        val builder = SharePhotoContent.Builder().addPhoto(photo).setShareHashtag(hashtag)
        shareFacebookContent(activity, builder.build())
    }

    /**
     * The text extra is added only when it is non-null. The MIME type may be null, which leaves
     * the intent without a type.
     */
    private fun sendToChooser(activity: Activity, imageUri: Uri, text: String?, type: String?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            imageUri,
        )
        if (text != null) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        }
        shareIntent.type = type
        activity.startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    /**
     * Two checks run in order: first the app must be installed, then the dialog must accept this
     * content type. Each failure gives its own short toast.
     */
    fun shareFacebookContent(activity: Activity, shareContent: ShareContent) {
        val shareDialog = ShareDialog(activity)
        if (isAppInstalled(activity, "com.facebook.katana")) {
            if (shareDialog.canShow(shareContent)) {
                shareDialog.show(shareContent)
            } else {
                Toast.makeText(
                    activity,
                    activity.getString(StringRes.shareNotSupported),
                    Toast.LENGTH_SHORT,
                )
                    .show()
            }
        } else {
            Toast.makeText(activity, activity.getString(StringRes.facebookNotInstalled), Toast.LENGTH_SHORT).show()
        }
    }

    fun shareFacebookImage(activity: Activity, uri: Uri, isPhoto: Boolean) {
        val hashtagValue =
            GlobalContext.get().get<AppRepository>().getShareHashtag()
        val hashtag = ShareHashtag.Builder().setHashtag(hashtagValue).build()
        // When isPhoto is true, the URI becomes a photo's image URL; when it is false, it is
        // treated as a local video file. Both kinds of content carry the same hashtag.
        if (isPhoto) {
            val photo = SharePhoto.Builder().setImageUrl(uri).build()
            val builder = SharePhotoContent.Builder().addPhoto(photo).setShareHashtag(hashtag)
            shareFacebookContent(activity, builder.build())
        } else {
            val video = ShareVideo.Builder().setLocalUrl(uri).build()
            val builder = ShareVideoContent.Builder().setVideo(video).setShareHashtag(hashtag)
            shareFacebookContent(activity, builder.build())
        }
    }

    fun shareToApp(activity: Activity, packageName: String, imageUri: Uri, text: String?, type: String) {
        // An empty package name means no target app is chosen, so the system chooser is shown and
        // no install check is made.
        if (packageName.isEmpty()) {
            sendToChooser(activity, imageUri, text, type)
        } else {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = type
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                imageUri,
            )
            if (text != null) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            }
            // The install check comes first. ActivityNotFoundException is still caught because an
            // installed app may have no activity that accepts ACTION_SEND for this MIME type.
            if (isAppInstalled(activity, packageName)) {
                try {
                    // setPackage limits intent resolution to that single app, so the chooser is
                    // skipped.
                    shareIntent.also { it.setPackage(packageName) }
                    activity.startActivity(shareIntent)
                } catch (_: ActivityNotFoundException) {
                    showNotInstalled(activity)
                }
            } else {
                showNotInstalled(activity)
            }
        }
    }

    fun shareToMessenger(
        activity: Activity,
        imageUri: Uri,
        type: String,
    ) {
        // The install check runs here and again inside shareToApp. The repository hashtag goes in
        // as the message text.
        val packageName = "com.facebook.orca"
        if (isAppInstalled(activity, packageName)) {
            shareToApp(
                activity = activity,
                packageName = packageName,
                imageUri = imageUri,
                text = GlobalContext.get().get<AppRepository>()
                    .getShareHashtag(),
                type = type,
            )
        } else {
            showNotInstalled(activity)
        }
    }

    private fun showNotInstalled(activity: Activity) {
        // The toast is posted through runOnUiThread, so this helper can be called from a
        // background thread.
        activity.runOnUiThread { showToast(activity) }
    }

    private fun showToast(activity: Activity) {
        // This passes the resource id straight to makeText and uses LENGTH_LONG, unlike the short
        // toasts used on the Facebook paths.
        Toast.makeText(activity, StringRes.appNotInstalled, Toast.LENGTH_LONG).show()
    }
}
