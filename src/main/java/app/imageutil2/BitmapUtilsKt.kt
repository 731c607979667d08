package app.imageutil2

import android.graphics.Bitmap
import android.graphics.Matrix

private val matrixValues = FloatArray(9)

/**
 * Scales a bitmap by a given factor.
 */
fun scaleBy(bitmap: Bitmap, factor: Float): Bitmap {
    // The copy is only an intermediate. It is recycled once createBitmap returns a different
    // bitmap.
    val newBitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)

    val matrix = Matrix()
    matrix.setScale(factor, factor)

    val scaledBitmap = Bitmap.createBitmap(newBitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

    // Giải phóng bitmap tạm
    if (scaledBitmap !== newBitmap) newBitmap.recycle()

    return scaledBitmap
}

private const val maxSize = 1600

/**
 * Limits the bitmap to a maximum size while preserving aspect ratio.
 */
fun Bitmap.limitSize(): Bitmap {
    val originalMax = maxOf(width, height).toFloat()
    // For example, 3200x2400 gives a factor of 0.5 and a result of 1600x1200. Sides below 1600 are
    // returned as they are.
    if (originalMax < maxSize) return this

    val factor = maxSize / originalMax
    return scaleBy(this, factor)
}

fun Bitmap.resizeTo(width: Int, height: Int): Bitmap =
    RatioSizes.resizeBitmap(this, width, height)
