/*
 * Sends an image to a chosen app or to a system chooser, either from an existing Uri or from a
 * Bitmap that is first written somewhere shareable. Bitmap paths branch on API level. From 29 up,
 * the image is inserted into MediaStore Pictures; below 29, it is written by BitmapExporter and
 * exposed through a FileProvider Uri. Each non-Facebook Uri path ends in an ACTION_SEND intent,
 * pinned to a package only after an install check, or in a chooser when the package name is empty;
 * a missing app gives a toast. Facebook instead builds SDK share content shown through
 * ShareDialog, and the file also opens feature result screens and the style picker.
 */
package app.image2

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.widget.Toast

import androidx.core.content.FileProvider

import app.ads5.BitmapExporter
import feature.AiFeature
import app.gallery2.MediaPicker
import app.style2.StyleItemModel
import app.beauty2.StringRes

import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultActivity
import com.elrino.artimindchatbox.classes.main.remove_obj.savesuccess.RemoveObjectSaveSuccessfullyActivity
import com.elrino.artimindchatbox.classes.main.result.SyneVanResultActivity
import com.main.coreai.AIGeneratorResultActivity
import com.main.coreai.more.pickstyle.PickStyleActivity

import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent

import com.facebook.share.widget.ShareDialog

import java.io.File
import java.io.IOException

/**
 * Sends the file-level shareText as EXTRA_TEXT along with the image.
 */
fun shareBitmapToInstagram(activity: Activity, bitmap: Bitmap) {
    shareBitmapWithText(
        activity,
        bitmap,
        shareText,
        "com.instagram.android"
    )
}

fun shareUriToInstagram(
    activity: Activity,
    uri: Uri,
    mimeType: String
) {
    shareUriWithText(
        activity,
        uri,
        "com.instagram.android",
        mimeType,
        shareText
    )
}

fun shareBitmapToPackage(
    activity: Activity,
    bitmap: Bitmap,
    application: String
) {
    // The MediaStore path needs 29 or higher because saveBitmapToMediaStore sets RELATIVE_PATH, a
    // column that only exists from that level.
    if (Build.VERSION.SDK_INT >= 29) {
        activity.shareBitmapViaMediaStore(bitmap, application)
    } else {
        // Below 29 the bitmap is cached through BitmapExporter and shared by FileProvider Uri; if
        // the file was not created, nothing happens.
        activity.shareBitmapViaPackage(bitmap, application)
    }
}

fun shareBitmapWithText(
    activity: Activity,
    bitmap: Bitmap,
    extraText: String,
    application: String
) {
    if (Build.VERSION.SDK_INT >= 29) {
        activity.shareBitmapWithTextViaMediaStore(bitmap, extraText, application)
    } else {
        activity.shareBitmapWithTextViaPackage(bitmap, extraText, application)
    }
}

/**
 * Always attaches shareText. With an empty application, as ShareLauncher's default target passes,
 * this opens a chooser.
 */
fun shareUriToPackage(
    activity: Activity,
    uri: Uri,
    application: String,
    mimeType: String
) {
    (activity as Activity).shareUriWithTextIntent(
        application,
        uri,
        shareText,
        mimeType
    )
}

fun shareUriWithText(
    activity: Activity,
    uri: Uri,
    application: String,
    mimeType: String,
    extraText: String
) {
    activity.shareUriWithTextIntent(application, uri, extraText, mimeType)
}

fun shareBitmapToTiktok(activity: Activity, bitmap: Bitmap) {

    // The display name is AIImageShare followed by the millisecond clock and .png, so repeated
    // shares create separate entries.
    if (Build.VERSION.SDK_INT >= 29) {
        val uri = saveBitmapToMediaStore(
            activity,
            bitmap,
            "AIImageShare" + System.currentTimeMillis() + ".png"
        )
        // A null Uri from a refused insert or stream quietly ends the share; an IOException from
        // the write is not caught here and reaches the caller.
        if (uri != null) {
            activity.shareUriToTiktokApps(
                uri,
                shareText,
                "image/*"
            )

        }

    } else {
        val uri = activity.cacheBitmapUri(bitmap)
        if (uri != null) {
            activity.shareUriToTiktokApps(
                uri,
                shareText,
                "image/*"
            )
        }
    }
}

