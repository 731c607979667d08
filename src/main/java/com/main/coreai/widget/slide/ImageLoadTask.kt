/*
 * Loads the after image off the main thread, either from a URI through Glide or from a
 * BitmapDrawable, scales it to the target ImageView and wraps it in a left-anchored horizontal
 * ClipDrawable. onPostExecute sets that drawable on the ImageView, attaches a LevelChangeListener
 * so seek bar progress drives the clip level, and reports success or failure to the callback. The
 * ImageView and SeekBar are held through weak references, and an ImageView collected before the
 * task finishes is reported as a failed load.
 */
package com.main.coreai.widget.slide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.os.AsyncTask
import android.os.Looper
import android.view.Gravity
import android.widget.ImageView
import android.widget.SeekBar
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
class ImageLoadTask(
    imageView: ImageView,
    seekBar: SeekBar,
    private val context: Context,
    private val callback: LoadCallback?
) : AsyncTask<Any?, Void?, Any?>() {

    private val imageRef: WeakReference<ImageView>

    private val seekBarRef: WeakReference<SeekBar>

    /**
     * Returns the bitmap unchanged if the ImageView is gone, and null if the view has no size yet
     * or scaling throws; the caller then keeps the unscaled bitmap.
     */
    private fun scale(bitmap: Bitmap): Bitmap? {
        try {
            val imageView = imageRef.get() ?: return bitmap
            val width = imageView.width
            val height = imageView.height
            return if (width > 0 && height > 0) {
                Bitmap.createScaledBitmap(bitmap, width, height, false)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun bindSeekBar(drawable: ClipDrawable) {
        seekBarRef.get()!!.setOnSeekBarChangeListener(LevelChangeListener(drawable))
    }

    override fun doInBackground(vararg args: Any?): ClipDrawable? {
        if (Looper.myLooper() != null) {
            Looper.prepare()
        }
        try {
            var bitmap: Bitmap
            // A String is loaded synchronously through Glide's submit().get(); anything else is
            // cast to BitmapDrawable, and a wrong type or a load error ends in the catch with a
            // null result.
            bitmap = if (args[0] is String) {
                Glide.with(context)
                    .asBitmap()
                    .load((args[0] as String?)!!)
                    .submit(-1, -1)
                    .get()
            } else {
                (args[0] as BitmapDrawable?)!!.bitmap
            }
            bitmap = scale(bitmap) ?: bitmap
            val drawable = BitmapDrawable(context.resources, bitmap)
            return ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    protected fun showDrawable(drawable: ClipDrawable?) {
        if (imageRef.get() != null) {
            if (drawable != null) {
                bindSeekBar(drawable)
                imageRef.get()!!.setImageDrawable(drawable)
                // While the level is still 0 it is set to the seek bar's progress so the clip
                // matches the thumb; otherwise it becomes 5000, half of ClipDrawable's 0–10000
                // range.
                if (drawable.level == 0) {
                    drawable.level = seekBarRef.get()!!.progress
                } else {
                    drawable.level = 5000
                }
                callback?.onImageLoaded(true)
            } else {
                callback?.onImageLoaded(false)
            }
        } else {
            callback?.onImageLoaded(false)
        }
    }

    interface LoadCallback {
        fun onImageLoaded(loaded: Boolean)
    }

    public override fun onPostExecute(result: Any?) {
        showDrawable(result as ClipDrawable?)
    }

    init {
        imageRef = WeakReference(imageView)
        seekBarRef = WeakReference(seekBar)
    }
}
