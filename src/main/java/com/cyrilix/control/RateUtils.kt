/*
 * Shows a rating dialog and routes the answer: low ratings open a feedback screen or close the
 * activity, and higher ratings start the Play in-app review flow. When the dialog came from a back
 * press, each path that does not open feedback finishes the activity. sendEmail builds a
 * multi-attachment email intent from the feedback data.
 */
package com.cyrilix.control

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.activity.result.ActivityResultLauncher

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.cyrilix.control.dialog.RateAppEmojiDialog
import com.cyrilix.control.dialog.rate_smile.FeedbackActivity

object RateUtils {
    /**
     * When launcher is given, a low rating opens FeedbackActivity through it and leaves the
     * activity open, so the caller handles the result.
     */
    @JvmStatic
    fun showRate(
        activity: Activity,
        minStarsReview: Float,
        isBackPress: Boolean,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        val dialog = RateAppEmojiDialog(activity, object : CallbackListener {
            override fun onRating(star: Float, comment: String) {
                // With minStarsReview 4f, a 3-star rating goes to feedback and a 4-star rating
                // goes to review.
                if (star < minStarsReview) {
                    if (launcher != null) {
                        launcher.launch(Intent(activity, FeedbackActivity::class.java))
                    } else {
                        if (isBackPress) activity.finish()
                    }
                } else {
                    reviewApp(activity, isBackPress)
                }
            }

            override fun onMaybeLater() {
                if (isBackPress) activity.finish()
            }
        })
        dialog.show()
    }

    private fun reviewApp(activity: Activity, isBackPress: Boolean) {
        val reviewManager = ReviewManagerFactory.create(activity)
        val request = reviewManager.requestReviewFlow()
        // requestReviewFlow must succeed and yield a ReviewInfo before launchReviewFlow can run; a
        // failed request still finishes the activity for a back press.
        request.addOnCompleteListener { reivewInfoTask: Task<ReviewInfo> ->
            if (reivewInfoTask.isSuccessful) {
                val reviewInfo = reivewInfoTask.result
                Log.e("ReviewInfo", "" + reviewInfo)
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                // The task result is not inspected, so the activity finishes whatever the review
                // outcome.
                flow.addOnCompleteListener { voidTast ->
                    Log.e("ReviewSucces", "" + voidTast)
                    if (isBackPress) activity.finish()
                }
            } else {
                Log.e("ReviewError", "" + reivewInfoTask.exception)
                if (isBackPress) activity.finish()
            }
        }
    }

    fun sendEmail(
        supportMail: String,
        subjectMail: String,
        listOption: ArrayList<String>?,
        listImage: ArrayList<String>?,
        textFeedback: String?,
        infoSystem: String,
        context: Context
    ) {
        // Text "Slow" with options [a, b] gives "Slow\ntag:a,b \n" followed by the system info; a
        // null text appears as "null".
        val content = "$textFeedback\ntag:" + listOption!!.joinToString(separator = ",") + " \n" + infoSystem
        val listUri = ArrayList<Uri>()
        listImage?.forEach {
            listUri.add(Uri.parse(it))
        }
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE
                type = "message/rfc822"
                `package` = "com.google.android.gm"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(supportMail))
                putExtra(Intent.EXTRA_SUBJECT, subjectMail)
                putExtra(Intent.EXTRA_TEXT, content)
            }
            // Attachments are added only when at least one image string was given.
            if (listUri.size > 0) intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, listUri)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