/**
 * Routes to shareUriToTiktokApps, so only the TikTok package chain is targeted, with shareText
 * attached.
 */
fun shareUri(
    activity: Activity,
    uri: Uri,
    mimeType: String
) {
    activity.shareUriToTiktokApps(
        uri,
        shareText,
        mimeType
    )
}

fun shareUriToTiktokWithText(
    activity: Activity,
    uri: Uri,
    extraText: String,
    mimeType: String
) {
    activity.shareUriToTiktokApps(
        uri,
        extraText,
        mimeType
    )
}

fun shareUriToTwitter(activity: Activity, uri: Uri, mimeType: String) {
    shareUriWithText(
        activity,
        uri,
        "com.twitter.android",
        mimeType,
        shareText
    )
}

fun shareBitmapToTwitter(activity: Activity, bitmap: Bitmap) {
    shareBitmapWithText(
        activity,
        bitmap,
        shareText,
        "com.twitter.android"
    )
}

fun shareContent(activity: Activity, shareContent: ShareContent) {
    // Same as calling shareFacebookContent directly.
    shareFacebookContent(activity, shareContent)
}

fun Activity.shareUriToFacebookWithHashtag(
    uri: Uri,
    hashTag: String
) {
    // The hashtag is passed through as given, and the Uri is set as the photo's image URL.
    val ht: ShareHashtag = ShareHashtag.Builder()
        .setHashtag(hashTag)
        .build()
    val photo = SharePhoto.Builder()
        .setImageUrl(uri)
        .build()
    val cc = SharePhotoContent.Builder()
        .addPhoto(photo)
        .setShareHashtag(ht)
        .build()

    shareFacebookContent(this, cc)
}

private fun Activity.shareUriIntent(
    shareToPackage: String,
    src: Uri,
    mimeType: String
) {
    // Empty package means chooser; no EXTRA_TEXT is sent on this path.
    if (shareToPackage.isEmpty()) {
        shareUriChooser(this, src, mimeType)
    } else {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, src)
        }
        // Checking installation before setPackage turns a missing app into a toast rather than an
        // ActivityNotFoundException from startActivity.
        if (isPackageInstalled(this, shareToPackage)) {
            intent.setPackage(shareToPackage)
            startActivity(intent)
        } else {
            // runOnUiThread lets the toast show even when the caller is on a background thread.
            runOnUiThread {
                showUnavailableToast(this)
            }
        }
    }
}

private fun Activity.shareUriWithTextIntent(
    shareToPackage: String,
    src: Uri,
    extraText: String,
    mimeType: String
) {
    // Same routing as shareUriIntent, but EXTRA_TEXT is added on both the chooser and the direct
    // path.
    if (shareToPackage.isEmpty()) {
        shareUriWithTextChooser(src, extraText, mimeType)
    } else {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, src)
            putExtra(Intent.EXTRA_TEXT, extraText)
        }
        if (isPackageInstalled(this, shareToPackage)) {
            intent.setPackage(shareToPackage)
            startActivity(intent)
        } else {
            runOnUiThread {
                showUnavailableTextToast(this)
            }
        }
    }
}

private fun showUnavailableToast(activity: Activity) {
    Toast.makeText(
        activity,
        StringRes.shareUnavailable,
        Toast.LENGTH_LONG
    )
        .show()
}

private fun showUnavailableTextToast(activity: Activity) {
    Toast.makeText(
        activity,
        StringRes.shareUnavailable,
        Toast.LENGTH_LONG
    )
        .show()
}

