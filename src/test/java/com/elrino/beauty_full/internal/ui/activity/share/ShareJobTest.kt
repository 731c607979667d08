/*
 * Opens ShareActivity for a photo the way ShareActivity.start does from a host screen, taps its
 * "More Application" entry and checks the started intent. The started intent must be a system
 * chooser that wraps an ACTION_SEND whose stream is a content URI for the photo. Robolectric
 * queues started activities instead of running them, so each screen is built from the intent taken
 * off the previous screen's shadow.
 */
package com.elrino.beauty_full.internal.ui.activity.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.feature2.ImageStateStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.Host
import testing.tap

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun sharesTheEditedImageThroughTheSystemChooser() {
        Host.start(app)
        val photo = Host.photo(app.cacheDir)
        ImageStateStore.originalImage = photo.absolutePath
        ImageStateStore.currentImage = ""

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShareActivity.start(host, photo.absolutePath, 0)
        val share = Robolectric.buildActivity(ShareActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The tap runs on every poll, but false.also keeps it out of the result, so only a queued
        // start ends the wait; peek leaves that intent in the queue for the next line to take.
        Host.waitFor { false.also { share.tap("More Application") } || shadowOf(share).peekNextStartedActivity() != null }

        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(Uri.parse("content://${app.packageName}.provider/cache/photo.png"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
