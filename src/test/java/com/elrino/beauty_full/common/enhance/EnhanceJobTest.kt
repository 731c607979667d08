package com.elrino.beauty_full.common.enhance

import android.app.Activity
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
        DiContainer.serviceModule.localStore.apply { serviceApiKey = ""; countEnhanceGen = 0 }
        photo = Host.photo(app.cacheDir)
    }

    /** Opens the enhance screen the way the module's engine does, with the photo. */
    private fun open(): Pair<EnhanceEditActivity, EditorPanelBinding> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VslModuleEnhanceEntry.createEngine().openEnhanceEdit(host, photo.absolutePath, false)
        val activity = Robolectric.buildActivity(EnhanceEditActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        return activity to DataBindingUtil.findBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    @Test
    fun enhancesThePhotoAndHandsTheResultOn() {
        val (_, binding) = open()
        binding.zoomInButton.performClick()
        Host.waitFor { binding.zoomOutButton.visibility == View.VISIBLE }

        binding.rotateButton.performClick()
        Host.waitFor { Host.appliedPath != null }
        // The stand-in enhances at twice the size.
        assertEquals(480, BitmapFactory.decodeFile(Host.appliedPath).width)
    }

    @Test
    fun enhancingPastTheFreeQuotaAsksForARewardedAdFirst() {
        Host.remoteConfig("enhance_gen_free_times" to 1)
        val (activity, binding) = open()
        binding.zoomInButton.performClick()
        Host.waitFor { binding.zoomOutButton.visibility == View.VISIBLE }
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
            Host.waitFor { binding.statusText.visibility == View.VISIBLE && binding.statusText.text.isNotEmpty() }
            assertEquals(1, DiContainer.serviceModule.localStore.countNumberGenFailure)
        } finally {
            Host.restartServer()
        }
    }
}
