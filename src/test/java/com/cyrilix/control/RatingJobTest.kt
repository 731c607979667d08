/*
 * Robolectric routes ReviewManagerFactory.create to PlayReview, whose FakeReviewManager subclass
 * counts each review flow in launched; that count lives in a companion and is never reset. The
 * test stores French as the app language so the settings show the rate entry, and opens them from
 * the home's back button. rate taps that entry, sets the stars on the RateAppEmojiDialog and
 * submits. The feedback screen's result is handed back to the settings by hand, which then start
 * the mail intent checked at the end.
 */
package com.cyrilix.control

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.cyrilix.control.dialog.RateAppEmojiDialog
import com.cyrilix.control.dialog.rate_smile.FeedbackActivity
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.firstopen.FirstOpenHost
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.main.coreai.more.pickstyle.PickStyleActivity
import app.prefs4.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import testing.Host

/**
 * Rate and feedback, where the settings offer it: 4 or 5 stars go to Play's in-app review (the library's
 * fake here), fewer to the feedback screen, whose text goes out by mail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RatingJobTest.PlayReview::class])
class RatingJobTest {

    @Implements(ReviewManagerFactory::class)
    class PlayReview {
        companion object {
            var launched = 0

            @JvmStatic
            @Implementation
            fun create(context: Context): ReviewManager = object : FakeReviewManager(context) {
                // The counter rises after super returns, once for each review flow the app
                // launches.
                override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> =
                    super.launchReviewFlow(activity, info).also { launched++ }
            }
        }
    }

    private fun rate(settings: Activity, stars: Float) {
        assertTrue(Host.tap(settings.findViewById(R.id.btnRate)))
        // The cast fails if the latest dialog is of another type, so this also checks that the
        // rate button opened this dialog.
        val dialog = ShadowDialog.getLatestDialog() as RateAppEmojiDialog
        dialog.findViewById<android.widget.RatingBar>(R.id.rating).rating = stars
        assertTrue(Host.tap(dialog.findViewById(R.id.tv_submit)))
    }

    @Test
    fun fourStarsOrMoreGoToTheReviewAndFewerToTheFeedbackScreen() {
        // The settings offer rating in a language other than English.
        PreferenceStore(RuntimeEnvironment.getApplication()).putString("LanguageAppCode", "fr")
        val home = Robolectric.buildActivity(PickStyleActivity::class.java).setup().get()
        home.findViewById<View>(R.id.back_button).performClick()
        val settings = Robolectric.buildActivity(MainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        rate(settings, 4f)
        // Four stars must launch the review flow, so this waits until the count reaches one.
        FirstOpenHost.runUntil { PlayReview.launched == 1 }
        rate(settings, 3f)
        val feedback = shadowOf(settings).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, feedback.component?.className)
        // Still one after three stars: a low rating launches no review.
        assertEquals(1, PlayReview.launched)

        // What the user sends from the feedback screen opens the mail app with the text.
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, feedback).setup().get()
        screen.findViewById<EditText>(R.id.rate_text).setText("Too slow")
        assertTrue(Host.tap(screen.findViewById(R.id.rate_send)))
        // Robolectric does not deliver activity results by itself, so the feedback screen's result
        // code and intent are passed to the settings, which then start the mail.
        shadowOf(settings).receiveResult(feedback, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val mail = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        // startsWith lets the mail body carry more text after what the user typed.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Too slow"))
    }
}
