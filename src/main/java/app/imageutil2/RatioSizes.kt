/*
 * Holds preset aspect-ratio sizes based on the screen width, and stretches bitmaps to an exact
 * size. Each preset keeps screenWidth on its longer side and truncates the shorter side with
 * toInt. For example, on a 1080-pixel-wide screen the 2:3 preset is 723×1080, because 1080 × 0.67
 * = 723.6, and the 3:1 preset is 1080×356.
 */
package app.imageutil2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Size
import app.beauty2.DrawableRes

object RatioSizes {

    /**
     * Read once, from the system display metrics, when the object is first used. It does not
     * follow later changes to the screen width.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    // 1:1
    private val squareSize = Size(screenWidth, screenWidth)

    // 2:3 ratio
    private val portrait23Size = Size((screenWidth * 0.67f).toInt(), screenWidth)

    // 3:1 ratio
    private val panoramaSize = Size(screenWidth, (screenWidth * 0.33f).toInt())

    // 3:2 ratio
    private val landscape32Size = Size(screenWidth, (screenWidth * 0.67f).toInt())

    // 3:4 ratio
    private val portrait34Size = Size((screenWidth * 0.75f).toInt(), screenWidth)

    // 4:3 ratio
    private val landscape43Size = Size(screenWidth, (screenWidth * 0.75f).toInt())

    // 4:5 ratio
    private val portrait45Size = Size((screenWidth * 0.8f).toInt(), screenWidth)

    // 5:4 ratio
    private val landscape54Size = Size(screenWidth, (screenWidth * 0.8f).toInt())

    // 9:16 ratio
    private val portrait916Size = Size((screenWidth * 0.5625f).toInt(), screenWidth)

    // 16:9 ratio
    private val landscape169Size = Size(screenWidth, (screenWidth * 0.5625f).toInt())

    // Small square at 38% of the screen width
    private val squareMediumSize = Size((screenWidth * 0.38f).toInt(), (screenWidth * 0.38f).toInt())


    private val ratioLabels = mapOf(
        "1:1" to DrawableRes.icRatio11,
        "2:3" to DrawableRes.icRatio23,
        "3:2" to DrawableRes.icRatio32,
        "4:5" to DrawableRes.icRatio45,
        "5:4" to DrawableRes.icRatio54
    )

    private val ratioCache = HashMap<String, Size>()

    /**
     * Bitmap.resizeTo forwards here. The copy is scaled with a matrix built from targetWidth/width
     * and targetHeight/height, using a filtered createBitmap. A zero or negative target returns
     * the original bitmap.
     */
    fun resizeBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val newBitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
        val w = newBitmap.width.toFloat()
        val h = newBitmap.height.toFloat()
        if (targetWidth > 0 && targetHeight > 0) {
            // Integer targets are divided by float sizes, so the ratios stay fractional. For
            // example, 300 / 1200f gives 0.25.
            val ratioWidth = targetWidth / w
            val ratioHeight = targetHeight / h
            val matrix = Matrix()
            matrix.postScale(ratioWidth, ratioHeight)
            return Bitmap.createBitmap(newBitmap, 0, 0, w.toInt(), h.toInt(), matrix, true)
        }
        return bitmap
    }
}
