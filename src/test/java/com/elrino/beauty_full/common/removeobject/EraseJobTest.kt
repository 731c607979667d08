/*
 * Robolectric tests for the object-erase screen. Each test resets the removal quota and free-use
 * count, opens EraseActivity through EraseNavigator from a bare host activity, and waits for two
 * detected objects. A shared helper taps one object and then the apply button. The tests check
 * four things: the pixels of the removed result, the hand-over to the save screen with its gallery
 * insert and share, the dialog and ad path past the free quota, and the failure message and count.
 * The preview bitmap's identity, compared with the view's original bitmap, signals a finished
 * removal.
 */
package com.elrino.beauty_full.common.removeobject

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.remove_obj.savesuccess.RemoveObjectSaveSuccessfullyActivity
import testing.MediaStoreProvider
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.core2.AppContainer
import app.databinding.RemoveObjectBinding
import app.erase.nav.EraseNavigator
import com.elrino.beauty_full.common.removeobject.internal.ui.screen.EraseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.Host
import java.io.File

/**
 * NATIVE graphics mode gives real pixel values for the colour checks on the decoded result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EraseJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var photo: File

    @Before
    fun setUp() {
        Host.start(app)
        // Three free removals keep single removals inside the quota; the quota test lowers this to
        // 1.
        Host.remoteConfig("remove_gen_free_times" to 3, "show_remove_gen_o_reward" to true)
        // The free-use count starts at 0 in every test.
        AppContainer.aiContainer.preferences.removeObjectFreeCount = 0
        photo = Host.photo(app.cacheDir)
    }

    /**
     * Opens the erase screen the way its navigator does, and waits for the objects the backend found; as a single
     * feature, as the app's picker opens it from the tools tab, the app's own screens follow it.
     */
    private fun openEraseScreen(singleFeature: Boolean = false): EraseActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        EraseNavigator().openEraseScreen(host, photo.absolutePath, singleFeature)
        // The bare host records the intent EraseNavigator starts, and the real screen is built
        // from that intent.
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(EraseActivity::class.java, intent).setup().get()
        val binding = activity.binding()
        // Exactly two entries in the option list means the detection result has arrived.
        Host.waitFor { binding.optionList.adapter?.itemCount == 2 }
        return activity
    }

    /**
     * The binding is found again on each call from the content view's first child; !! fails the
     * test if none is attached.
     */
    private fun EraseActivity.binding(): RemoveObjectBinding =
        DataBindingUtil.findBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * Waits for the chosen row to exist, taps it, then taps apply; both taps must report that they
     * were handled.
     */
    private fun selectAndRemove(activity: EraseActivity, item: Int = 0) {
        val list = activity.binding().optionList
        Host.waitFor { list.getChildAt(item) != null }
        assertTrue(Host.tap(list.getChildAt(item)))
        assertTrue(Host.tap(activity.binding().applyButton))
    }

    @Test
    fun removesTheSelectedObjectAndTheSaveScreenSavesAndSharesIt() {
        // Installed before the screen opens so the save screen's insert is recorded in
        // gallery.rows.
        val gallery = MediaStoreProvider.install()
        val activity = openEraseScreen(singleFeature = true)
        // With nothing marked, the disabled mask over the Remove button takes the tap.
        assertTrue(Host.tap(activity.binding().maskView))
        selectAndRemove(activity)
        // Reference inequality: the preview is no longer the original bitmap object once a removal
        // result has been applied.
        Host.waitFor { activity.binding().eraseView.previewBitmap !== activity.origin() }

        activity.binding().toolIcon.performClick()
        Host.waitFor { Host.appliedPath != null }
        val result = BitmapFactory.decodeFile(Host.appliedPath)
        // Samples the middle of the left and right quarters, where the two coloured squares are
        // checked.
        val red = result.getPixel(result.width / 4, result.height / 2)
        val blue = result.getPixel(result.width * 3 / 4, result.height / 2)
        // One of the squares is filled from the grey around it; the other one stays.
        val filled = listOf(red, blue).count { Color.red(it) in 90..170 && Color.blue(it) in 90..170 && Color.green(it) > 90 }
        // Exactly one of the two samples must read as grey-filled; the message prints both pixels
        // in hex when the check fails.
        assertEquals("pixels ${Integer.toHexString(red)} ${Integer.toHexString(blue)}", 1, filled)

        // The app's hand-over opens the save screen with the result, which saves it to the gallery and shares it.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RemoveObjectSaveSuccessfullyActivity::class.java.name, next.component?.className)
        val save = Robolectric.buildActivity(RemoveObjectSaveSuccessfullyActivity::class.java, next).setup().get()
        Host.waitFor { gallery.rows.isNotEmpty() && save.findViewById<ImageView>(R.id.iv_avatar).drawable != null }
        assertTrue(Host.tap(save.findViewById<View>(R.id.ivYes)))
        // The started intent wraps the share intent in EXTRA_INTENT, and its action must be
        // ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, shadowOf(save).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.action)
    }

    @Test
    fun removalPastTheFreeQuotaAsksForARewardedAdFirst() {
        // Overrides setUp's 3, so only the first removal is free.
        Host.remoteConfig("remove_gen_free_times" to 1)
        val activity = openEraseScreen()
        selectAndRemove(activity, 0)
        Host.waitFor { activity.binding().eraseView.previewBitmap !== activity.origin() }
        assertTrue(activity.supportFragmentManager.fragments.none { it is DialogFragment })

        // Picks the second object, because the first has already been removed.
        selectAndRemove(activity, 1)
        Host.waitFor { activity.supportFragmentManager.fragments.any { it is DialogFragment } }

        // Its main button ("Watch ad") goes on to the ad, then the removal.
        val removed = activity.binding().eraseView.previewBitmap
        val dialog = activity.supportFragmentManager.fragments.first { it is DialogFragment }
        assertTrue(Host.tap(dialog.requireView().findViewById(R.id.card_header_layout)))
        Host.waitFor { activity.binding().eraseView.previewBitmap !== removed }
    }

    @Test
    fun aFailedRemovalShowsTheFailureAndCountsIt() {
        val activity = openEraseScreen()
        // The failing route is installed after detection has finished, so only the removal request
        // fails.
        Host.restartServer { route("POST", "/api/v5/remove-object") { throw IllegalStateException("job failed") } }
        try {
            selectAndRemove(activity)
            val status = activity.binding().statusText
            Host.waitFor { status.visibility == View.VISIBLE && status.text.isNotEmpty() }
            assertEquals(1, AppContainer.aiContainer.preferences.genFailureCount)
        } finally {
            // Runs even when the wait or assert throws, so the failing route is replaced before
            // the next test.
            Host.restartServer()
        }
    }
}

/**
 * Reads the erase view's private originBitmap field by reflection; the callers compare it by
 * reference with the preview bitmap.
 */
private fun EraseActivity.origin() =
    DataBindingUtil.findBinding<RemoveObjectBinding>(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        .eraseView.let { v -> v.javaClass.getDeclaredField("originBitmap").apply { isAccessible = true }.get(v) }
