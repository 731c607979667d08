/*
 * Loads bitmaps with Glide from a path string and turns its callback target into a suspending
 * call. The coroutine resumes with the bitmap on success, or with an IllegalStateException naming
 * the path on failure. Both functions use the SDK's application context and the DEFAULT cache
 * strategy. loadResizedBitmap also passes a size computed from the target dimensions.
 */
package app.timestamp2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.integrity2.AigenerateSdk
import cache.CacheStrategy
import com.bumptech.glide.Glide
import target.BitmapTarget
import transition.Transition
import kotlin.coroutines.suspendCoroutine

// Scales the smaller side so that the larger side maps to 1600 before loading.
suspend fun loadResizedBitmap(path: String, targetWidth: Int, targetHeight: Int): Bitmap =
    suspendCoroutine { continuation ->
        val maxDimension = 1600.0
        val imageW = targetWidth.toDouble()
        val imageH = targetHeight.toDouble()
        // Example: for 3000x2000, 1600 / 3000 * 2000 = 1066.67, and toInt truncates this to 1066.
        // For a square 500x500, the result is 1600.
        val sizeS = maxDimension / maxOf(imageW, imageH) * minOf(imageW, imageH)

        Glide.with(AigenerateSdk.instance.application)
            .asBitmap()
            .load(path)
            .l0(false)
            .Z(sizeS.toInt())
            .h(CacheStrategy.DEFAULT)
            .into(object : BitmapTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Completes the suspended call with the loaded bitmap.
                    continuation.resumeWith(Result.success(resource))
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The error drawable is ignored, and the caller only receives the path in the
                    // message.
                    continuation.resumeWith(Result.failure(IllegalStateException("Failed to load bitmap: $path")))
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

/**
 * Uses the same chain as loadResizedBitmap without the computed size argument.
 */
suspend fun loadBitmap(path: String): Bitmap =
    suspendCoroutine { continuation ->
        Glide.with(AigenerateSdk.instance.application)
            .asBitmap()
            .load(path)
            .l0(false)
            .h(CacheStrategy.DEFAULT)
            .into(object : BitmapTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    continuation.resumeWith(Result.success(resource))
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    continuation.resumeWith(Result.failure(IllegalStateException("Failed to load bitmap: $path")))
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
