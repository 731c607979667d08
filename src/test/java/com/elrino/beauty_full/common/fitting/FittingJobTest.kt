package com.elrino.beauty_full.common.fitting

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.model2.PhotoAction
import com.elrino.beauty_full.common.fitting.ui.collection.VslCollectionActivity
import com.elrino.beauty_full.common.fitting.ui.photo.VslPickPhotoActivity
import com.elrino.beauty_full.common.fitting.ui.tutorial.VslUploadTutorialActivity
import pickphoto.PickPhotoArg
import app.fitting.FittingViewModelModule
import app.fitting.di.FittingComponentImpl
import com.elrino.beauty_full.common.fitting.data.local.database.FittingStyleDatabase
import com.elrino.artimindchatbox.R
import com.elrino.beauty_full.common.fitting.ui.edit.VslEditFittingsActivity
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import dialog.ConfirmDialog
import fitting.sdk.FittingAuthConfig
import fitting.sdk.FittingConfig
import fitting.sdk.FittingSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.Host
import app.fitting3.GenerationArg
import com.elrino.beauty_full.common.fitting.ui.generation.VslGenerationActivity
import zenveren.EditFittingArg
import zenveren.FittingViewModel
import zenveren.GenerateStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.File

/** The fitting editor: the host opens it with a photo, the user taps a garment from the style store, the stand-in fits it;
 * the collection lists the store's garments and shows the upload tutorial before the first pick. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FittingJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A white picture with a coloured garment (or none) in the middle. */
    private fun garment(colour: Int?): File {
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            if (colour != null) drawRect(20f, 20f, 100f, 140f, Paint().apply { color = colour })
        }
        return File(app.cacheDir, "garment-$colour.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** The app's start (Host), the remote config fetched, and the fitting module set up as BeautyFullEntry does. */
    private fun start(garmentColour: Int?) {
        Host.start(app)
        val style = """{"styles":[{"category":"Tops","id":"tops","items":[""" +
            """{"name":"Shirt $garmentColour","thumbnail":"${garment(garmentColour).absolutePath}","clothtype":"upper_body"}]}]}"""
        Host.remoteConfig("fitting_style" to style, "service_api_key" to "key",
            "show_fitting_gen_o_reward" to true, "show_fitting_gen_o_reward_high" to true)
        Firebase.remoteConfig.fetchAndActivate()
        // The SDK keeps its container and the style database for the process; each test has a new app (and data dir).
        FittingStyleDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        FittingSdk.container = FittingComponentImpl(app)
        FittingSdk.init(app, FittingConfig())
        // The style store outlives a test (the SDK is set up once): wait until it holds this test's garment alone.
        Host.waitFor {
            runBlocking { FittingSdk.container.styleRepository.observeStyleGroups().first() }
                .flatMap { it.items }.map { it.name } == listOf("Shirt $garmentColour")
        }
        FittingSdk.container.settings.apply { setFittingGenerationTime(0); setCountTimeGenFail(0) }
    }

    /** Opens the editor the way the feature navigator does, and waits for the garment list. */
    private fun open(photoSize: Int = 240): Pair<VslEditFittingsActivity, RecyclerView> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FittingSdk.openFittingEditor(host, EditFittingArg(Host.photo(app.cacheDir, photoSize).absolutePath), FittingAuthConfig("key"))
        val activity = Robolectric.buildActivity(VslEditFittingsActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        Host.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        return activity to list
    }

    private fun viewModel(activity: VslEditFittingsActivity) =
        ViewModelProvider(activity, FittingViewModelModule.getFittingViewModelFactory())[FittingViewModel::class.java]

    @Test
    fun fitsTheTappedGarmentOnThePhoto() {
        start(Color.GREEN)
        val (activity, list) = open()
        assertTrue(Host.tap(list.findViewHolderForAdapterPosition(0)!!.itemView))
        val state = viewModel(activity).state
        Host.waitFor { state.value.status is GenerateStatus.Success<*> && state.value.bitmapResult != null }
        // The garment now covers the middle of the upper body, which was grey.
        val pixel = BitmapFactory.decodeFile(state.value.pathAfterApply).getPixel(120, 110)
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 60)
        assertEquals(1, FittingSdk.container.settings.getFittingGenerationTime())
    }

    @Test
    fun aPhotoLargerThanTheScreenShowsWholeBetweenTheToolbarAndTheGarments() {
        start(Color.GREEN)
        val (activity, _) = open(photoSize = 1600)
        Host.assertShowsWholeSquarePhoto(activity.findViewById(R.id.fitting_view), activity.findViewById(R.id.view4),
            activity.findViewById(R.id.view3))
    }

    @Test
    fun pastTheFreeQuotaARewardedAdComesFirst() {
        start(Color.GREEN)
        FittingSdk.container.settings.setFittingGenerationTime(1)
        val (activity, list) = open()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ConfirmDialog })
        assertEquals(null, viewModel(activity).state.value.status)

        // Declining leaves the garment to be tapped again.
        (activity.supportFragmentManager.fragments.first { it is ConfirmDialog } as ConfirmDialog).requireView()
            .findViewById<View>(R.id.text_view11).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ConfirmDialog })
    }

    @Test
    fun aFailedFittingShowsTheFailureAndIsCounted() {
        start(null)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (activity, list) = open()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The stand-in finds no garment on a white picture and fails the job.
        Host.waitFor { viewModel(activity).state.value.status is GenerateStatus.Error }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.text_view2).visibility)
        assertEquals(1, FittingSdk.container.settings.getCountTimeGenFailValue())
    }

    @Test
    fun theGenerationScreenFitsTheGarmentOnANewPhotoAndOpensTheEditor() {
        start(Color.GREEN)
        val styleId = runBlocking { FittingSdk.container.styleRepository.observeStyleGroups().first() }[0].items[0].itemId
        val photo = Host.photo(app.cacheDir).absolutePath
        val intent = android.content.Intent(app, VslGenerationActivity::class.java)
            .putExtra("GENERATION_ARG", GenerationArg(styleId, photo))
        val activity = Robolectric.buildActivity(VslGenerationActivity::class.java, intent).setup().get()
        Host.waitFor(30) { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VslEditFittingsActivity::class.java.name, next.component?.className)
        // The editor opens on the fitted photo that the generation made, not on the photo it was given.
        val fitted = next.getParcelableExtra<EditFittingArg>("KEY_EDIT_FITTING_ARG")!!.pathImageOrigin
        assertTrue(fitted != photo && java.io.File(fitted).isFile)
    }

    @Test
    fun theCollectionShowsTheStoredGarmentsAndTheTutorialComesBeforeTheFirstPick() {
        start(Color.GREEN)
        val styleId = runBlocking { FittingSdk.container.styleRepository.observeStyleGroups().first() }[0].items[0].itemId
        val collection = Robolectric.buildActivity(VslCollectionActivity::class.java).setup().get()
        val pages = collection.findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView
        val garment = {
            (pages.findViewHolderForAdapterPosition(0)?.itemView as RecyclerView?)?.findViewHolderForAdapterPosition(0)?.itemView
        }
        Host.waitFor { garment() != null }
        assertTrue(Host.tap(garment()!!))
        val tutorial = Robolectric.buildActivity(VslUploadTutorialActivity::class.java, shadowOf(collection).nextStartedActivity)
            .setup().get()
        assertEquals(2, tutorial.findViewById<RecyclerView>(R.id.panel_item_list).adapter!!.itemCount)
        assertTrue(Host.tap(tutorial.findViewById(R.id.panel_end_image)))
        Host.waitFor { tutorial.isFinishing }
        val pick = shadowOf(tutorial).nextStartedActivity
        assertEquals(VslPickPhotoActivity::class.java.name, pick.component?.className)
        assertEquals(styleId, (pick.getParcelableExtra<PickPhotoArg>("PICK_PHOTO_ARG")!!.action as PhotoAction.SelectedPhotoAction).photoId)
        // The tutorial has been shown: the next pick goes straight to the photo picker.
        garment()!!.performClick()
        assertEquals(VslPickPhotoActivity::class.java.name, shadowOf(collection).nextStartedActivity.component?.className)
    }
}