// Tries the known TikTok packages in turn.
private fun Activity.shareUriToTiktokApps(
    tiktokAppUri: Uri,
    tiktokAppText: String,
    mimeType: String
) {
    // Catches any exception from the lookup or from startActivity, for example when the package
    // exists but nothing in it accepts the intent, and shows a toast instead.
    try {
        // The first package wins when both are installed; shareUriWithTextIntent checks
        // installation again before launching.
        if (isPackageInstalled(this, "com.zhiliaoapp.musically")) {
            shareUriWithTextIntent(
                "com.zhiliaoapp.musically",
                tiktokAppUri,
                tiktokAppText,
                mimeType
            )
        } else if (isPackageInstalled(this, "com.ss.android.ugc.trill")) {
            shareUriWithTextIntent(
                "com.ss.android.ugc.trill",
                tiktokAppUri,
                tiktokAppText,
                mimeType
            )
        } else {
            this.runOnUiThread {
                showTiktokUnavailableToast(this)
            }
        }
    } catch (e: Exception) {
        this.runOnUiThread {
            showTiktokErrorToast(this)
        }
    }
}

private fun showTiktokUnavailableToast(activity: Activity) {
    Toast.makeText(
        activity, StringRes.shareUnavailable,
        Toast.LENGTH_LONG
    )
        .show()
}

private fun showTiktokErrorToast(activity: Activity) {
    Toast.makeText(
        activity,
        StringRes.shareUnavailable,
        Toast.LENGTH_LONG
    )
        .show()
}

private fun isPackageInstalled(activity: Activity, packageName: String): Boolean {
    return try {
        // Any failure, including NameNotFoundException, counts as not installed; on Android 11 and
        // later only packages visible to this app can be found.
        activity.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: Exception) {
        false
    }
}

private fun Activity.cacheBitmapUri(bitmapSave: Bitmap): Uri? {
    val sharedFile: File = BitmapExporter.saveToSharedFile(bitmapSave)
    if (!sharedFile.exists()) {
        return null
    }
    // The authority must match a FileProvider declared as packageName plus .provider, and the file
    // must lie under one of its configured paths; otherwise getUriForFile throws
    // IllegalArgumentException.
    return FileProvider.getUriForFile(
        this@cacheBitmapUri,
        packageName + ".provider",
        sharedFile
    )
}

// Writes the bitmap into the shared Pictures collection; the new entry is removed again if writing fails.
private fun saveBitmapToMediaStore(
    context: Context,
    bitmap: Bitmap,
    displayName: String,
    mimeType: String = "image/png",
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
): Uri? {
    var uri: Uri? = null
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        // RELATIVE_PATH is why every caller reaches this only on API 29 and up.
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }

    val resolver = context.contentResolver
    try {
        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        // insert returns null when the provider refuses the row; no entry exists then, so there is
        // nothing to delete.
        if (uri == null) {
            return null
        }
        // A null output stream leaves an empty entry behind, so it is deleted and null returned.
        resolver.openOutputStream(uri)?.use { outputStream ->
            bitmap.compress(compressFormat, 95, outputStream)
        } ?: run {
            resolver.delete(uri, null, null)
            return null
        }

        return uri
    } catch (e: IOException) {

        // Only IOException gets this cleanup before being rethrown; other exception types
        // propagate and leave the entry in place.
        if (uri != null) {
            resolver.delete(uri, null, null)
        }
        throw e
    }
}

private fun shareUriChooser(
    activity: Activity,
    uri: Uri,
    mimeType: String
) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    intent.type = mimeType
    // createChooser shows the picker even if the user has set a default app for ACTION_SEND.
    activity.startActivity(Intent.createChooser(intent, "Share"))
}

private fun Activity.shareUriWithTextChooser(
    src: Uri,
    extraText: String,
    mimeType: String
) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_STREAM, src)
    intent.putExtra(Intent.EXTRA_TEXT, extraText)
    intent.type = mimeType
    this.startActivity(Intent.createChooser(intent, "Share"))
}

