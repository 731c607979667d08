package app.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import app.beauty2.StringRes
import app.data.AppRepository
import se.d_2
import se.e_2
import se.i_2
import se.j_2
import se.l_2
import se.m_2
import te.a_2

object ShareIntents {
    /**
     * Any exception from getPackageInfo, not just a missing package, counts as not installed.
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

    /**
     * The default hashtag is looked up from AppRepository on each call.
     */
    fun shareBitmapWithHashtag(
        activity: Activity,
        bitmap: Bitmap,
        hashtagValue: String =
            (Nk.b_2.a.get().e().b().b(AppRepository::class, null, null) as AppRepository).getShareHashtag(),
    ) {
        val photo = i_2.a_2().k(bitmap).d()
        val hashtag = e_2.a_2().e(hashtagValue).a()
        val builder = j_2.a_2().n(photo).m(hashtag)
        shareFacebookContent(activity, builder.p())
    }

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
        // The chooser lets the user pick any app that handles ACTION_SEND with this type.
        activity.startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    /**
     * There are two checks: the Facebook app must be installed, then the dialog must accept this
     * content. Each failure shows its own toast.
     */
    fun shareFacebookContent(activity: Activity, shareContent: d_2) {
        val shareDialog = a_2(activity)
        if (isAppInstalled(activity, "com.facebook.katana")) {
            if (shareDialog.b(shareContent)) {
                shareDialog.i(shareContent)
            } else {
                Toast.makeText(
                    activity,
                    activity.getString(StringRes.share_not_supported),
                    Toast.LENGTH_SHORT,
                )
                    .show()
            }
        } else {
            Toast.makeText(activity, activity.getString(StringRes.facebook_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * When isPhoto is false, the Uri is shared as video content rather than a photo.
     */
    fun shareFacebookImage(activity: Activity, uri: Uri, isPhoto: Boolean) {
        val hashtagValue =
            (Nk.b_2.a.get().e().b().b(AppRepository::class, null, null) as AppRepository).getShareHashtag()
        val hashtag = e_2.a_2().e(hashtagValue).a()
        if (isPhoto) {
            val photo = i_2.a_2().m(uri).d()
            val builder = j_2.a_2().n(photo).m(hashtag)
            shareFacebookContent(activity, builder.p())
        } else {
            val video = l_2.a_2().h(uri).d()
            val builder = m_2.a_2().s(video).m(hashtag)
            shareFacebookContent(activity, builder.n())
        }
    }

    fun shareToApp(activity: Activity, packageName: String, imageUri: Uri, text: String?, type: String) {
        // An empty package skips the install check and goes straight to the chooser.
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
            // Both a missing app and an installed app that cannot handle this intent end in the
            // same not-installed toast.
            if (isAppInstalled(activity, packageName)) {
                try {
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
        val packageName = "com.facebook.orca"
        // Installation is checked here and again inside shareToApp. Both failures show the same
        // toast.
        if (isAppInstalled(activity, packageName)) {
            shareToApp(
                activity = activity,
                packageName = packageName,
                imageUri = imageUri,
                text = (Nk.b_2.a.get().e().b().b(AppRepository::class, null, null) as AppRepository)
                    .getShareHashtag(),
                type = type,
            )
        } else {
            showNotInstalled(activity)
        }
    }

    private fun showNotInstalled(activity: Activity) {
        // Posted to the UI thread so that callers on other threads can still show the toast.
        activity.runOnUiThread { showToast(activity) }
    }

    private fun showToast(activity: Activity) {
        Toast.makeText(activity, StringRes.app_not_installed, Toast.LENGTH_LONG).show()
    }
}
