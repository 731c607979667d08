/*
 * Parcelable group that pairs a category name with its StyleClothesModel items.
 */
package data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ToolsClothesModel(
    val category: String,
    val items: List<StyleClothesModel>,
) : Parcelable
