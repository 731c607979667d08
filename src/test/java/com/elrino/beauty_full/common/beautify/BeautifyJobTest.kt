/*
 * Runs the beautify flow: a preview screen opened through BeautySdk, an editor opened from one of
 * its tools, and the server job behind a style. openEditor builds each activity from the intent
 * the previous one started. It keeps the editor's request in editRequest so a test can hand the
 * editor's result back to the preview. setUp draws a face whose lip and skin pixels are known.
 * Each test starts the beautify host itself with its own remote values, and tearDown stops it. The
 * tests cover a styled result handed on, the fit of a large photo, the rewarded-ad gate and a
 * failed job.
 */
package com.elrino.beauty_full.common.beautify

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.beautify.editor.BeautifyResult
import app.beautify3.BeautySdk
import app.prefs2.AppPreferences
import com.elrino.artimindchatbox.R
import com.elrino.beauty_full.common.beautify.template2.ui.beautify.BeautyV2Activity
import com.elrino.beauty_full.common.beautify.template2.ui.edit.BeautyEditActivityV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.Host
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BeautifyJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var photo: File
    /**
     * Set by openEditor and passed to receiveResult, which matches the editor's result to this
     * request.
     */
    private lateinit var editRequest: Intent

    @Before
    fun setUp() {
        // A face on a grey ground with red lips in the mouth band.
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.GRAY)
            drawOval(20f, 20f, 100f, 140f, Paint().apply { color = Color.rgb(230, 190, 170) })
            // The lips span x 45 to 75 and y 104 to 116, so (60, 110) falls on them. (60, 60) lies
            // inside the skin oval, which spans 20 to 100 by 20 to 140, and off the lips.
            drawRect(45f, 104f, 75f, 116f, Paint().apply { color = Color.rgb(200, 40, 50) })
        }
        photo = File(app.cacheDir, "face.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @After
    fun tearDown() = Host.stopBeautify()

    /** Opens the preview as BeautySdk's entry does, with the photo, then the option [tool] in the editor. */
    private fun openEditor(tool: Int): Pair<BeautyV2Activity, BeautyEditActivityV2> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BeautySdk.openBeautify(host, photo.absolutePath)
        // BeautySdk starts the preview from host, and the started intent, which carries the photo
        // path, builds the real preview.
        val preview = Robolectric.buildActivity(BeautyV2Activity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val tools = preview.findViewById<RecyclerView>(R.id.rv_tools)
        // The tool list fills asynchronously, so the child at index tool is waited for before the
        // click, which starts the editor for a result.
        Host.waitFor { tools.getChildAt(tool) != null }
        tools.getChildAt(tool).performClick()
        editRequest = shadowOf(preview).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(BeautyEditActivityV2::class.java, editRequest).setup().get()
        // The editor's style list also fills after setup; pickFirstStyle relies on its child 0
        // existing.
        Host.waitFor { editor.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0) != null }
        return preview to editor
    }

    private fun pickFirstStyle(editor: BeautyEditActivityV2) = editor.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()

    @Test
    fun tintsTheLipsAndHandsTheResultOn() {
        Host.startBeautify(app)
        // The options as the style config lists them: eyes, v line, smile, lips, ...; lips' first style is "Rose".
        val (preview, editor) = openEditor(tool = 3)
        pickFirstStyle(editor)
        // Waits until the view model reports Success, that is, until the server job for the picked
        // style has returned.
        Host.waitFor { editor.getViewModel().processState.value is BeautifyResult.Success }

        editor.findViewById<android.view.View>(R.id.second_icon).performClick()
        // The editor's result intent is delivered to the preview by hand, because Robolectric does
        // not pass results between separately built activities.
        shadowOf(preview).receiveResult(editRequest, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        // The preview's generated path moves away from the photo's path once it has taken the
        // edited image.
        Host.waitFor { preview.getViewModel().generatedPathFlow.value != photo.absolutePath }
        // Sharing hands the result on, after which Host.appliedPath names the file read below.
        preview.findViewById<android.view.View>(R.id.txt_share).performClick()

        // The stand-in tinted the red lips rose (#C2185B); the skin around them is as it was.
        val result = BitmapFactory.decodeFile(Host.appliedPath)
        val lips = result.getPixel(60, 110)
        // The lip red drawn in setUp, rgb(200, 40, 50), has blue only 10 above green. A rose tint
        // must put blue more than 20 above it.
        assertTrue(Integer.toHexString(lips), Color.blue(lips) > Color.green(lips) + 20)
        // OR-ing in 0xff000000 forces full alpha, so only the colour channels are compared with
        // the skin colour drawn in setUp.
        assertEquals(Color.rgb(230, 190, 170), result.getPixel(60, 60) or 0xff000000.toInt())
    }

    @Test
    fun aPhotoLargerThanTheScreenShowsWholeBetweenTheToolbarAndTheStyles() {
        Host.startBeautify(app)
        // A 1600-pixel photo replaces the drawn face before openEditor, so the editor must scale
        // it down to fit the screen.
        photo = Host.photo(app.cacheDir, 1600)
        val (_, editor) = openEditor(tool = 3)
        Host.assertShowsWholeSquarePhoto(editor.findViewById(R.id.fitting_view), editor.findViewById(R.id.divider_top),
            editor.findViewById(R.id.divider_bottom))
    }

    @Test
    fun pastTheFreeQuotaAStyleAsksForARewardedAdFirst() {
        Host.startBeautify(app, "show_beautify_gen_o_reward" to true)
        val (_, editor) = openEditor(tool = 3)
        // Today's free style is used (the count restarts each day, when the preview opens).
        GlobalContext.get().get<AppPreferences>().setCountBeautifyGenFreeTimes(1)
        pickFirstStyle(editor)
        Host.waitFor { editor.supportFragmentManager.fragments.any { it is DialogFragment } }
        // The processing state stays null, so no job has started while the ad dialog waits.
        assertEquals(null, editor.getViewModel().processState.value)
    }

    @Test
    fun aFailedStyleShowsTheFailureAndTheErrorDialogAtTheLimit() {
        // A failed_times of 1 puts the limit at the first failure, so one failed job is enough to
        // raise the error dialog.
        Host.startBeautify(app, "failed_times" to 1)
        val (_, editor) = openEditor(tool = 3)
        // The server's face-beauty route throws, so the job fails. The finally block restores the
        // default routes for later tests.
        Host.restartServer { route("POST", "/api/v5/face-beauty") { throw IllegalStateException("job failed") } }
        try {
            pickFirstStyle(editor)
            Host.waitFor { editor.supportFragmentManager.fragments.any { it is DialogFragment } }
            assertTrue(editor.getViewModel().processState.value is BeautifyResult.Error)
        } finally {
            Host.restartServer()
        }
    }
}
