/*
 * Immutable screen state for style generation, holding categories, the initial and generated
 * styles, origin and result paths and bitmaps, status and report flags. Only the two paths and the
 * nullable status have no defaults.
 */
package zenveren

import android.graphics.Bitmap
import app.style.StyleCategory
import app.style.StyleItem

data class ZenveRen(
    val styleCategories: List<StyleCategory>? = null,
    val generatedStyle: StyleItem? = null,
    val pathAfterApply: String,
    val pathImageOrigin: String,
    val status: GenerateStatus?,
    val reportState: StyleReportState = StyleReportState(),
    val initialStyle: StyleItem? = null,
    val generateSuccessState: Boolean? = null,
    val bitmapOrigin: Bitmap? = null,
    val bitmapResult: Bitmap? = null
)
