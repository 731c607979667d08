package zenveren

import android.graphics.Bitmap
import app.style.StyleItem

/**
 * Both image paths are required. Status has no default, so callers must pass it, even when it is
 * null.
 */
data class ZenveRen(
    val styleCategories: List<Any?>? = null,
    val generatedStyle: StyleItem? = null,
    val displayImagePath: String,
    val originalImagePath: String,
    val status: GenerateStatus?,
    val reportState: StyleReportState = StyleReportState(),
    val initialStyle: StyleItem? = null,
    val generateSuccessState: Boolean? = null,
    val bitmapOrigin: Bitmap? = null,
    val bitmapResult: Bitmap? = null
)
