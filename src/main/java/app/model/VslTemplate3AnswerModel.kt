/*
 * A Parcelable answer option holding string resource ids and a mutable selection flag; its
 * description may be null.
 */
package app.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class VslTemplate3AnswerModel(
    @StringRes val title: Int,
    @StringRes val description: Int?,
    var isSelected: Boolean
) : Parcelable
