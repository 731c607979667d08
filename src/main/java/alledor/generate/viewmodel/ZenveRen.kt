/*
 * Immutable screen state combining style categories, generated and initial styles, image paths,
 * bitmaps, load status and report state.
 */
package alledor.generate.viewmodel

import android.graphics.Bitmap
import style.StyleItem

data class ZenveRen(
    val styleCategories: List<*>? = null,
    val generatedStyle: StyleItem? = null,
    val displayImagePath: String,
    val originalImagePath: String,
    val status: LoadState?,
    val reportState: StyleReportState = StyleReportState(),
    val initialStyle: StyleItem? = null,
    val generateSuccessState: Boolean? = null,
    val bitmapOrigin: Bitmap? = null,           // 原始位图
    val bitmapResult: Bitmap? = null,          // 生成后的位图
    val idCategorySelected: String? = null,    // 选中的列表样式分类 ID
    val idStyleSelected: String? = null        // 选中的具体样式 ID
)
