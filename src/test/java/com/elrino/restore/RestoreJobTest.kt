/*
 * Opens RestoreActivity through BeautifyRestoreSdk with a generated low-contrast photo and takes
 * the screen's GenerateViewModel from DiContainer. It drives the screen by invoking click actions
 * on composed text nodes. One test restores and saves, then checks the saved image's contrast. A
 * second raises the local count before restoring and expects a dialog, and a third makes the
 * restore route throw and expects an error state with one attempt. setUp resets the local count to
 * 0 and writes a fresh photo before each test.
 */
package com.elrino.restore

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di2.DiContainer
import app.imagegen.GenerateViewModel
import app.imagegen.LoadState
import com.elrino.restore.internal.ui.activity.RestoreActivity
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
import restore.BeautifyRestoreSdk
import testing.Host
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestoreJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var photo: File

    @Before
    fun setUp() {
        Host.startRestore(app)
        DiContainer.services.localStore.setCount(0)
        // A faded photo: a grey ramp from 100 to 150.
        val bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)
        // Each column has one grey level from integer division: x 0 gives 100, x 60 gives 125 and
        // x 119 gives 150, the same in all three channels.
        for (x in 0 until 120) for (y in 0 until 120) bitmap.setPixel(x, y, Color.rgb(100 + x * 50 / 119, 100 + x * 50 / 119, 100 + x * 50 / 119))
        // PNG is lossless, so the saved file keeps these exact levels.
        photo = File(app.cacheDir, "old.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Opens the restore screen the way the module's SDK does, with the photo, and waits for the photo to show. */
    private fun open(): Pair<RestoreActivity, GenerateViewModel> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BeautifyRestoreSdk.getSdk().open(host, photo.absolutePath)
        // Robolectric queues the start made on the host, so the screen is built from that intent.
        val activity = Robolectric.buildActivity(RestoreActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The test relies on this returning the instance the screen uses, since it waits on that
        // view model's state.
        val viewModel = DiContainer.viewModelCreator.createViewModel(activity, GenerateViewModel::class.java)
        Host.waitFor { viewModel.originalBitmap.value != null }
        return activity to viewModel
    }

    /** Clicks the composed node that shows [text]. */
    private fun click(activity: Activity, text: String) {
        val compose = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)
        // Searches the merged tree, where a button's text is folded into the clickable node, for
        // the first node showing exactly the given text; a missing node or a missing click action
        // throws.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?: node.children.firstNotNullOfOrNull(::find)
        val node = find((compose as ViewRootForTest).semanticsOwner.rootSemanticsNode)!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun restoresThePhotoAndHandsTheResultOn() {
        val (activity, viewModel) = open()
        click(activity, "Restore")
        Host.waitFor { viewModel.resultBitmap.value != null }

        click(activity, "Save")
        Host.waitFor { Host.appliedPath != null }
        // The stand-in stretches the faded photo's contrast to the full range.
        val result = BitmapFactory.decodeFile(Host.appliedPath)
        // In row 60 the pixels at x 2 and x 117 start at 100 and 149, so the assertion needs the
        // restore to push them below 30 and above 225.
        val left = Color.red(result.getPixel(2, 60))
        val right = Color.red(result.getPixel(117, 60))
        assertTrue("from $left to $right", left < 30 && right > 225)
    }

    @Test
    fun restoringPastTheFreeQuotaAsksForARewardedAdFirst() {
        val (activity, viewModel) = open()
        // The count is raised after the screen opened, so the next Restore tap counts as past the
        // free quota.
        DiContainer.services.localStore.setCount(1)
        click(activity, "Restore")
        Host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("", viewModel.uiState.value.resultPath)
    }

    @Test
    fun aFailedRestorationShowsTheErrorAndCountsIt() {
        val (activity, viewModel) = open()
        // Replaces the server with one whose restore route throws; the finally block restarts it
        // without that override for later tests.
        Host.restartServer { route("POST", "/api/v5/restore") { throw IllegalStateException("job failed") } }
        try {
            click(activity, "Restore")
            Host.waitFor { viewModel.uiState.value.status is LoadState.ErrorState }
            // A single failed attempt is counted once.
            assertEquals(1, viewModel.uiState.value.attempts)
        } finally {
            Host.restartServer()
        }
    }
}
