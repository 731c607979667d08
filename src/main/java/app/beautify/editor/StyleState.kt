/*
 * Parcelable list of BeautyModel styles plus a selected index, starting empty at -1.
 */
package app.beautify.editor

import android.os.Parcelable
import app.beauty.model.BeautyModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class StyleState(
    val styles: List<BeautyModel> = emptyList(),
    val selectedPosition: Int = -1
) : Parcelable