fun shareFacebookContent(activity: Activity, shareContent: ShareContent) {
    val facebookDialog = ShareDialog(activity)
    Log.d("Facebook", "shareToFacebook - is canShow: ${facebookDialog.canShow(shareContent)}")
    // The Facebook app must be installed before canShow is consulted; each failure shows a short
    // toast built from string resources.
    if (isPackageInstalled(activity, "com.facebook.katana")) {
        if (facebookDialog.canShow(shareContent)) {
            facebookDialog.show(shareContent)
        } else {
            Toast.makeText(activity, activity.getString(StringRes.contentNotShareable), Toast.LENGTH_SHORT).show()
        }
    } else {
        Toast.makeText(activity, activity.getString(StringRes.facebookNotInstalled), Toast.LENGTH_SHORT).show()
    }
}

private fun Activity.shareBitmapViaPackage(
    bitmapSave: Bitmap,
    shareToPackage: String
) {
    val uri = cacheBitmapUri(bitmapSave)
    if (uri != null) {
        shareUriIntent(
            shareToPackage,
            uri,
            "image/*"
        )
    }
}

/**
 * Differs from shareBitmapViaPackage only in also sending extraText as EXTRA_TEXT.
 */
private fun Activity.shareBitmapWithTextViaPackage(
    bitmapSave: Bitmap,
    extraText: String,
    shareToPackage: String
) {
    val uri = cacheBitmapUri(bitmapSave)
    if (uri != null) {
        (
                this as Activity).shareUriWithTextIntent(
            shareToPackage,
            uri,
            extraText,
            "image/*"
        )
    }
}

private fun Activity.shareBitmapViaMediaStore(
    bitmapSave: Bitmap,
    shareToPackage: String
) {
    val uri = saveBitmapToMediaStore(
        this,
        bitmapSave,
        "AIImageShare" + System.currentTimeMillis() + ".png"
    )
    if (uri != null) {
        // Here shareText is added although the caller gave no text. So with the default target's
        // empty package, API 29 and up opens a chooser with that text, while below 29
        // shareBitmapViaPackage opens one with the image only.
        shareUriWithTextIntent(
            shareToPackage,
            uri,
            shareText,
            "image/*"
        )
    }
}

private fun Activity.shareBitmapWithTextViaMediaStore(
    bitmapSave: Bitmap,
    extraText: String,
    shareToPackage: String
) {
    val uri = saveBitmapToMediaStore(
        this,
        bitmapSave,
        "AIImageShare" + System.currentTimeMillis() + ".png"
    )
    if (uri != null) {
        (
                this as Activity).shareUriWithTextIntent(
            shareToPackage,
            uri,
            extraText,
            "image/*"
        )
    }
}

fun shareBitmapWithHashtag(activity: Activity, bitmap: Bitmap, hashtagValue: String = "#ImageStudio") {
    // The bitmap goes to the Facebook SDK directly, with no MediaStore or FileProvider step; the
    // hashtag defaults to a fixed tag.
    val photo = SharePhoto.Builder()
        .setBitmap(bitmap)
        .build()
    val hashtag = ShareHashtag.Builder().setHashtag(hashtagValue).build()
    val content = SharePhotoContent.Builder()
        .addPhoto(photo)
        .setShareHashtag(hashtag)
        .build()
    shareFacebookContent(activity, content)
}

fun shareUriToFacebook(activity: Activity, uri: Uri, asPhoto: Boolean = true) {
    val hashtag: ShareHashtag = ShareHashtag.Builder()
        .setHashtag(shareText)
        .build()
    // asPhoto false wraps the Uri as a local video instead; both branches end in
    // shareFacebookContent, the second through shareContent.
    if (asPhoto) {
        val photo = SharePhoto.Builder()
            .setImageUrl(uri)
            .build()
        val content = SharePhotoContent.Builder()
            .addPhoto(photo)
            .setShareHashtag(hashtag)
            .build()
        shareFacebookContent(activity, content)
    } else {
        val video = ShareVideo.Builder().setLocalUrl(uri).build()
        val content = ShareVideoContent.Builder()
            .setVideo(video)
            .setShareHashtag(hashtag)
            .build()
        shareContent(activity, content)
    }
}

/**
 * Sent as EXTRA_TEXT by the default Uri and Bitmap shares and used as the hashtag in
 * shareUriToFacebook.
 */
