package com.elrino.beautify_template

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.beauty2.StringRes
import app.di3.DiContainer
import beautify.sdk.BeautifyTemplate
import com.elrino.beautify_template.internal.ui.activity.ActivityState
import com.elrino.beautify_template.internal.ui.activity.BeautifyTemplateActivity
import com.elrino.beautify_template.internal.ui.activity.BeautifyTemplateViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Host

@RunWith(RobolectricTestRunner::class)
class MakeupTemplateJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var photo: File

    @Before
    fun setUp() {
        Host.startTemplate(app)
        // A skin-toned face on a grey ground (pixels set one by one: the screen's Compose test runs in the default
        // graphics mode, where the loading animation's frames are spaced in time).
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        for (x in 0 until 64) for (y in 0 until 64) {
            bitmap.setPixel(x, y, if ((x - 32) * (x - 32) + (y - 30) * (y - 30) < 400) Color.rgb(200, 150, 130) else Color.GRAY)
        }
        photo = File(app.cacheDir, "face.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Compose's UI dispatcher outlives a test; a frame or post it scheduled before the looper was reset is lost.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            ui.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(ui, false)
        }
        (ui as AndroidUiDispatcher).dispatch(EmptyCoroutineContext) {}
        // Animations off, as a device can set: the endless loading animation then shows one frame and stops.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    /** Runs the main looper (frames included) while background work goes on, until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    /** Opens the template screen the way the module's entry does, with the photo, and waits for the templates. */
    private fun open(): Pair<BeautifyTemplateActivity, BeautifyTemplateViewModel> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BeautifyTemplate.getBeautifier().launchBeautifyTemplate(host, photo.absolutePath)
        val activity = Robolectric.buildActivity(BeautifyTemplateActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val viewModel = DiContainer.viewModelLoader.getViewModel(activity, BeautifyTemplateViewModel::class.java)
        waitForNode(activity, "Rosy")
        return activity to viewModel
    }

    /** The composed nodes, laid out afresh as a frame would. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val root = compose.getChildAt(0)
        val exact = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        if (compose.width > 0) root.run { forceLayout(); measure(exact(compose.width), exact(compose.height)); layout(0, 0, compose.width, compose.height) }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all((root as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.shows(text: String) =
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true

    private fun waitForNode(activity: Activity, text: String) = waitFor { nodes(activity).any { it.shows(text) } }

    /** Clicks the innermost clickable node that holds [text]. */
    private fun click(activity: Activity, text: String) {
        fun holds(n: SemanticsNode): Boolean = n.shows(text) || n.children.any(::holds)
        nodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun appliesTheTemplateAndHandsTheResultOn() {
        val (activity, viewModel) = open()
        click(activity, "Rosy")
        // The generated image is what the module keeps as originalBitmapState (the photo is its resultBitmapState).
        waitFor { viewModel.originalBitmapState.value != null }

        click(activity, "apply button")
        waitFor { Host.appliedPath != null }
        // The stand-in warms the skin tones: more red and less blue than the photo's face had.
        val pixel = BitmapFactory.decodeFile(Host.appliedPath).getPixel(32, 30)
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.blue(pixel) < 130)
    }

    @Test
    fun aTemplatePastTheFreeQuotaAsksForARewardedAdFirst() {
        Host.remoteConfig("beauty_template_gen_free_times" to 3, "show_beauty_template_gen_o_reward" to true)
        // The module keeps what the app's last remote sync handed it (the splash syncs at each start): these flags now.
        BeautifyTemplate.getBeautifier().setRemoteConfig(FirebaseRemoteConfig.getInstance().apply { fetchAndActivate() })
        val (activity, viewModel) = open()
        DiContainer.serviceProvider.storage.setPreCountGenTemplate(3)
        click(activity, "Rosy")
        waitForNode(activity, app.getString(StringRes.dialogWatchAdsTitle))
        assertEquals(ActivityState.ProcessingState, viewModel.uiState.value.processState)
    }

    @Test
    fun aFailedTemplateShowsTheErrorAndCountsIt() {
        val (activity, viewModel) = open()
        Host.restartServer { route("POST", "/api/v5/makeup") { throw IllegalStateException("job failed") } }
        try {
            click(activity, "Rosy")
            waitFor { viewModel.uiState.value.processState is ActivityState.ErrorState }
            assertEquals(1, viewModel.uiState.value.numGenFail)
        } finally {
            Host.restartServer()
        }
    }
}
