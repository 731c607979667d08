/*
 * Scales a bitmap up or down so that it fits inside a target box without changing its aspect
 * ratio, filling the box along one axis.
 */
package app.image2

import android.graphics.Bitmap

object BitmapScaler {
    /**
     * Scales a bitmap to fit within specified target width and height while maintaining aspect ratio.
     */
    fun fitToAspectRatio(
        image: Bitmap,
        targetWidth: Float,
        targetHeight: Float
    ): Bitmap {
        if (!(targetHeight > 0 && targetWidth > 0)) return image

        val originalAspectRatio = image.width.toFloat() / image.height
        val targetAspectRatio = targetWidth / targetHeight

        val newWidth: Float
        val newHeight: Float

        // The target's aspect ratio decides which side is fixed. For example, a 1000x500 image
        // (ratio 2) fitted into 300x300 (ratio 1) takes the else branch and comes out 300x150.
        if (targetAspectRatio > originalAspectRatio) {
            newHeight = targetHeight
            newWidth = targetHeight * originalAspectRatio
        } else {
            newWidth = targetWidth
            newHeight = targetWidth / originalAspectRatio
        }

        return Bitmap.createScaledBitmap(image, newWidth.toInt(), newHeight.toInt(), true)
    }
}
