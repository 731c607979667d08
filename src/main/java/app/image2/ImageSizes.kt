/*
 * Precomputes pixel sizes for named aspect ratios from the screen width, which is read once when
 * the object is first used. Lookups by ratio key go through a shared map that only fillSizeCache
 * fills, so every lookup returns the square size until that call has been made.
 */
package app.image2

import android.content.res.Resources
import android.util.Size
import app.resources.DrawableIds

object ImageSizes {
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    // Cached sizes for different aspect ratios
    private val squareSize = Size(screenWidth, screenWidth)
    /**
     * Sizes are truncated toward zero, so a 1080-pixel screen gives 723x1080 here and 864x1080 for
     * size4x5.
     */
    private val size2x3 = Size((screenWidth * 0.67f).toInt(), screenWidth)
    private val size3x2 = Size(screenWidth, (screenWidth * 0.67f).toInt())
    private val size4x5 = Size((screenWidth * (4f / 5f)).toInt(), screenWidth)
    private val size5x4 = Size(screenWidth, (screenWidth * (4f / 5f)).toInt())
    private val size4x5Max = Size(screenWidth, (screenWidth * (5f / 4f)).toInt())
    /**
     * The ':m' variants keep the full width and grow taller instead: a 1080-wide screen gives
     * 1080x1350 for size4x5Max and 1080x1836 here.
     */
    private val size9x16Max = Size(screenWidth, (screenWidth * 1.7f).toInt())

    private val size9x16 = Size((screenWidth * (9f / 16f)).toInt(), screenWidth)
    private val size16x9 = Size(screenWidth, (screenWidth * (9f / 16f)).toInt())

    // Filled by fillSizeCache()
    private val sizeCache = HashMap<String, Size>()

    private val ratioDrawables = mapOf(
        "1:1" to DrawableIds.ratio1x1,
        "2:3" to DrawableIds.ratio2x3,
        "3:2" to DrawableIds.ratio3x2,
        "4:5" to DrawableIds.ratio4x5,
        "5:4" to DrawableIds.ratio5x4
    )

    fun getSizeForRatio(ratioId: String): Size {
        return sizeCache[ratioId] ?: squareSize
    }

    fun getDefaultSize(): Size = size4x5

    /**
     * Returns the same map that lookups read, so a caller's changes to it alter what
     * getSizeForRatio returns.
     */
    fun fillSizeCache(): HashMap<String, Size> {
        return sizeCache.apply {
            put("1:1", squareSize)
            put("2:3", size2x3)
            put("3:2", size3x2)
            put("4:5", size4x5)
            put("4:5:m", size4x5Max)
            put("5:4", size5x4)
            put("9:16", size9x16)
            put("9:16:m", size9x16Max)
            put("16:9", size16x9)
        }
    }
}
