/*
 * Calls FittingRepository.fittingImage against the server reached through Host. A person photo and
 * a garment PNG drawn here are sent with the "upper_body" type. On success, the ApiResult.Success
 * carries a File that is decoded and sampled at two points. A garment picture with no rectangle
 * must come back as an ApiResult.Error with code 400.
 */
package com.elrino.beauty_full.common.fitting

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.network4.ApiResult
import com.elrino.aigenerate.ServiceFactory
import com.elrino.aigenerate.network.repository.fitting.FittingRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import testing.Host
import java.io.File

/** The fitting request: person and garment uploaded, the stand-in's fitted image downloaded; a failed job. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FittingRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The repository is created through ServiceFactory.createInstance and cast to
     * FittingRepository; the cast throws if another type is returned.
     */
    private val repository = Host.server.let { ServiceFactory.createInstance(FittingRepository::class.java) as FittingRepository }

    /**
     * Draws a 120 by 160 white picture with an 80 by 120 rectangle, from (20,20) to (100,140), or
     * none when colour is null; each call overwrites the same garment.png.
     */
    private fun garment(colour: Int?): File {
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            if (colour != null) drawRect(20f, 20f, 100f, 140f, Paint().apply { color = colour })
        }
        return File(app.cacheDir, "garment.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    fun putsTheGarmentOnThePerson() {
        val person = Host.photo(app.cacheDir).absolutePath
        val result = runBlocking { repository.fittingImage(person, garment(Color.GREEN).absolutePath, "upper_body") }
        // Both casts throw unless the call succeeded with a File, so a failed job fails this test
        // here.
        val fitted = BitmapFactory.decodeFile(((result as ApiResult.Success<*>).data as File).path)
        // The garment now covers the middle of the upper body, which was grey.
        val pixel = fitted.getPixel(120, 110)
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 60)
        // A point near the top, outside the garment area, must keep its exact grey, so the fitting
        // changes only part of the photo.
        assertEquals(Color.rgb(128, 128, 128), fitted.getPixel(120, 20))
    }

    @Test
    fun aFailedJobIsAnError() {
        val person = Host.photo(app.cacheDir).absolutePath
        val result = runBlocking { repository.fittingImage(person, garment(null).absolutePath, "upper_body") }
        // The cast throws if the result is not an error, and the code must be exactly 400.
        assertEquals(400, (result as ApiResult.Error).code)
    }
}