private const val shareText =
    "https://play.google.com/store/apps/details?id=com.example.imagestudio #ImageStudio"

fun Activity.shareUriToInstagramWithText(
    uri: Uri,
    extraText: String,
    mimeType: String
) {
    shareUriToPackageWithText(
        uri,
        extraText,
        mimeType,
        "com.instagram.android"
    )
}

fun Activity.shareUriToPackageWithText(
    uri: Uri,
    extraText: String,
    mimeType: String,
    application: String = ""
) {
    // With the default empty application, this falls through to the chooser with text.
    shareUriWithTextIntent(
        application,
        uri,
        extraText,
        mimeType
    )
}

fun Activity.shareUriToTwitterWithText(
    uri: Uri,
    extraText: String,
    mimeType: String
) {
    shareUriToPackageWithText(
        uri,
        extraText,
        mimeType,
        "com.twitter.android"
    )
}

/*
Opens the result screen that belongs to the given feature.
 */
fun openFeatureResult(
    context: Context,
    path: String,
    originPath: String,
    originSize: Size?,
    feature: AiFeature,
    assetItem: StyleItemModel?
) {
    // Features without a branch open nothing.
    when (feature) {
        AiFeature.AI_REMOVE -> {
            RemoveObjectSaveSuccessfullyActivity.start(
                context, path
            )
        }

        AiFeature.AI_EXPAND -> {
            val bundle = Intent(context, SyneVanResultActivity::class.java).apply {
                // The result screen gets the path under the key ARG_PHOTO_GENERATED.
                putExtra("ARG_PHOTO_GENERATED", path)
            }
            context.startActivity(bundle)
        }

        AiFeature.AI_ENHANCE -> {
            EnhanceResultActivity.start(context, originPath, path)
        }

        AiFeature.AI_ART -> {
            val intent = Intent(context, AIGeneratorResultActivity::class.java)
            // The AI_ART inputs go into the MediaPicker singleton rather than into intent extras,
            // so these writes must come before startActivity; originPath is stored as folderName.
            MediaPicker.getInstance().folderPath = path
            MediaPicker.getInstance().folderName = originPath
            // A null assetItem gives a style with an empty id and a null name.
            MediaPicker.getInstance().selectedStyle = StyleItemModel(
                id = assetItem?.id.orEmpty(),
                name = assetItem?.name
            )
            context.startActivity(intent)
        }

        else -> {}
    }
}

/*
Opens the style picker, reusing it if it is already on the back stack.
 */
fun openPickStyle(
    context: Context,
    feature: AiFeature
) {
    val intent = Intent(context, PickStyleActivity::class.java)
    // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing PickStyleActivity in the
    // task and hands this intent to it through onNewIntent instead of creating a new instance.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    context.startActivity(intent)
}

/** The shares the expand save screen calls on ShareUtils by name: the functions above. */
object ShareUtils {
    /**
     * Each member forwards to the function of the same shape and takes the Activity as an
     * argument, so callers need no extension receiver.
     */
    fun shareUriToFacebookWithHashtag(activity: Activity, uri: Uri, hashTag: String) =
        activity.shareUriToFacebookWithHashtag(uri, hashTag)

    fun shareUriToInstagramWithText(activity: Activity, uri: Uri, extraText: String, mimeType: String) =
        activity.shareUriToInstagramWithText(uri, extraText, mimeType)

    fun shareUriToTwitterWithText(activity: Activity, uri: Uri, extraText: String, mimeType: String) =
        activity.shareUriToTwitterWithText(uri, extraText, mimeType)

    /**
     * Unlike the top-level shareUri, this passes the caller's text instead of shareText.
     */
    fun shareUriToTiktok(activity: Activity, uri: Uri, extraText: String, mimeType: String) =
        shareUriToTiktokWithText(activity, uri, extraText, mimeType)

    /**
     * No package is given, so this always ends in a chooser carrying the text.
     */
    fun shareUriToPackageWithText(activity: Activity, uri: Uri, extraText: String, mimeType: String) =
        activity.shareUriToPackageWithText(uri, extraText, mimeType)
}
