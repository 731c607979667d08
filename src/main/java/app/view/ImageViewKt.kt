/*
 * Computes where a fit-centered image lands in an ImageView, and toggles the enabled state with a
 * matching alpha. It also loads a URL through Glide as a bitmap, which is downsampled while
 * decoding and then scaled again to the view's size when it arrives. The final pixel size goes to
 * onSizeReady just before the bitmap is set.
 */
package app.view

import com.bumptech.glide.request.RequestOptions as ImageOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/**
 * Returns the rect that a fit-centered image of the given size occupies in view coordinates, or
 * null if either size is null. Example: 200x100 in a 400x400 view gives scale min(2, 4) = 2, a
 * 400x200 image, and the rect (0, 100, 400, 300).
 */
fun ImageView.calculateScaledRect(originalWidth: Int?, originalHeight: Int?): RectF? {
    // 获取ImageView的宽高
    if (originalHeight != null && originalWidth != null) {
        val viewWidth = this.width
        val viewHeight = this.height

        // 计算缩放因子，保持图片比例
        val scale = Math.min(viewWidth.toFloat() / originalWidth, viewHeight.toFloat() / originalHeight)

        // 计算图片在ImageView中缩放后的宽高
        val scaledWidth = originalWidth * scale
        val scaledHeight = originalHeight * scale

        // 计算左上角的坐标（居中显示）
        val left = (viewWidth - scaledWidth) / 2f
        val top = (viewHeight - scaledHeight) / 2f

        // 计算右下角的坐标
        val right = left + scaledWidth
        val bottom = top + scaledHeight

        // 返回最终的RectF对象
        return RectF(left, top, right, bottom)
    }
    return null
}
/**
 * 设置ImageView的启用/禁用状态并相应调整transparency值
 *
 * @param enable 是否启用
 * @param disabledAlpha 禁用时的透明度，默认0.4f
 */
fun ImageView.setEnabledWithAlpha(
    enable: Boolean,
    disabledAlpha: Float = 0.4f
) {
    isEnabled = enable
    alpha = if (isEnabled) {
        1.0f
    } else {
        disabledAlpha
    }
}

/**
 * 加载并缩放Bitmap
 *
 * @param imageUrl 图片URL
 * @param onSizeReady 尺寸准备完成回调
 */
fun ImageView.loadScaledBitmap(imageUrl: String?, onSizeReady: (Int, Int) -> Unit) {
    // A null or empty URL starts no load, and onSizeReady is never called.
    if (imageUrl.isNullOrEmpty()) return

    // Before layout the view measures 0x0, so the screen size bounds the decode instead.
    val (width, height) =
        if (this.width > 0 && this.height > 0) {
            this.width to this.height
        } else {
            resources.displayMetrics.run { widthPixels to heightPixels }
        }

    // CENTER_INSIDE with override makes Glide decode at most width x height while keeping the
    // aspect ratio. The scaling in onResourceReady then fits the view's size at delivery time.
    val options = ImageOptions().downsample(DownsampleStrategy.CENTER_INSIDE).override(width, height).encodeQuality(85)

    Glide.with(this).asBitmap().load(imageUrl).apply(options)
        .into(object : CustomViewTarget<ImageView, Bitmap>(this) {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    val bitmapWidth = bitmap.width
                    val bitmapHeight = bitmap.height
                    // 按ImageView当前尺寸计算缩放比例
                    val scaleFactor = Math.min(
                        this@loadScaledBitmap.width / bitmapWidth.toFloat(),
                        this@loadScaledBitmap.height / bitmapHeight.toFloat()
                    )
                    // Scales down only, using the view's size when the bitmap arrives. Example:
                    // 2000x1000 in a 500x500 view gives min(0.25, 0.5) = 0.25 and 500x250. If the
                    // view is still 0x0 the factor is 0 and the bitmap is used as loaded.
                    val scaledBitmap = if (scaleFactor > 0f && scaleFactor < 1.0f && !bitmap.isRecycled) {
                        val scaled = Bitmap.createScaledBitmap(
                            bitmap,
                            (bitmapWidth * scaleFactor).toInt(),
                            (bitmapHeight * scaleFactor).toInt(),
                            true
                        )
                        // onSizeReady receives the size that is actually displayed, before the
                        // bitmap is set.
                        onSizeReady(scaled.width, scaled.height)
                        scaled
                    } else {
                        onSizeReady(bitmapWidth, bitmapHeight)
                        bitmap
                    }
                    setImageBitmap(scaledBitmap)
                } catch (e: Exception) {
                    // If scaling fails, the loaded bitmap is shown unscaled as long as it has not
                    // been recycled.
                    e.printStackTrace()
                    if (!bitmap.isRecycled) {
                        setImageBitmap(bitmap)
                    }
                }
            }

            // When Glide clears this target, the placeholder replaces the bitmap so that the view
            // stops drawing it.
            override fun onResourceCleared(placeholder: Drawable?) {
                this@loadScaledBitmap.setImageDrawable(placeholder)
            }

            // A failed load leaves the view unchanged, and onSizeReady is not called.
            override fun onLoadFailed(errorDrawable: Drawable?) {
            }
        })
}
