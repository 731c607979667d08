/*
 * Holds the beauty screen's state: icon resource ids, report and banner flags, share-button
 * styling, the feature list, and origin and result images as strings and optional bitmaps.
 */
package app.beauty4

import android.graphics.Bitmap
import app.beauty2.DrawableRes
import app.beauty2.StringRes
import app.feature2.FeatureCatalog
import androidx.compose.ui.graphics.Color
import ui.theme2.scaledDp

/**
 * Every field has a default, so an argument-free instance starts with empty image strings, null
 * bitmaps and FeatureCatalog's list.
 */
data class BeautyFeatureUiState(
    val backButton: Int = DrawableRes.icBack,
    val downloadButton: Int = DrawableRes.icDownload,
    val changeImageButton: Int = DrawableRes.icChangeImage,
    val reportButton: Int = DrawableRes.icReport,
    val isReported: Boolean = false,
    val isDisableReport: Boolean = false,
    val isCanShowBanner: Boolean = true,
    val shareButton: ShareButton = ShareButton(
        startColor = Color.Unspecified,
        endColor = Color.Unspecified,
        text = StringRes.share,
        radius = 8.scaledDp()
    ),
    val featureItems: List<FeatureItem> = FeatureCatalog.features,
    val imageOrigin: String = "",
    val imageResult: String = "",
    val bitmapOrigin: Bitmap? = null,
    val bitmapResult: Bitmap? = null,
)
