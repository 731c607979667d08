package app.photopicker2

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.R
import com.elrino.beauty_full.common.removeobject.internal.ui.screen.EraseActivity
import com.main.coreai.pickphotosdk.PickPhotoActivity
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
import photopicker.config.PhotoPickerConfig
import testing.Host
import testing.MediaStoreProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoPickerJobTest {
    /** The picker as a host screen sets it up; the pick it hands on is kept. */
    class HostPicker : PhotoPickerActivity() {
        var picked: Pair<String?, String>? = null

        override fun buildConfig() = PhotoPickerConfig.Builder(this).setUIConfig {}.setSystemConfig {}.build()

        override fun onPhotoPicked(path: String?, from: String) {
            picked = path to from
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var photo: File

    @Before
    fun setUp() {
        photo = Host.photo(app.filesDir)
        MediaStoreProvider.install().put(photo, "Camera")
    }

    private fun grid(activity: HostPicker) = activity.findViewById<RecyclerView>(R.id.picker_photo_list)

    private fun tile(list: RecyclerView, position: Int): View {
        Host.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun picksAPhotoFromTheGalleryAndOpensTheEditorTheCallerNamed() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val intent = Intent(app, PickPhotoActivity::class.java).putExtra("KEY_OPEN_FEATURE", "RemoveObj")
        val activity = Robolectric.buildActivity(PickPhotoActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.picker_photo_list)
        // The camera button, the sample photo, then the gallery's photo.
        Host.waitFor { list.adapter?.itemCount == 3 }

        tile(list, 2).performClick()
        val next = activity.findViewById<TextView>(R.id.picker_next)
        Host.waitFor { next.isEnabled }
        next.performClick()

        Host.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(EraseActivity::class.java.name, editor.component?.className)
        assertEquals(photo.absolutePath, editor.getStringExtra("key_bundle_path_image_origin"))
    }

    @Test
    fun takesAPhotoWithTheCameraAndHandsTheFileOn() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(HostPicker::class.java).setup().get()
        tile(grid(activity), 0).performClick()
        Host.waitFor { activity.findViewById<View>(R.id.picker_capture) != null }

        activity.findViewById<View>(R.id.picker_capture).performClick()
        Host.waitFor { activity.findViewById<View>(R.id.picker_camera_bar).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.picker_capture_done).performClick()

        Host.waitFor { activity.picked != null }
        val (path, from) = activity.picked!!
        assertEquals("IMAGE_FROM_CAMERA", from)
        assertEquals(480, android.graphics.BitmapFactory.decodeFile(path).width)
    }

    @Test
    fun withoutStorageAccessOnlyTheRequestTileAndTheSampleShow() {
        val activity = Robolectric.buildActivity(HostPicker::class.java).setup().get()
        val list = grid(activity)
        // The camera button, the tile asking for access, the sample photo; the gallery stays unread.
        Host.waitFor { list.adapter?.itemCount == 3 }
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES))

        val requests = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(requests.requestCode, requests.requestedPermissions, intArrayOf(-1, -1))
        Host.waitFor { list.adapter?.itemCount == 3 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.picker_folder_name).visibility)
    }
}
