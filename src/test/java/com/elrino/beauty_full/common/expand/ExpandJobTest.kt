package com.elrino.beauty_full.common.expand

import android.app.Activity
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
import testing.Host
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpandJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var photo: File

    @Before
    fun setUp() {
        Host.startExpand(app)
        Host.remoteConfig("expand_gen_free_times" to 3, "show_422_gen_o_reward" to true)
        DIContainer.services.getFileSource().apply { serviceApiKey = ""; countExpandGen = 0; countGenFailed = 0 }
        photo = Host.photo(app.cacheDir)
    }

    /** Opens the expand screen the way the module's handler does, with the photo, and waits for the photo to show. */
    private fun open(): Pair<ExpandEditActivity, VslExpandActivityPhotoExpandPreviewBinding> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ModuleInitializer.createHandler().openExpandEdit(host, photo.absolutePath, false)
        val activity = Robolectric.buildActivity(ExpandEditActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val binding = DataBindingUtil.findBinding<VslExpandActivityPhotoExpandPreviewBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        Host.waitFor { binding.result.leftScale > 0f || binding.result.topScale > 0f || binding.result.width > 0 }
        return activity to binding
    }

    private fun generate(binding: VslExpandActivityPhotoExpandPreviewBinding) =
        binding.layoutQuickPrompt.btnGenerate.performClick()

    @Test
    fun expandsThePhotoToTheChosenRatioAndHandsTheResultOn() {
        val (_, binding) = open()
        val ratios = binding.layoutQuickPrompt.recyclerViewMenu
        Host.waitFor { ratios.getChildAt(2) != null }
        ratios.getChildAt(2).performClick() // 3:2
        Host.waitFor { binding.result.leftScale > 0f }
        generate(binding)
        Host.waitFor { DIContainer.services.getFileSource().countExpandGen == 1 }

        binding.imgApprove.performClick()
        Host.waitFor { Host.appliedPath != null }
        // The square photo is padded from its own edges to the 3:2 frame.
        val result = BitmapFactory.decodeFile(Host.appliedPath)
        assertEquals(1.5f, result.width.toFloat() / result.height, 0.05f)
    }

    @Test
    fun expandingPastTheFreeQuotaAsksForARewardedAdFirst() {
        Host.remoteConfig("expand_gen_free_times" to 1)
        val (activity, binding) = open()
        generate(binding)
        Host.waitFor { DIContainer.services.getFileSource().countExpandGen == 1 }
        assertTrue(activity.supportFragmentManager.fragments.none { it is DialogFragment })

        generate(binding)
        Host.waitFor { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
    }

    @Test
    fun aFailedExpansionShowsTheFailureAndCountsIt() {
        val (_, binding) = open()
        Host.restartServer { route("POST", "/api/v5/synevan") { throw IllegalStateException("job failed") } }
        try {
            generate(binding)
            Host.waitFor { binding.tvGenerateFailed.visibility == View.VISIBLE }
            assertEquals(1, DIContainer.services.getFileSource().countGenFailed)
        } finally {
            Host.restartServer()
        }
    }
}
