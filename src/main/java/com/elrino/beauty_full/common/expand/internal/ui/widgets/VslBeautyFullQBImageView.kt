/*
 * Draws a bitmap centred in the view, clipped to a rounded rectangle, with an optional watermark
 * near the bottom and a close icon on the watermark's top-right corner; lifting a finger inside
 * that icon calls onWatermarkClick. The constructor reads XML attributes for corner radius,
 * watermark toggle and image, scale mode and an initial image. onMeasure sizes the view from the
 * ratio id given to setRatio unless it is "FREE", onLayout rescales sourceBitmap into originBitmap
 * and sets imageRect, and onDraw uses imageRect for both the clip and the watermark position.
 * sourceBitmap keeps the unscaled input, so each layout scales from it rather than from the
 * previous result.
 */
package com.elrino.beauty_full.common.expand.internal.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.util3.BitmapHelper
import app.imagecrop.AspectRatioSizes
import app.beauty2.DrawableRes
import app.beauty2.StyleableRes

class VslBeautyFullQBImageView : View {
    /**
     * Eight radii, an x and y value for each corner, all equal to cornerRadius; filled by
     * loadAttributes during construction, before onDraw can read it.
     */
    private lateinit var cornerClip: FloatArray
    private val clipPath = Path()
    private var originBitmap: Bitmap? = null
    private var sourceBitmap: Bitmap? = null
    private val fullRect = RectF()
    private val imageRect = RectF()
    private val spareRect = RectF()
    /**
     * Starts at a screen-based size and so is not empty; onLayout only resizes it after
     * setOriginBitmap has set it with a zero width before layout.
     */
    private val watermarkRect = RectF(0f, 0f, WATERMARK_WIDTH, WATERMARK_HEIGHT)
    private val closeRect = RectF(0f, 0f, CLOSE_ICON_SIZE, CLOSE_ICON_SIZE)
    /**
     * "FREE" makes onMeasure use the measure-spec sizes; any other id is looked up in
     * AspectRatioSizes.
     */
    private var ratio = "FREE"
    private var watermarkBitmap: Bitmap? = null
    private val closeWatermark: Bitmap? by lazy { loadCloseWatermark(this.getContext()) }
    private val attributes: AttributeSet?
    private var cornerRadius = 0.0f
    private var frameResId: Int? = null
    private var enableWatermark = true
    private var overlayResId: Int? = null
    /**
     * Only 66 selects centre-crop in onLayout; every other value, including this default, scales
     * to fit.
     */
    private var scaleMode = 99
    private var showClose = true
    var onWatermarkClick: () -> Unit = {}

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
    ) : super(context, attributeSet) {
        // Must be assigned before loadAttributes runs, since that call reads the attributes from
        // this field.
        this.attributes = attributeSet
        AspectRatioSizes.populateSizeCache()
        // loadAttributes below reassigns this from the watermark attribute, falling back to a
        // different default drawable.
        this.watermarkBitmap =
            BitmapHelper.loadBitmap(
                context, DrawableRes.watermark
            )
        this.loadAttributes()
    }

    private fun loadAttributes() {
        val array1 = getContext().obtainStyledAttributes(
            this.attributes, StyleableRes.qbImageView
        )
        try {
            this.cornerRadius = array1.getDimension(
                StyleableRes.qbImageViewCornerRadius, 0f
            )
            this.cornerClip = floatArrayOf(
                this.cornerRadius,
                this.cornerRadius,
                this.cornerRadius,
                this.cornerRadius,
                this.cornerRadius,
                this.cornerRadius,
                this.cornerRadius,
                this.cornerRadius
            )
            this.enableWatermark = array1.getBoolean(
                StyleableRes.qbImageViewEnableWatermark, true
            )
            val resourceId = array1.getResourceId(
                StyleableRes.qbImageViewWatermark, DrawableRes.watermarkDefault
            )
            this.frameResId = resourceId
            this.watermarkBitmap =
                BitmapHelper.loadBitmap(
                    getContext(), resourceId
                )
            this.scaleMode = array1.getInt(
                StyleableRes.qbImageViewScaleMode, 99
            )
            val resourceId1 = array1.getResourceId(
                StyleableRes.qbImageViewImage, 0
            )
            // A resource id of 0 means the image attribute is absent; overlayResId is then null
            // and no bitmap is loaded.
            var num: Int? = if (resourceId1 == 0) null
            else resourceId1
            this.overlayResId = num
            num = this.overlayResId
            if (num != null) {
                this.originBitmap =
                    BitmapHelper.loadBitmap(
                        getContext(), num
                    )
                // Both fields get the same bitmap so the first onLayout has a source to scale
                // from.
                this.sourceBitmap = this.originBitmap
            }
        } finally {
            // In finally so the TypedArray is recycled even if a read throws.
            array1.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rebuilt on every draw because onLayout can move imageRect; the clip is set first so both
        // the image and the watermark are cut to the rounded image area.
        this.clipPath.reset()
        this.clipPath.addRoundRect(
            this.imageRect,
            cornerClip,
            Path.Direction.CW
        )
        this.clipPath.close()
        canvas.clipPath(this.clipPath)
        val watermarkBitmap = this.originBitmap
        if (watermarkBitmap != null) {
            // Centres the bitmap at its own size: a 1080x1920 view with a 1080x1080 bitmap draws
            // it at (0, 420).
            val resourceId = (this.getWidth() / 2f) - (watermarkBitmap.width / 2f)
            val height = (this.getHeight() / 2f) - (watermarkBitmap.height / 2f)
            canvas.drawBitmap(
                watermarkBitmap, resourceId, height, null
            )
        }
        if (this.enableWatermark) {
            // Centres the watermark horizontally on imageRect and lifts its bottom edge 4.8% of
            // the image height above the image bottom; imageRect top 420, height 1080 and a 100 px
            // tall watermark give offsetY 420 + 980 - 51.84 = 1348.16.
            val offsetX = this.imageRect.left + (this.imageRect.width() / 2f) - (this.watermarkRect.width() / 2f)
            val offsetY =
                this.imageRect.top + (this.imageRect.height() - this.watermarkRect.height()) - (this.imageRect.height() * 0.048f)
            this.watermarkRect.offsetTo(
                offsetX, offsetY
            )
            val bitmap = this.watermarkBitmap
            if (bitmap != null) {
                canvas.drawBitmap(
                    bitmap, null, this.watermarkRect, null
                )
            }
            if (showClose) {
                // Nút đóng nằm ở góc trên bên phải của watermark
                this.closeRect.offsetTo(
                    this.watermarkRect.right - (this.closeRect.width() / 2f),
                    this.watermarkRect.top - (this.closeRect.width() / 2f)
                )
                // Lazily loaded on the first draw or touch that reaches it; null skips the icon.
                val bitmap1 = this.closeWatermark
                if (bitmap1 != null) {
                    canvas.drawBitmap(
                        bitmap1, null, this.closeRect, null
                    )
                }
            }
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
        val mark = this.watermarkBitmap
        // Needs a known width; the height keeps the watermark bitmap's aspect.
        if (mark != null && this.watermarkRect.isEmpty && this.getWidth() > 0) {
            val markWidth = this.getWidth() * 0.3f
            this.watermarkRect[0.0f, 0.0f, markWidth] = mark.height * markWidth / mark.width
        }
        val bitmap = this.sourceBitmap
        if (bitmap != null) {
            // scaleMode 66: crop giữa, còn lại: scale vừa khung
            this.originBitmap =
                if (this.scaleMode == 66) BitmapHelper.centerCrop(
                    bitmap, this.getWidth(), this.getHeight()
                )
                else BitmapHelper.scaleToFit(
                    bitmap, this.getWidth(), this.getHeight()
                )
            // imageRect equals the scaled bitmap's bounds, centred the same way onDraw draws it,
            // so the rounded clip matches the image.
            this.imageRect.left = (this.getWidth() / 2f) - (this.originBitmap!!.width / 2f)
            this.imageRect.top = (this.getHeight() / 2f) - (this.originBitmap!!.height / 2f)
            this.imageRect.right = (this.getWidth() / 2f) + (this.originBitmap!!.width / 2f)
            this.imageRect.bottom = (this.getHeight() / 2f) + (this.originBitmap!!.height / 2f)
        } else {
            this.fullRect.left = 0.0f
            this.fullRect.top = 0.0f
            this.fullRect.right = this.getWidth().toFloat()
            this.fullRect.bottom = this.getHeight().toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Margins are subtracted so the measured size plus margins equals the ratio size; a
        // 1080-wide ratio with 16 px side margins measures 1048. Requires MarginLayoutParams,
        // otherwise the cast throws.
        if (this.ratio != "FREE") {
            val sizeForRatio = AspectRatioSizes.getSizeForRatio(this.ratio)
            val layoutParams = this.getLayoutParams()
            val margin = layoutParams as ViewGroup.MarginLayoutParams
            val leftMargin = margin.leftMargin
            val rightMargin = margin.rightMargin
            val topMargin = margin.topMargin
            this.setMeasuredDimension(
                (sizeForRatio.width - leftMargin) - rightMargin,
                (sizeForRatio.height - topMargin) - margin.bottomMargin
            )
        } else {
            this.setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(
                heightMeasureSpec
            )
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)

        // Acts only on ACTION_UP while the watermark is enabled and both bitmaps exist; closeRect
        // holds the position from the last onDraw, and the redraw happens whether or not the icon
        // was hit. Returning true consumes every event.
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP && this.enableWatermark && this.watermarkBitmap != null && this.closeWatermark != null) {
            if (this.closeRect.contains(
                    event.x, event.y
                )
            ) {
                this.onWatermarkClick.invoke()
            }
            this.invalidate()
        }
        return true
    }

    /**
     * Controls both drawing the watermark and handling taps on its close icon.
     */
    fun setEnableWatermark(enable: Boolean) {
        this.enableWatermark = enable
        this.invalidate()
    }

    fun setOriginBitmap(bmOrigin: Bitmap) {
        this.originBitmap = bmOrigin
        this.sourceBitmap = bmOrigin
        if (bmOrigin == null) return
        val bitmap = this.watermarkBitmap ?: return
        // Width is 30% of the view, height keeps the bitmap aspect. Example: 1000 px view and a
        // 500x180 watermark give 300x108. Before layout the width is 0, so onLayout sizes the rect.
        val resourceId = this.getWidth() * 0.3f
        val height = bitmap.height * resourceId / bitmap.width
        this.watermarkRect[0.0f, 0.0f, resourceId] = height
        // requestLayout makes onLayout rescale the new source and reposition imageRect.
        this.requestLayout()
        this.invalidate()
    }

    fun setRatio(ratioId: String) {
        this.ratio = ratioId
        // requestLayout triggers onMeasure, which reads the new ratio.
        this.requestLayout()
    }

    companion object {

        /**
         * Fixed when the companion initialises, from screen width: on a 1080 px screen the close
         * icon is 43.2 px and the watermark 266.76 by about 96.03 px.
         */
        private val CLOSE_ICON_SIZE = AspectRatioSizes.getScreenWidth() * 0.04f

        private val WATERMARK_WIDTH = AspectRatioSizes.getScreenWidth() * 0.247f

        private val WATERMARK_HEIGHT =
            AspectRatioSizes.getScreenWidth() * 0.247f * 0.36f

        private val PADDING_20DP = Resources.getSystem().displayMetrics.density * 20f

        private fun loadCloseWatermark(context: Context): Bitmap? {
            val bitmap = BitmapHelper.loadBitmap(
                    context, DrawableRes.closeWatermark
                )
            if (bitmap != null) {
                // Passes the loaded icon through BitmapHelper.resize with 100 by 100; onDraw still
                // stretches it into closeRect. A failed load returns null, which onDraw and
                // onTouchEvent both check.
                return BitmapHelper.resize(bitmap, 100.0f, 100.0f)
            }
            return null
        }
    }
}
