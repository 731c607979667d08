package app.beauty4

import H0.s0_2
import r1.h_2

/**
 * text is an Int id, matching StringRes.share in the default state.
 */
data class ShareButton(
    val startColor: s0_2,
    val endColor: s0_2,
    val text: Int,
    val radius: h_2,
)
