package app.ui.model

import androidx.annotation.DrawableRes

/**
 * A sample photo of the upload tutorial, marked as a photo that fits well or one that doesn't.
 */
data class ItemModel(@param:DrawableRes val imageRes: Int, val isCorrect: Boolean)
