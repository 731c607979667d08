/*
 * Wraps Glide's callback-based bitmap loading in suspend functions. Each call builds a
 * CustomTarget whose ready callback resumes the coroutine with the bitmap and whose failure
 * callback resumes it with an IllegalStateException naming the path. Both loaders use the
 * application context from DiContainer and cache decoded resources on disk.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.di3.DiContainer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun loadResizedBitmap(path: String, width: Int, height: Int): Bitmap {
    return suspendCoroutine {
        val maxDimension = maxOf(width, height)
        val minDimension = minOf(width, height)
        // The longer side is treated as 1600 and the shorter side is scaled to match. For example,
        // width 800 and height 400 give 1600 / 800 * 400 = 800, and the fractional part is
        // truncated by toInt.
        val targetSize = (1600.0 / maxDimension.toDouble() * minDimension.toDouble()).toInt()
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                it.resume(resource)
            }

            // Clearing the target does not resume the coroutine; only ready or failed loads do.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                it.resumeWithException(IllegalStateException("Failed to load bitmap: $path"))
            }
        }
        // The single-argument override requests a square size of targetSize on both axes.
        Glide.with(DiContainer.appContext).asBitmap().load(path)
            .skipMemoryCache(false)
            .override(targetSize)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(target)
    }
}

suspend fun loadBitmap(path: String): Bitmap {
    return suspendCoroutine {
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                it.resume(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                it.resumeWithException(IllegalStateException("Failed to load bitmap: $path"))
            }
        }
        Glide.with(DiContainer.appContext).asBitmap().load(path)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(target)
    }
}
