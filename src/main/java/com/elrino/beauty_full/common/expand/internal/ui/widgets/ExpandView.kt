package com.elrino.beauty_full.common.expand.internal.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import dimens.DimensionRes
import app.imagecrop.copyMatrix
import app.imagecrop.translateX
import app.imagecrop.translateY
import kotlin.math.abs
import app.imagecrop.AspectRatioSizes as AspectSizes
import androidx.appcompat.content.res.AppCompatResources as ImageResolver
import app.beauty2.DrawableRes

/**
 * Widget tùy chỉnh dùng để hiển thị ảnh gốc, ảnh đã xử lý và các thao tác chỉnh sửa (scale, so sánh...).
 * Hỗ trợ nhiều tỉ lệ khung hình khác nhau.
 */
class ExpandView(
    context: Context,
    attributeSet: AttributeSet,
) : View(context, attributeSet) {
    /**
     * Ảnh gốc ban đầu (input)
     */
    private var originBitmap: Bitmap? = null

    /**
     * Ảnh gốc đã được scale để vừa với khung
     */
    private var scaledBitmap: Bitmap? = null

    /**
     * Ảnh kết quả sau xử lý
     */
    private var resultBitmap: Bitmap? = null

    /**
     * Có hiển thị ảnh kết quả hay không (true = hiển thị kết quả, false = hiển thị ảnh gốc)
     */
    private var showResult = false
    private var showOrigin = false
    private var pressed = false
    var onReportIconClick: (() -> Unit)? = null

    /**
     * Map lưu Matrix (thông tin scale, transform ảnh) riêng cho từng tỉ lệ khung hình
     */
    private val matrixByRatio = HashMap<String, Any>()

    /**
     * Map lưu trạng thái đã hiển thị "report icon" hay chưa cho từng tỉ lệ
     */
    private val reportShownByRatio: MutableMap<String, Boolean?> =
        HashMap<String, Boolean?>()

    /**
     * Ma trận scale/transform hiện tại
     */
    private val matrix = Matrix()

    /**
     * Có cần layout lại hay không (thường sau khi đổi tỉ lệ)
     */
    private var needsLayout = true

    /**
     * Ảnh nền (background) lazy load
     */
    private val bmBackground: Bitmap? by lazy {
        loadBackground(
            this,
            getContext()
        )
    }

    /**
     * Ảnh report lazy load
     */
    private val reportBitmap: Bitmap? by lazy {
        loadReportBitmap(
            this,
            getContext()
        )
    }

    /**
     * Ảnh so sánh trước/sau lazy load
     */
    private val compareBitmap: Bitmap? by lazy {
        loadCompareBitmap(
            this,
            getContext()
        )
    }

    /**
     * Paint lớp phủ mờ vẽ lên icon report khi đã bấm report cho tỉ lệ hiện tại
     */
    private val overlayReportPaint: Paint by lazy { createOverlayPaint() }

    private val reportIconSize =
        getResources().getDimensionPixelOffset(DimensionRes.reportIconSize)
    private val compareIconSize =
        getResources().getDimensionPixelOffset(DimensionRes.compareIconSize)

    private val reportRect = RectF()
    private val compareRect = RectF()

    private val backgroundRect = RectF()

    /**
     * Vùng hiển thị ảnh chính
     */
    private val imageRect = RectF()
    private val scratchRect = RectF()

    /**
     * Tỉ lệ khung hiện tại (theo width/height)
     */
    private var ratioSize = AspectSizes.getSquareSize()
    private var minScale = 0.5f
    private var maxScale = 2.0f
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())

    init {
        // Build map chứa các tỉ lệ phổ biến
        AspectSizes.buildRatioSizeMap()
    }

    // region UI loading functions

    /**
     * Tải bitmap bằng Glide; nếu lỗi thì chuyển drawable sang bitmap.
     */
    private fun loadBitmap(context: Context, drawableRes: Int): Bitmap? {
        return try {
            Glide.with(context).asBitmap().load(drawableRes).submit().get()
        } catch (e: Exception) {
            ImageResolver.getDrawable(context, drawableRes)?.toBitmap()
        }
    }

    /**
     * Scale bitmap sao cho vừa khít trong targetWidth x targetHeight, giữ nguyên tỉ lệ.
     */
    private fun scaleBitmapToFit(
        source: Bitmap,
        targetWidth: Float,
        targetHeight: Float,
    ): Bitmap {
        // A zero size happens before the first layout; the source is then returned unscaled rather
        // than sized 0.
        if (targetWidth <= 0f || targetHeight <= 0f) return source
        val sourceRatio = source.width.toFloat() / source.height.toFloat()
        var newWidth = targetWidth
        var newHeight = targetHeight
        // Fit inside the target, keeping aspect. Example: 400x200 source (ratio 2) into 300x300
        // gives 300 > 300*... no, 1 is not > 2, so height = 300 / 2 = 150, result 300x150.
        if (targetWidth / targetHeight > sourceRatio) {
            newWidth = targetHeight * sourceRatio
        } else {
            newHeight = targetWidth / sourceRatio
        }
        return Bitmap.createScaledBitmap(source, newWidth.toInt(), newHeight.toInt(), true)
    }

    // endregion

    // region Lifecycle & Event handling


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only runs after a ratio or origin change. layoutBitmap's setTranslate throws away any
        // pinch zoom, so ordinary layout passes must not reach it.
        if (!needsLayout) return
        needsLayout = false

        // The background always uses the square size, whatever the current ratio; onDraw clips it
        // to imageRect, so other ratios show only part of it.
        backgroundRect.left = width / 2f - AspectSizes.getSquareSize().width / 2f
        backgroundRect.top = height / 2f - AspectSizes.getSquareSize().height / 2f
        backgroundRect.right = width / 2f + AspectSizes.getSquareSize().width / 2f
        backgroundRect.bottom = height / 2f + AspectSizes.getSquareSize().height / 2f
        // Tính vùng imageRect theo ratio
        imageRect.left = width / 2f - ratioSize.width / 2f
        imageRect.top = height / 2f - ratioSize.height / 2f
        imageRect.right = width / 2f + ratioSize.width / 2f
        imageRect.bottom = height / 2f + ratioSize.height / 2f
        // updateRects reads imageRect, so imageRect must be set first.
        this.updateRects()
        // Layout lại bitmap
        layoutBitmap(imageRect)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // Fed before the action switch so the detector sees every event, including the ones the
        // buttons react to.
        scaleDetector.onTouchEvent(event)

        // Xử lý chạm cho nút "compare" và icon report
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Holding the compare icon shows the origin. The pressed flag makes the matching
                // ACTION_UP restore the view wherever the finger lifts, and keeps that release
                // from counting as a report tap.
                if (compareRect.contains(event.x, event.y)) {
                    pressed = true
                    setShowOrigin(true)
                }
            }

            MotionEvent.ACTION_UP -> if (pressed) {
                pressed = false
                setShowOrigin(false)
            } else if (containsPoint(
                    reportRect,
                    event.x,
                    event.y
                ) && reportShownByRatio[ratioKey] == null
                && showResult && resultBitmap != null && !showOrigin
            ) {
                this.onReportIconClick?.invoke()
                markReportShown()
            }

            MotionEvent.ACTION_CANCEL -> if (pressed) {
                pressed = false
                setShowOrigin(false)
            }
        }
        // Returning true for ACTION_DOWN is what keeps later MOVE/UP events, and so pinch and
        // button handling, coming to this view.
        return true // Đã xử lý sự kiện -> khóa luồng event bên ngoài
    }

    override fun performClick() = super.performClick()

    // endregion

    // region Public API

    /**
     * Thay đổi tỉ lệ khung hình.
     *
     * @param ratioId       ID tỉ lệ
     * @param isResultView  Có hiển thị chế độ kết quả hay không
     */
    fun updateRatio(ratioId: String, isResultView: Boolean) {
        this.showResult = isResultView
        this.ratioSize = AspectSizes.getSizeForRatio(ratioId)
        needsLayout = true
        requestLayout()
    }

    fun setOriginBitmap(bmOrigin: Bitmap) {
        this.originBitmap = bmOrigin
        this.needsLayout = true
        requestLayout()
        invalidate()
    }

    fun setResultBitmap(bmResult: Bitmap) {
        // A matrix is stored only the first time a result arrives for a ratio key. Later results
        // keep it, and an unknown size (empty key) stores nothing. While the origin is shown,
        // onDraw draws with this stored matrix.
        if (ratioKey.isNotEmpty() && matrixByRatio[ratioKey] == null) {
            matrixByRatio.put(ratioKey, matrix.copyMatrix())
        }
        this.showResult = true
        this.resultBitmap = bmResult
        invalidate()
    }

    fun setShowOrigin(showOrigin: Boolean) {
        this.showOrigin = showOrigin
        invalidate()
    }

    // endregion

    /**
     * Gesture detector xử lý scale 2 ngón tay => zoom ảnh
     */
    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleView(this@ExpandView, detector.scaleFactor)
            this@ExpandView.invalidate()
            return true
        }
    }

    // region Internal helpers

    private fun layoutBitmap(parentRect: RectF?) {
        if (originBitmap == null) return
        val scaled = scaleBitmapToFit(originBitmap!!, parentRect!!.width(), parentRect.height())
        this.scaledBitmap = scaled

        // Centres the bitmap in parentRect. Example: rect 0..300 square, bitmap 300x150 gives tx
        // 0, ty 150 - 75 = 75. setTranslate resets the scale to 1.
        var tx = (parentRect.left + parentRect.width() / 2f) - (scaledBitmap!!.width / 2f)
        var ty = (parentRect.top + parentRect.height() / 2f) - (scaledBitmap!!.height / 2f)
        matrix.setTranslate(tx, ty)
        resetScaleLimits()
    }

    private fun resetScaleLimits() {
        // These replace the 0.5/2.0 start values. Layout leaves the scale at 1 and the max is 1,
        // so after a layout only zooming out, down to about 0.3, gets through.
        maxScale = 1f
        minScale = 0.3f
    }

    private fun getMatrixScale(matrix: Matrix): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        // Only X is read. postScale here always scales X and Y equally, so X stands for both.
        return values[Matrix.MSCALE_X]
    }

    private fun applyScale(scaleFactor: Float) {
        var scaleFactor = scaleFactor
        // scaleFactor is the per-event ratio, so 1.05 gives delta 0.05. Growth is refused when
        // current + delta would reach maxScale. Shrinking stops only once current is already at or
        // below minScale, so the last step can go a little under it.
        val scaleDelta = scaleFactor - 1f
        val currentScale = getMatrixScale(matrix)
        if ((scaleDelta > 0f && (currentScale + scaleDelta) >= maxScale)
            || (scaleDelta < 0f && currentScale <= minScale)
        ) {
            scaleFactor = 1f
        }
        val cx = imageRect.left + (imageRect.width() / 2f)
        val cy = imageRect.top + (imageRect.height() / 2f)
        // The pivot is the frame centre, not the fingers' focus point.
        matrix.postScale(scaleFactor, scaleFactor, cx, cy)
    }

    private fun containsPoint(rect: RectF, x: Float, y: Float): Boolean {
        // The hit area is the rect stretched one width to the right and one height upward.
        return x >= rect.left && x <= rect.right + rect.width() && y >= rect.top - rect.height() && y <= rect.bottom
    }

    private fun updateRects() {
        // The report icon sits in the frame's bottom-left corner and the compare icon in its
        // bottom-right, both square and inside imageRect.
        reportRect.left = imageRect.left
        reportRect.top = imageRect.bottom - reportIconSize
        reportRect.right = imageRect.left + reportIconSize
        reportRect.bottom = imageRect.bottom

        compareRect.left = imageRect.right - compareIconSize
        compareRect.top = imageRect.bottom - compareIconSize
        compareRect.right = imageRect.right
        compareRect.bottom = imageRect.bottom
    }

    private fun markReportShown() {
        reportShownByRatio[ratioKey] = true
        invalidate()
    }

    fun clearReportShown() {
        reportShownByRatio[ratioKey] = null
    }
    // endregion

    // region Extension properties / helpers

    val leftScale: Float
        get() = if (scaledBitmap != null) {
            val bmWidth = scaledBitmap!!.width
            val matrixScale = getMatrixScale(matrix)
            // Gap between the frame's left edge and the image's left edge, as a share of the drawn
            // image width. Example: translate 75, frame left 0, width 300 at scale 0.5 gives 75 /
            // 150 = 0.5. abs() drops which side the gap is on.
            abs((matrix.translateX - imageRect.left) / (bmWidth * matrixScale))
        } else {
            0f
        }

    val topScale: Float
        get() = if (scaledBitmap != null) {
            val bmHeight = scaledBitmap!!.height
            val matrixScale = getMatrixScale(matrix)
            abs((matrix.translateY - imageRect.top) / (bmHeight * matrixScale))
        } else {
            0f
        }

    val rightScale: Float
        get() = if (scaledBitmap != null) {
            val bmWidth = scaledBitmap!!.width
            val matrixScale = getMatrixScale(matrix)
            // Gap between the image's right edge and the frame's right edge, as a share of the
            // drawn width.
            abs((imageRect.right - matrix.translateX - bmWidth * matrixScale) / (bmWidth * matrixScale))
        } else {
            0f
        }

    val bottomScale: Float
        get() = if (scaledBitmap != null) {
            val bmHeight = scaledBitmap!!.height
            val matrixScale = getMatrixScale(matrix)
            abs((imageRect.bottom - matrix.translateY - bmHeight * matrixScale) / (bmHeight * matrixScale))
        } else {
            0f
        }

    val ratioKey: String
        /**
         * Trả về key cho tỉ lệ hiện tại.
         */
        get() = when (ratioSize) {
            // The match is against AspectSizes values, so a size not listed here falls to the
            // empty key.
            AspectSizes.getSquareSize() -> "SIZE_1_1"
            AspectSizes.getPortrait23Size() -> "SIZE_2_3"
            AspectSizes.getLandscape31Size() -> "SIZE_3_1"
            AspectSizes.getLandscape32Size() -> "SIZE_3_2"
            AspectSizes.getPortrait34Size() -> "SIZE_3_4"
            AspectSizes.getLandscape43Size() -> "SIZE_4_3"
            AspectSizes.getPortrait45Size() -> "SIZE_4_5"
            AspectSizes.getLandscape54Size() -> "SIZE_5_4"
            AspectSizes.getPortrait916Size() -> "SIZE_9_16"
            AspectSizes.getLandscape169Size() -> "SIZE_16_9"
            AspectSizes.getCompactSquareSize() -> "SIZE_1_1_CATEGORTY"
            else -> ""
        }

    // endregion

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Vẽ ảnh kết quả (nếu có)
        if (showResult && resultBitmap != null && !this.showOrigin) {
            val resultMatrix = resultBitmap!!

            // The result is stretched into imageRect with no matrix, so pinch zoom never applies
            // to it. The early return skips the background and the origin.
            canvas.drawBitmap(resultMatrix, null, imageRect, null)

            reportBitmap?.let { bm ->
                canvas.drawBitmap(bm, null, reportRect, null)

                // Nếu đã hiển thị report cho ratio hiện tại, vẽ thêm overlay mờ
                if (reportShownByRatio[ratioKey] == true) {
                    val r = reportRect
                    canvas.drawRect(r, overlayReportPaint)
                }
            }
            compareBitmap?.let { bm -> canvas.drawBitmap(bm, null, compareRect, null) }
            return
        }

        // Vẽ ảnh gốc + matrix hiện tại
        val activeMatrix = if (this.showOrigin && matrixByRatio[ratioKey] != null) {
            // While the origin is shown, the stored matrix from when the result arrived is used,
            // so the origin lines up with the result framing.
            matrixByRatio[ratioKey] as Matrix
        } else {
            matrix
        }
        bmBackground?.let { bm ->
            canvas.save()
            canvas.clipRect(imageRect)
            canvas.drawBitmap(bm, null, backgroundRect, null)
            canvas.restore()
        }

        scaledBitmap?.let { sb ->
            canvas.drawBitmap(sb, activeMatrix, null)
        }
    }

    private companion object {

        private fun loadBackground(view: ExpandView, context: Context): Bitmap? {
            return view.loadBitmap(context, DrawableRes.expandBackground)
        }

        private fun loadCompareBitmap(view: ExpandView, context: Context): Bitmap? {
            return view.loadBitmap(context, DrawableRes.compareIcon)
        }

        private fun loadReportBitmap(view: ExpandView, context: Context): Bitmap? {
            return view.loadBitmap(context, DrawableRes.reportIcon)
        }

        private fun createOverlayPaint(): Paint {
            return Paint().apply {
                color = Color.BLACK
                // 80 of 255 alpha gives a light dim over the report icon.
                alpha = 80
            }
        }

        private fun scaleView(view: ExpandView, scaleFactor: Float) {
            view.applyScale(scaleFactor)
        }
    }
}
