/*
 * Tests the enhance editor and, in the first test, the app's result and save screens that follow
 * it. setUp starts the enhance host, sets a free quota of 3 with the reward prompt on, and resets
 * the module's local store so each test starts at zero generations. open goes through the module's
 * engine, builds EnhanceEditActivity from the started intent, and returns it with its data
 * binding. singleFeature decides whether the app's screens follow. In these tests a click on
 * zoomInButton starts a generation, zoomOutButton appears once it is done, and rotateButton hands
 * the result on.
 */
package com.elrino.beauty_full.common.enhance

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore.Images.Media
import app.binding2.EnhanceLayoutBinding
import app.binding2.PreviewLayoutBinding
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultActivity
import com.elrino.artimindchatbox.classes.main.enhance.savesuccess.EnhanceSaveSuccessfullyActivity
import testing.MediaStoreProvider
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.EditorPanelBinding
import app.di4.DiContainer
import com.elrino.beauty_full.common.enhance.internal.ui.screen.edit.EnhanceEditActivity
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
import vsl.module.VslModuleEnhanceEntry
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var photo: File

    @Before
    fun setUp() {
        Host.startEnhance(app)
        Host.remoteConfig("enhance_gen_free_times" to 3, "show_432_gen_o_reward" to true)
        // countEnhanceGen starts at 0 so the quota counts from this test's first generation.
        DiContainer.serviceModule.localStore.apply { serviceApiKey = ""; countEnhanceGen = 0 }
        photo = Host.photo(app.cacheDir)
    }

    /**
     * Opens the enhance screen the way the module's engine does, with the photo; as a single feature, as the app's
     * picker opens it from the tools tab, the app's own screens follow it.
     */
    private fun open(singleFeature: Boolean = false): Pair<EnhanceEditActivity, EditorPanelBinding> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VslModuleEnhanceEntry.createEngine().openEnhanceEdit(host, photo.absolutePath, singleFeature)
        val activity = Robolectric.buildActivity(EnhanceEditActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        return activity to DataBindingUtil.findBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    @Test
    fun enhancesThePhotoAndTheResultAndSaveScreensSaveAndShareIt() {
        // Its rows are read later to find the saved download.
        val gallery = MediaStoreProvider.install()
        // With singleFeature true, the editor hands over to the app's result screen, which the
        // test follows.
        val (activity, binding) = open(singleFeature = true)
        binding.zoomInButton.performClick()
        Host.waitFor { binding.zoomOutButton.visibility == View.VISIBLE }

        binding.rotateButton.performClick()
        Host.waitFor { Host.appliedPath != null }
        // The stand-in enhances at twice the size.
        assertEquals(480, BitmapFactory.decodeFile(Host.appliedPath).width)

        // The app's hand-over opens the before/after result; its download saves to the gallery and opens the save screen.
        val result = Robolectric.buildActivity(EnhanceResultActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The wait needs both a gallery row and a started activity, because the save and the
        // opening of the save screen happen separately.
        assertTrue(Host.tap(Host.binding<EnhanceLayoutBinding>(result).ctlDownloadStandard))
        Host.waitFor { gallery.rows.isNotEmpty() && shadowOf(result).peekNextStartedActivity() != null }
        val next = shadowOf(result).nextStartedActivity
        assertEquals(EnhanceSaveSuccessfullyActivity::class.java.name, next.component?.className)
        val save = Robolectric.buildActivity(EnhanceSaveSuccessfullyActivity::class.java, next).setup().get()
        // The save screen loads its preview asynchronously, so the share tap waits until the image
        // has a drawable.
        Host.waitFor { Host.binding<PreviewLayoutBinding>(save).avatarImage.drawable != null }
        // A download is saved at 0.8 of the enhanced size, as the gallery's saver scales it.
        assertEquals(384, BitmapFactory.decodeFile(gallery.rows.single().getAsString(Media.DATA)).width)
        assertTrue(Host.tap(Host.binding<PreviewLayoutBinding>(save).imageSix))
        // The share intent's EXTRA_STREAM must carry the result path the save screen received,
        // compared as the Uri's string form.
        assertEquals(next.getStringExtra("ARG_RESULT_PATH"), Host.sent(save).getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
    }

    @Test
    fun enhancingPastTheFreeQuotaAsksForARewardedAdFirst() {
        // With a quota of 1, the first generation passes and the second one below asks for the ad.
        Host.remoteConfig("enhance_gen_free_times" to 1)
        val (activity, binding) = open()
        binding.zoomInButton.performClick()
        Host.waitFor { binding.zoomOutButton.visibility == View.VISIBLE }
        // No dialog after the first generation shows that the quota still had room.
        assertTrue(activity.supportFragmentManager.fragments.none { it is DialogFragment })

        binding.zoomInButton.performClick()
        Host.waitFor { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
    }

    @Test
    fun aFailedEnhancementShowsTheFailureAndCountsIt() {
        val (_, binding) = open()
        Host.restartServer { route("POST", "/api/v5/enhance") { throw IllegalStateException("job failed") } }
        try {
            binding.zoomInButton.performClick()
            // The failure shows as non-empty status text, so the wait needs both visibility and
            // text.
            Host.waitFor { binding.statusText.visibility == View.VISIBLE && binding.statusText.text.isNotEmpty() }
            // The local store's failure counter goes from 0 to 1 for the one failed job.
            assertEquals(1, DiContainer.serviceModule.localStore.countNumberGenFailure)
        } finally {
            Host.restartServer()
        }
    }
}
