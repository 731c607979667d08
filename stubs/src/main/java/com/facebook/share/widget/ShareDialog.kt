/*
 * Stand-in for the Facebook SDK's share dialog (com.facebook.android:facebook-share), which no registry here serves.
 * It hands the content to the Facebook app with a plain send intent: a photo or video by its Uri, the hashtag as
 * text. Bitmap-only photos can't be sent that way, so such content can't be shown.
 */
package com.facebook.share.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.facebook.share.model.ShareContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideoContent

class ShareDialog(private val activity: Activity) {

    private fun uriOf(content: ShareContent): Uri? = when (content) {
        is SharePhotoContent -> content.photos.firstOrNull()?.imageUrl
        is ShareVideoContent -> content.video?.localUrl
        else -> null
    }

    fun canShow(content: ShareContent): Boolean = uriOf(content) != null

    fun show(content: ShareContent) {
        val uri = uriOf(content) ?: return
        val intent = Intent(Intent.ACTION_SEND).apply {
            setPackage("com.facebook.katana")
            type = if (content is ShareVideoContent) "video/*" else "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            content.shareHashtag?.hashtag?.let { putExtra(Intent.EXTRA_TEXT, it) }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(intent)
    }
}
