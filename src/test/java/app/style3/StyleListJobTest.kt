package app.style3

import app.gallery2.StyleRepository
import app.style2.StyleItemModel
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The home screen's style list: GET v2/styles from the backend stand-in, as the view model loads it. */
@RunWith(RobolectricTestRunner::class)
class StyleListJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun loadsTheStyleListWithItsTrialsAndKeepsUsedTrials() {
        // The stand-in that backend.url names (testing.Host's when it runs), else one of this test's own.
        if (System.getProperty("backend.url") == null) System.setProperty("backend.url", BackendServer().start().url())
        context.getSharedPreferences(context.packageName, 0).edit().putInt("trial_times_style-3", 1).commit()
        var loaded: List<StyleItemModel>? = null
        StyleListViewModel().apply {
            onStylesLoaded = { loaded = it }
            load(context)
        }
        val end = System.currentTimeMillis() + 20_000
        while (loaded == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(20) }

        assertEquals(listOf("Anime", "Watercolor", "Oil Painting", "Pixel Art", "Cyberpunk", "Pencil Sketch"), loaded!!.map { it.name })
        assertEquals(listOf(-1, -1, 1, 2, 0, 0), loaded!!.map { it.trialTimes }) // style-3: the stored count wins over the server's 2
        assertEquals(listOf(false, false, false, true, true, false), loaded!!.map { it.isNewStyle })
        assertTrue(loaded!![4].isTrialExhausted && !loaded!![0].hasTrialTimes)
        assertEquals(loaded, StyleRepository.instance.styles)
    }
}
