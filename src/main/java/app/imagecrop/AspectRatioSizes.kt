/*
 * Precomputes crop frame sizes for ten aspect-ratio keys from the screen width, plus a smaller
 * square, and hands them out through getters or a key lookup. The key lookup depends on
 * populateSizeCache or buildRatioSizeMap having filled the cache first; before that, and for
 * unknown keys, it returns the square size.
 */
package app.imagecrop

import android.content.res.Resources
import android.util.Size
import app.beauty2.DrawableRes

object AspectRatioSizes {
    // Key constants
    private const val keyRatio1x1 = "1:1"
    private const val keyRatio2x3 = "2:3"
    private const val keyRatio3x1 = "3:1"
    private const val keyRatio3x2 = "3:2"
    private const val keyRatio3x4 = "3:4"
    private const val keyRatio4x3 = "4:3"
    private const val keyRatio4x5 = "4:5"
    private const val keyRatio5x4 = "5:4"
    private const val keyRatio9x16 = "9:16"
    private const val keyRatio16x9 = "16:9"

    /**
     * Read once when the object is first touched, from the system display metrics, and never
     * refreshed, so every size keeps that width.
     */
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val ratio1x1Size = Size(screenWidth, screenWidth)
    /**
     * Portrait ratios scale the width and keep the height at screenWidth; landscape ratios keep
     * the width and scale the height. With screenWidth 1080, 2:3 gives 1080 × 0.67 = 723.6,
     * truncated to 723, so 723 × 1080; 16:9 gives 1080 × 607.
     */
    private val ratio2x3Size = Size((screenWidth * 0.67f).toInt(), screenWidth)
    private val ratio3x1Size = Size(screenWidth, (screenWidth * 0.33f).toInt())
    private val ratio3x2Size = Size(screenWidth, (screenWidth * 0.67f).toInt())
    private val ratio3x4Size = Size((screenWidth * 0.75f).toInt(), screenWidth)
    private val ratio4x3Size = Size(screenWidth, (screenWidth * 0.75f).toInt())
    private val ratio4x5Size = Size((screenWidth * 0.8f).toInt(), screenWidth)
    private val ratio5x4Size = Size(screenWidth, (screenWidth * 0.8f).toInt())
    private val ratio9x16Size = Size((screenWidth * 0.5625f).toInt(), screenWidth)
    private val ratio16x9Size = Size(screenWidth, (screenWidth * 0.5625f).toInt())
    /**
     * Neither cached nor labelled, so only getCompactSquareSize returns it.
     */
    private val smallSquareSize = Size((screenWidth * 0.38f).toInt(), (screenWidth * 0.38f).toInt())
    private val sizeCache = hashMapOf<String, Size>()

    /**
     * Icons exist for five of the ten keys; lookups for the other five find nothing here.
     */
    internal val ratioLabels = mapOf(
        keyRatio1x1 to DrawableRes.icRatio11,
        keyRatio2x3 to DrawableRes.icRatio23,
        keyRatio3x2 to DrawableRes.icRatio32,
        keyRatio4x5 to DrawableRes.icRatio45,
        keyRatio5x4 to DrawableRes.icRatio54
    )

    fun getSizeForRatio(ratioId: String): Size {
        return sizeCache[ratioId] ?: ratio1x1Size
    }

    internal val squareSize get() = ratio1x1Size
    internal val `2x3Size` get() = ratio2x3Size
    internal val `3x2Size` get() = ratio3x2Size
    internal val `4x5Size` get() = ratio4x5Size
    internal val `5x4Size` get() = ratio5x4Size

    // The sizes under the names the expand view reads them by.
    fun getSquareSize() = ratio1x1Size
    fun getPortrait23Size() = ratio2x3Size
    fun getLandscape31Size() = ratio3x1Size
    fun getLandscape32Size() = ratio3x2Size
    fun getPortrait34Size() = ratio3x4Size
    fun getLandscape43Size() = ratio4x3Size
    fun getPortrait45Size() = ratio4x5Size
    fun getLandscape54Size() = ratio5x4Size
    fun getPortrait916Size() = ratio9x16Size
    fun getLandscape169Size() = ratio16x9Size
    fun getCompactSquareSize() = smallSquareSize
    fun buildRatioSizeMap() = populateSizeCache()

    /**
     * Returns the cache itself through apply, so callers hold the live map. Repeat calls overwrite
     * the same ten entries with the same sizes.
     */
    internal fun populateSizeCache() = sizeCache.apply {
        put(keyRatio1x1, ratio1x1Size)
        put(keyRatio2x3, ratio2x3Size)
        put(keyRatio3x1, ratio3x1Size)
        put(keyRatio3x2, ratio3x2Size)
        put(keyRatio3x4, ratio3x4Size)
        put(keyRatio4x3, ratio4x3Size)
        put(keyRatio4x5, ratio4x5Size)
        put(keyRatio5x4, ratio5x4Size)
        put(keyRatio9x16, ratio9x16Size)
        put(keyRatio16x9, ratio16x9Size)
    }
}
