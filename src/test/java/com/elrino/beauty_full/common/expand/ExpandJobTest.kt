/*
 * Robolectric tests for the expand editor. Each test resets the expand remote-config values and
 * the file source's counters, then opens ExpandEditActivity through the module handler from a bare
 * host activity. It then drives the generate button and checks four things: the output's aspect
 * ratio with the hand-over to the result and save screens, the dialog after the free quota, the
 * loading dialog closing for a missing photo, and failure counting. The counters on DIContainer's
 * file source are the shared state the waits and asserts read.
 */
package com.elrino.beauty_full.common.expand

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore.Images.Media
import app.binding2.PreviewLayoutBinding
import com.elrino.artimindchatbox.classes.main.result.SyneVanResultActivity
import com.elrino.artimindchatbox.classes.main.synevan.save.SyneVanSaveSuccessActivity
import databinding.ActivityOutPaintingResultBinding
import org.junit.Assert.assertNotEquals
import java.time.Duration
import testing.MediaStoreProvider
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.VslExpandActivityPhotoExpandPreviewBinding
import app.di5.DIContainer
import app.module2.ModuleInitializer
import com.elrino.beauty_full.common.expand.internal.ui.screen.edit.ExpandEditActivity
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
import org.robolectric.shadows.ShadowDialog
import app.loading.LoadingDialog
import testing.Host
import java.io.File

/**
 * NATIVE graphics mode makes Bitmap decoding and getPixel return real pixel data, which the ratio
 * and corner-pixel asserts depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpandJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in setUp before every test, so tests read it without a null check.
     */
    private lateinit var photo: File

    @Before
    fun setUp() {
        Host.startExpand(app)
        // Three free generations mean a single generate call stays inside the quota; the quota
        // test lowers this to 1 after setUp has run.
        Host.remoteConfig("expand_gen_free_times" to 3, "show_422_gen_o_reward" to true)
        // Both counters start at 0, so a wait for a count of 1 sees only this test's generation or
        // failure.
        DIContainer.services.getFileSource().apply { serviceApiKey = ""; countExpandGen = 0; countGenFailed = 0 }
        photo = Host.photo(app.cacheDir)
    }

    /**
     * Opens the expand screen the way the module's handler does, with the photo, and waits for the photo to show; as a
     * single feature, as the app's picker opens it from the tools tab, the app's own screens follow it.
     */
    private fun open(singleFeature: Boolean = false): Pair<ExpandEditActivity, VslExpandActivityPhotoExpandPreviewBinding> {
        // The bare host only records the intent that openExpandEdit starts; the real screen is
        // then built from shadowOf(host).nextStartedActivity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ModuleInitializer.createHandler().openExpandEdit(host, photo.absolutePath, singleFeature)
        val activity = Robolectric.buildActivity(ExpandEditActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        // The binding is taken from the content view's first child; the !! fails the test at once
        // if that view has no data binding.
        val binding = DataBindingUtil.findBinding<VslExpandActivityPhotoExpandPreviewBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Any nonzero scale or width on the result view means the photo has been laid out, so
        // ratio taps and generate act on a loaded image.
        Host.waitFor { binding.result.leftScale > 0f || binding.result.topScale > 0f || binding.result.width > 0 }
        return activity to binding
    }

    /**
     * Callers wait afterwards on a counter, a view or a dialog, because the job finishes
     * asynchronously.
     */
    private fun generate(binding: VslExpandActivityPhotoExpandPreviewBinding) =
        binding.layoutQuickPrompt.btnGenerate.performClick()

    @Test
    fun expandsThePhotoToTheChosenRatioAndTheResultAndSaveScreensSaveAndShareIt() {
        // Installed before the screen opens so the result screen's gallery insert lands in
        // gallery.rows.
        val gallery = MediaStoreProvider.install()
        val (activity, binding) = open(singleFeature = true)
        val ratios = binding.layoutQuickPrompt.recyclerViewMenu
        // The third ratio item (index 2) is clicked, so the list must first have created at least
        // three children.
        Host.waitFor { ratios.getChildAt(2) != null }
        ratios.getChildAt(2).performClick() // 3:2
        Host.waitFor { binding.result.leftScale > 0f }
        generate(binding)
        // The approve step below needs a finished generation, which the counter moving from 0 to 1
        // signals.
        Host.waitFor { DIContainer.services.getFileSource().countExpandGen == 1 }

        binding.imgApprove.performClick()
        Host.waitFor { Host.appliedPath != null }
        // The square photo is padded from its own edges to the 3:2 frame.
        val result = BitmapFactory.decodeFile(Host.appliedPath)
        // Width over height must be 1.5 within 0.05; for example, 360 by 240 gives 1.5.
        assertEquals(1.5f, result.width.toFloat() / result.height, 0.05f)

        // The app's hand-over opens the result screen; its save puts the image, watermarked for an unpaid user, in
        // the gallery and opens the save screen, which shares it.
        val screen = Robolectric.buildActivity(SyneVanResultActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val view = Host.binding<ActivityOutPaintingResultBinding>(screen)
        Host.waitFor { view.imgPhotoResult.drawable != null }
        assertTrue(Host.tap(view.btnRetry))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // peek leaves the intent in place, so the save screen below can still take it with
        // nextStartedActivity.
        Host.waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        // single() throws unless exactly one image was inserted.
        val saved = BitmapFactory.decodeFile(gallery.rows.single().getAsString(Media.DATA))
        assertEquals(1.5f, saved.width.toFloat() / saved.height, 0.05f)
        // The watermark covers the bottom-right corner.
        assertNotEquals(result.getPixel(result.width - 5, result.height - 5), saved.getPixel(saved.width - 5, saved.height - 5))
        val save = Robolectric.buildActivity(SyneVanSaveSuccessActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertTrue(Host.tap(Host.binding<PreviewLayoutBinding>(save).imageSix))
        assertEquals(Intent.ACTION_SEND, Host.sent(save).action)
    }

    @Test
    fun expandingPastTheFreeQuotaAsksForARewardedAdFirst() {
        // Overrides setUp's 3, so only the first generate is free.
        Host.remoteConfig("expand_gen_free_times" to 1)
        val (activity, binding) = open()
        generate(binding)
        Host.waitFor { DIContainer.services.getFileSource().countExpandGen == 1 }
        // The first generation is inside the quota, so no dialog fragment may be present yet.
        assertTrue(activity.supportFragmentManager.fragments.none { it is DialogFragment })

        generate(binding)
        Host.waitFor { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
    }

    @Test
    fun aPhotoThatDoesNotLoadClosesTheLoadingDialog() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The file is never created, so the photo load fails.
        ModuleInitializer.createHandler().openExpandEdit(host, File(app.cacheDir, "missing.jpg").absolutePath, false)
        Robolectric.buildActivity(ExpandEditActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // The loading dialog must already be showing right after setup, before the failed load
        // closes it.
        assertTrue(ShadowDialog.getLatestDialog() is LoadingDialog)
        Host.waitFor { !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun aFailedExpansionShowsTheFailureAndCountsIt() {
        val (_, binding) = open()
        // The failure route is installed after the screen has opened, so only the generate request
        // fails.
        Host.restartServer { route("POST", "/api/v5/synevan") { throw IllegalStateException("job failed") } }
        try {
            generate(binding)
            Host.waitFor { binding.tvGenerateFailed.visibility == View.VISIBLE }
            assertEquals(1, DIContainer.services.getFileSource().countGenFailed)
        } finally {
            // Runs even when a wait or assert throws, so the failing route is replaced before the
            // next test.
            Host.restartServer()
        }
    }
}
