/*
 * Carries four per-side scale ratios between Android components as a Parcelable.
 */
package app.expand4

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExpandScaleRatioSide(
    val left: Float,
    val right: Float,
    val up: Float,
    val down: Float
) : Parcelable
