/*
 * Runs the AI-art flow end to end under native graphics, against a media store that holds one
 * photo and against Host's local server. A style tap on the home opens the photo picker.
 * pickThePhoto selects the gallery photo and waits for the result screen. The generated file at
 * MediaPicker's folderPath is decoded to compare pixels between styles. Saving writes to the
 * gallery rows with a watermark. The failure test swaps the server route for one that throws and
 * restores it in finally, so later tests see the default server.
 */
package sdk.init

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore.Images.Media
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.gallery2.MediaPicker
import app.ui.binding2.DetailScreenBinding
import com.elrino.artimindchatbox.R
import com.main.coreai.AIGeneratorResultActivity
import com.main.coreai.more.pickstyle.PickStyleActivity
import com.main.coreai.pickphotosdk.PickPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testing.Host
import testing.MediaStoreProvider
import java.io.File

/**
 * Native graphics gives decoded bitmaps real pixels, which the colour assertions below depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArtJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var gallery: MediaStoreProvider
    private lateinit var photo: File

    @Before
    fun setUp() {
        // Each test starts with Host started, a fresh media provider holding the photo in a Camera
        // album, and read-media permission granted. The picker therefore lists the photo without
        // prompting.
        Host.start(app)
        gallery = MediaStoreProvider.install()
        photo = Host.photo(app.filesDir)
        gallery.put(photo, "Camera")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /**
     * Positions off screen have no holder, so the list is scrolled and polled until the holder for
     * the position exists.
     */
    private fun item(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        Host.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** In the picker that a style pick opened: the gallery's photo, Next; AI art runs and opens its result screen. */
    private fun pickThePhoto(): AIGeneratorResultActivity {
        // Host.started supplies the intent the style tap recorded, so the picker opens with the
        // style it was given.
        val picker = Robolectric.buildActivity(PickPhotoActivity::class.java, Host.started(PickPhotoActivity::class.java)).setup().get()
        // The camera button, the sample photo, then the gallery's photo.
        item(picker.findViewById(R.id.picker_photo_list), 2).performClick()
        val next = picker.findViewById<View>(R.id.picker_next)
        // Next stays disabled until the selection is registered, so it is polled rather than
        // clicked at once.
        Host.waitFor { next.isEnabled }
        next.performClick()
        val result = Robolectric.buildActivity(AIGeneratorResultActivity::class.java, Host.started(AIGeneratorResultActivity::class.java)).setup().get()
        // The result screen counts as ready only when its image view has a drawable, which happens
        // after generation finishes.
        Host.waitFor { result.findViewById<ImageView>(R.id.shapeImageOne).drawable != null }
        return result
    }

    @Test
    fun aStyleAndAPhotoFromTheHomeReachTheResultWhichSavesItAndRestylesFromItsRow() {
        val home = Robolectric.buildActivity(PickStyleActivity::class.java).setup().get()
        val styles = home.findViewById<RecyclerView>(R.id.item_list)
        // The home list is awaited until it has exactly six styles, the number the server returns
        // in this setup.
        Host.waitFor { styles.adapter?.itemCount == 6 }
        item(styles, 0).performClick()

        val first = pickThePhoto()
        val firstArt = BitmapFactory.decodeFile(MediaPicker.getInstance().folderPath)
        // The grey ground comes back tinted in the style's colour.
        assertNotEquals(Color.rgb(128, 128, 128), firstArt.getPixel(5, 5))

        // Another style from the result's row: the picker again, the photo, another image.
        val row = first.findViewById<RecyclerView>(R.id.itemList)
        // The result's style row loads asynchronously; more than one item is needed because item 1
        // is tapped.
        Host.waitFor { (row.adapter?.itemCount ?: 0) > 1 }
        item(row, 1).performClick()
        val second = pickThePhoto()
        val art = BitmapFactory.decodeFile(MediaPicker.getInstance().folderPath)
        // The second style must change the same pixel the first style tinted, so the two results
        // are shown to differ.
        assertNotEquals(firstArt.getPixel(5, 5), art.getPixel(5, 5))

        // Save: the image goes to the gallery with the watermark (a solid block, top right, 20 px in) for an unpaid user.
        assertTrue(Host.tap(second.findViewById(R.id.gradientTwo)))
        // Polls for a finished gallery row: an AI folder in its relative path and IS_PENDING
        // cleared, which a MediaStore insert sets only once writing is done.
        Host.waitFor { gallery.rows.any { it.getAsString(Media.RELATIVE_PATH)?.contains("AI") == true && it.getAsBoolean(Media.IS_PENDING) == false } }
        val saved = BitmapFactory.decodeFile(gallery.rows.last().getAsString(Media.DATA))
        // (width − 30, 24) lies inside the watermark block. The bottom-left pixel beside it must
        // match the generated art, so the rest of the image is unmarked.
        assertEquals(Color.rgb(255, 0, 122), saved.getPixel(saved.width - 30, 24))
        assertEquals(art.getPixel(5, saved.height - 5), saved.getPixel(5, saved.height - 5))

        // The menu's exit dialog outlives the screen's recreation (a rotation).
        DataBindingUtil.getBinding<DetailScreenBinding>(second.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .buttonThree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating the activity with the dialog showing checks that it survives a configuration
        // change; the test passes if nothing throws.
        second.recreate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFailedGenerationIsToldAndOpensNoResult() {
        // Every generation request now fails on the server side, which the SDK should report as a
        // toast.
        Host.restartServer { route("POST", "/api/v3/image-ai") { throw IllegalStateException("generation failed") } }
        try {
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // An SDK entry is called from a bare activity; the test expects the failure string and
            // no started activity.
            VslArt.sdk.open(screen, photo.absolutePath, true, "cat", "oil")
            Host.waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.art_generate_failed), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(screen).nextStartedActivity)
        } finally {
            // restartServer with no routes goes back to the default server, so a failed assertion
            // cannot leave the failing route in place.
            Host.restartServer()
        }
    }
}
