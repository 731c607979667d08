/*
 * Extension helpers for ImageView: dimming a disabled view, computing where center-fitted content
 * lands inside the view, and loading a URL through Glide as a bitmap bounded by the view or screen
 * size. loadImageSized scales the decoded bitmap down to fit the measured view when needed. It
 * reports the final pixel size through onSizeReady before setting the bitmap on the view, so the
 * reported width and height match what getFittedBounds expects as content size.
 */
package app.imageutil

import com.bumptech.glide.request.RequestOptions as ImageOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import kotlin.math.min

/**
 * Alpha is 1.0 when enabled, otherwise the given dimming value, 0.4 by default.
 */
fun ImageView.setEnabledWithAlpha(enabled: Boolean, alpha: Float = 0.4f) {
    isEnabled = enabled
    if (isEnabled) {
        this.alpha = 1.0f
    } else {
        this.alpha = alpha
    }
}

/**
 * Calculates the actual bounds of the image within the ImageView,
 * accounting for aspect ratio.
 *
 * @param contentWidth Width of the content bitmap or drawable in pixels.
 * @param contentHeight Height of the content bitmap or drawable in pixels.
 * @return RectF of the displayed image's bounding box within the ImageView,
 * or null when either content dimension is missing.
 */
fun ImageView.getFittedBounds(contentWidth: Int?, contentHeight: Int?): RectF? {
    if (contentWidth == null || contentHeight == null) return null

    val vw = width
    val vh = height

    // The smaller axis ratio makes the whole content fit; a 1000x500 view with 200x200 content
    // gives min(5, 2.5) = 2.5, a 500x500 box.
    val scale = min(vw / contentWidth.toFloat(), vh / contentHeight.toFloat())

    val fittedWidth = contentWidth * scale
    val fittedHeight = contentHeight * scale

    // Centers the fitted box; in that example left = (1000 - 500) / 2 = 250 and top = 0.
    val left = (vw - fittedWidth) / 2f
    val top = (vh - fittedHeight) / 2f

    return RectF(left, top, left + fittedWidth, top + fittedHeight)
}

fun ImageView.loadImageSized(
    url: String?,
    onSizeReady: (width: Int, height: Int) -> Unit
) {
    if (url.isNullOrEmpty()) return

    // Falls back to the screen's pixel size when the view has not been measured yet, so the decode
    // bound is never zero.
    val (targetWidth, targetHeight) =
        if (this.width > 0 && this.height > 0) this.width to this.height
        else resources.displayMetrics.run { widthPixels to heightPixels }

    // CENTER_INSIDE with override lets Glide downsample so the decoded bitmap fits within the
    // target box while keeping its aspect ratio.
    val options = ImageOptions()
        .downsample(DownsampleStrategy.CENTER_INSIDE)
        .override(targetWidth, targetHeight)
        .encodeQuality(85)

    Glide.with(this)
        .asBitmap()
        .load(url)
        .apply(options)
        .into(object : CustomViewTarget<ImageView, Bitmap>(this) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    val bitmapWidth = resource.width
                    val bitmapHeight = resource.height

                    // Tính scale factor giống center_inside
                    val scale = min(
                        this@loadImageSized.width.toFloat() / bitmapWidth,
                        this@loadImageSized.height.toFloat() / bitmapHeight
                    )

                    val finalBitmap: Bitmap
                    // Only shrinks. A scale of 1 or more keeps the decoded bitmap, and so does a
                    // scale of 0 from an unmeasured view. A 2000x1000 bitmap in an 800x800 view
                    // gives scale 0.4 and an 800x400 copy.
                    if (scale > 0f && scale < 1f && !resource.isRecycled) {
                        finalBitmap = Bitmap.createScaledBitmap(
                            resource,
                            (bitmapWidth * scale).toInt(),
                            (bitmapHeight * scale).toInt(),
                            true
                        ).also {
                            // The reported size is that of the scaled copy actually shown, not the
                            // downloaded bitmap.
                            onSizeReady(it.width, it.height)
                        }
                    } else {
                        onSizeReady(bitmapWidth, bitmapHeight)
                        finalBitmap = resource
                    }

                    this@loadImageSized.setImageBitmap(finalBitmap)

                } catch (e: Exception) {
                    // If scaling or the callback throws, the original decoded bitmap is still
                    // shown, provided it has not been recycled.
                    e.printStackTrace()
                    if (!resource.isRecycled) {
                        this@loadImageSized.setImageBitmap(resource)
                    }
                }
            }

            // Runs when Glide clears the request; showing the placeholder stops the view from
            // referencing the released bitmap.
            override fun onResourceCleared(placeholder: Drawable?) {
                this@loadImageSized.setImageDrawable(placeholder)
            }

            // On a failed load the view is left as it is and onSizeReady is not called.
            override fun onLoadFailed(errorDrawable: Drawable?) {}
        })
}
