/*
 * Provides ImageView helpers that compute where a fitted image sits inside the view and load URLs
 * through Glide at a given size. loadImage passes the measured size from getViewSize to
 * loadImageResized. loadImageWhenSized decodes a bitmap bounded by the view or screen size, then
 * shrinks it again to the view's size at delivery if it is still larger. It reports the final size
 * through its callback before setting the bitmap.
 */
package app.ui.util2

import app.beauty2.DrawableRes
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Returns the rect that a w by h image fills when scaled uniformly to fit the view and centred, or
 * null if either size is null. For example, a 200x100 image in a 400x400 view scales by 2 to
 * 400x200, at left 0 and top 100.
 */
fun ImageView.getCenterInsideRect(
    w: Int?,
    h: Int?,
): RectF? {
    val imageWidth = w ?: return null
    val imageHeight = h ?: return null

    val viewWidth = width
    val viewHeight = height

    // Uses the laid-out size, so before layout the scale is 0 and the rect collapses to a point at
    // the origin.
    val scaleX = viewWidth / imageWidth.toFloat()
    val scaleY = viewHeight / imageHeight.toFloat()
    val scale = minOf(scaleX, scaleY)

    val scaledWidth = imageWidth * scale
    val scaledHeight = imageHeight * scale

    val left = (viewWidth - scaledWidth) / 2f
    val top = (viewHeight - scaledHeight) / 2f

    return RectF(left, top, left + scaledWidth, top + scaledHeight)
}

 fun ImageView.getViewSize(): Pair<Int, Int> {
    return if (width > 0 && height > 0) {
        width to height
    } else {
        // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so an unmeasured view loads the
        // image at its original size.
        Integer.MIN_VALUE to Integer.MIN_VALUE
    }
}

/**
 * Load image using Glide with automatic size detection
 */
fun ImageView.loadImage(url: String?) {
    val (width, height) = getViewSize()
    loadImageResized(url, width, height)
}

fun ImageView.loadImageWhenSized(url: String?, onSizeReady: (Int, Int) -> Unit) {
    if (url.isNullOrEmpty()) return

    // Get the size we want to target
    val (targetWidth, targetHeight) = if (width > 0 && height > 0) {
        width to height
    } else {
        // If not measured yet, use screen size as fallback
        val displayMetrics = resources.displayMetrics
        // Screen pixels only bound the decode; the later scaling uses the view's width and height
        // at the time the bitmap arrives.
        displayMetrics.widthPixels to displayMetrics.heightPixels
    }

    // Set up Glide request
    Glide.with(this)
        .asBitmap()
        .load(url)
        .apply(
            RequestOptions()
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .override(targetWidth, targetHeight)
                .encodeQuality(85)
        )
        .into(object : CustomViewTarget<ImageView, Bitmap?>(this) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                try {
                    // Get the original dimensions
                    val originalWidth = resource.width
                    val originalHeight = resource.height

                    // Calculate scale to fit into view
                    val scaleX = this@loadImageWhenSized.width.toFloat() / originalWidth
                    val scaleY = this@loadImageWhenSized.height.toFloat() / originalHeight
                    // A scale below 1 means the bitmap is larger than the view on some side. For
                    // example, 2000x1000 into a 500x500 view gives 0.25 and a 500x250 copy. A
                    // scale of 0 (view still unmeasured) or of 1 or more keeps the original.
                    val scale = minOf(scaleX, scaleY)

                    // Scale the bitmap if needed
                    val scaledBitmap = if (scale > 0 && scale < 1 && !resource.isRecycled) {
                        // toInt truncates, so the reported size can be a pixel below the exact
                        // product.
                        val width = (originalWidth * scale).toInt()
                        val height = (originalHeight * scale).toInt()

                        // Create scaled bitmap
                        Bitmap.createScaledBitmap(resource, width, height, true).apply {
                            // Report back the new dimensions
                            onSizeReady(this.width, this.height)
                        }
                    } else {
                        // No scaling needed, just pass the original dimensions
                        onSizeReady(originalWidth, originalHeight)
                        resource
                    }

                    // Apply to ImageView
                    this@loadImageWhenSized.setImageBitmap(scaledBitmap)
                } catch (e: Exception) {
                    // On any error the original bitmap is shown unscaled, and onSizeReady may not
                    // have been called.
                    e.printStackTrace()
                    // Fallback - just set the image without scaling
                    if (!resource.isRecycled) {
                        this@loadImageWhenSized.setImageBitmap(resource)
                    }
                }
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                // Glide calls this when it releases the bitmap, so the view stops drawing a bitmap
                // it no longer holds.
                this@loadImageWhenSized.setImageDrawable(placeholder)
            }

            // A failure leaves the view's current content in place and never calls onSizeReady.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                // Nothing to do here
            }
        })
}


 fun ImageView.loadImageResized(url: String?, w: Int, h: Int) {
    // A null url clears the bitmap and still goes on to the Glide request.
    if (url == null)
        setImageBitmap(null)

    Glide.with(this)
        .load(url)
        .override(w, h)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}


 /**
  * Shows the default placeholder while loading and decodes at w by h, with Glide's default disk
  * caching.
  */
 fun ImageView.loadImageCropped(url: String?, w: Int, h: Int) {
    Glide.with(this)
        .load(url)
        .placeholder(DrawableRes.defaultImage)
        .override(w, h)
        .into(this)
}
