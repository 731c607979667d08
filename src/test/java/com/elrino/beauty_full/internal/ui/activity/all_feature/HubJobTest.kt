/*
 * Robolectric tests for the AllFeatureActivity hub. setUp installs the media store, makes a photo,
 * points ImageStateStore's original image at it, clears the current image and sets the daily free
 * downloads. The first test opens a feature from the bottom bar, hands a result back through
 * ImageStateStore and checks the saved gallery row. The second test checks that a download past
 * the quota shows the ad dialog without saving.
 */
package com.elrino.beauty_full.internal.ui.activity.all_feature

import android.app.Activity
import android.graphics.BitmapFactory
import android.provider.MediaStore.Images.Media
import ads.ui.ContentDialog
import app.feature2.ImageStateStore
import app.prefs.AppPrefs
import com.elrino.beauty_full.internal.ui.activity.share.ShareActivity
import com.elrino.beauty_full.common.removeobject.internal.ui.screen.EraseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.Host
import testing.MediaStoreProvider
import testing.labels
import testing.composeRoot
import testing.scrollTo
import testing.tap
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HubJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Records the gallery inserts the download makes, and is installed fresh in setUp for each
     * test.
     */
    private lateinit var store: MediaStoreProvider
    private lateinit var photo: File

    @Before
    fun setUp() {
        Host.start(app)
        store = MediaStoreProvider.install()
        photo = Host.photo(app.cacheDir)
        // The hub and the editors it opens read the photo path from this store.
        ImageStateStore.originalImage = photo.absolutePath
        // Reset for each test so no earlier result path is used as the current image.
        ImageStateStore.currentImage = ""
        // Free downloads a day, as Remote Config gives them.
        AppPrefs(app).setBeautyDownFreeTimes(3)
    }

    /** Opens the hub the way the feature flows do, from the screen before it. */
    private fun openHub(): Pair<Activity, AllFeatureActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The bare host captures the intent that start() sends, and the hub is built from it.
        AllFeatureActivity.start(host, 0)
        val hub = Robolectric.buildActivity(AllFeatureActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The hub is ready once its Compose content shows the "Outfit" label.
        Host.waitFor { "Outfit" in hub.composeRoot().labels() }
        return host to hub
    }

    @Test
    fun opensAFeatureOnTheImageAndSavesTheResultItHandsBack() {
        val (_, hub) = openHub()
        // The bottom bar lists the enabled features; the row scrolls to the ones past the screen's edge.
        hub.scrollTo(8)
        Host.waitFor { "Restore" in hub.composeRoot().labels() }
        hub.tap("Remove")
        val editor = shadowOf(hub).nextStartedActivity
        assertEquals(EraseActivity::class.java.name, editor.component?.className)
        // The editor gets the original photo's path under this extra key.
        assertEquals(photo.absolutePath, editor.getStringExtra("key_bundle_path_image_origin"))

        // The editor hands its result back through the image store, as the feature callbacks do.
        val result = File(app.cacheDir, "result.png").also { photo.copyTo(it) }
        ImageStateStore.currentImage = result.absolutePath
        hub.tap("download")
        Host.waitFor { shadowOf(hub).nextStartedActivity?.component?.className == ShareActivity::class.java.name }
        // single() requires exactly one row whose display name starts with "image_".
        val saved = store.rows.single { it.getAsString(Media.DISPLAY_NAME)?.startsWith("image_") == true }
        // An IS_PENDING value of 0 means the insert was completed, not left pending.
        assertEquals(0, saved.getAsInteger(Media.IS_PENDING))
        // The saved file keeps the 240-pixel width of the handed-back copy.
        assertEquals(240, BitmapFactory.decodeFile(saved.getAsString(Media.DATA)).width)
    }

    @Test
    fun downloadsPastTheFreeQuotaAskForARewardedAdFirst() {
        // Overrides setUp's 3, so only the first download is free.
        AppPrefs(app).setBeautyDownFreeTimes(1)
        val (_, hub) = openHub()
        hub.tap("download")
        Host.waitFor { shadowOf(hub).nextStartedActivity != null }
        // The first download goes on to the next screen without any dialog.
        assertNull(ShadowDialog.getLatestDialog())

        hub.tap("download")
        Host.waitFor { ShadowDialog.getLatestDialog() is ContentDialog }
        // Only the first download was saved; the second stopped at the dialog.
        assertEquals(1, store.rows.size)
    }
}
