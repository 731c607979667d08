package com.main.coreai

import alledor.generate.viewmodel.GenerateViewModel
import alledor.generate.viewmodel.LoadState
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore.Images.Media
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.gallery2.MediaPicker
import app.style2.StyleItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import sdk.init.VslArt
import testing.Host
import testing.MediaStoreProvider

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultJobTest {
    @Test
    fun showsTheArtAndSavesItWithTheWatermarkForAnUnpaidUser() {
        val app = RuntimeEnvironment.getApplication()
        Host.start(app)
        val gallery = MediaStoreProvider.install()
        val photo = Host.photo(app.cacheDir)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        VslArt.sdk.open(host, photo.absolutePath, true, "cat", "oil")
        val art = ViewModelProvider(host)[GenerateViewModel::class.java].uiStateFlow
        Host.waitFor { art.value.status is LoadState.Success }
        val artPath = art.value.displayImagePath!!

        // As the app's result hand-over (ShareUtils.openFeatureResult, AI_ART) opens it.
        MediaPicker.getInstance().folderPath = artPath
        MediaPicker.getInstance().folderName = photo.absolutePath
        MediaPicker.getInstance().selectedStyle = StyleItemModel(id = "oil", name = "oil")
        val screen = Robolectric.buildActivity(AIGeneratorResultActivity::class.java).setup().get()
        Host.waitFor { screen.findViewById<ImageView>(R.id.shapeImageOne).drawable != null }

        assertTrue(Host.tap(screen.findViewById(R.id.gradientTwo)))
        Host.waitFor { gallery.rows.any { it.getAsBoolean(Media.IS_PENDING) == false } }
        val saved = BitmapFactory.decodeFile(gallery.rows.single().getAsString(Media.DATA))
        val original = BitmapFactory.decodeFile(artPath)
        // The watermark (a solid block, 21% of the width) sits in the top-right corner, 20 px in.
        assertEquals(Color.rgb(255, 0, 122), saved.getPixel(saved.width - 30, 24))
        assertEquals(original.getPixel(5, saved.height - 5), saved.getPixel(5, saved.height - 5))
        assertNotEquals(original.getPixel(saved.width - 30, 24), saved.getPixel(saved.width - 30, 24))
    }
}
