/*
 * Describes one aspect-ratio choice and maps its AspectRatio to a display text, a width-height
 * pair and a drawable resource. getRatioText and getRatioLabelRes match on the enum constant,
 * while getRatioDimensions matches on its ordinal. isLocked can change after construction, and the
 * other properties are fixed.
 */
package app.style2

import app.res.DrawableIds

class AspectRatioConfig(
    private val isSubscribed: Boolean,
    val ratio: AspectRatio,
    var isLocked: Boolean,
    val isVisible: Boolean = false
) {
    fun getRatioText(): String {
        return when (ratio) {
            AspectRatio.RATIO_9_16 -> "9:16"
            AspectRatio.RATIO_16_9 -> "16:9"
            AspectRatio.RATIO_1_1 -> "1:1"
            AspectRatio.RATIO_FREE -> "Free"
            AspectRatio.RATIO_2_3 -> "2:3"
            AspectRatio.RATIO_3_2 -> "3:2"
            AspectRatio.RATIO_4_5 -> "4:5"
        }
    }

    fun getRatioDimensions(): ArrayList<Int> {
        // This matches on declaration position rather than on the constant, so reordering
        // AspectRatio changes the pair returned. Positions 2 and 5 both give 1:1, and any ordinal
        // above 6 throws.
        return when (ratio.ordinal) {
            0 -> {
                arrayListOf(2, 3)
            }

            1 -> {
                arrayListOf(3, 2)
            }

            2 -> {
                arrayListOf(1, 1)
            }

            4 -> {
                arrayListOf(16, 9)
            }

            3 -> {
                arrayListOf(9, 16)
            }

            5 -> {
                arrayListOf(1, 1)
            }

            6 -> {
                arrayListOf(4, 5)
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    fun getRatioLabelRes(): Int {
        return when (ratio) {
            AspectRatio.RATIO_9_16 -> DrawableIds.ratio9x16
            AspectRatio.RATIO_16_9 -> DrawableIds.ratio16x9
            AspectRatio.RATIO_1_1 -> DrawableIds.ratio1x1
            AspectRatio.RATIO_FREE -> DrawableIds.ratioFree
            AspectRatio.RATIO_2_3 -> DrawableIds.ratio2x3
            AspectRatio.RATIO_3_2 -> DrawableIds.ratio3x2
            AspectRatio.RATIO_4_5 -> DrawableIds.ratio4x5
        }
    }

}
