/*
 * Parcelable style entry with an id, a display name and a thumbnail string.
 */
package data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StyleClothesModel(
    val id: String,
    val displayName: String,
    val thumbnail: String,
) : Parcelable
