/*
 * Describes one aspect-ratio option for a picker, deriving its numeric pair, label and icon from
 * the RatioEnum value; isSelected and isVip are mutable so a list can update them in place.
 */
package com.main.coreai.model

import com.main.coreai.R

class RatioModel(
    val isFixedRatio: Boolean,
    val ratio: RatioEnum,
    var isSelected: Boolean,
    var isVip: Boolean = false
) {
    /**
     * Returned as width then height, for example RATIO_9_16 gives [9, 16]; a new list is built on
     * each read.
     */
    val ratioValue: ArrayList<Int>
        get() {
            return when (ratio) {
                RatioEnum.RATIO_1_1 -> {
                    arrayListOf(1, 1)
                }

                RatioEnum.RATIO_2_3 -> {
                    arrayListOf(2, 3)
                }

                RatioEnum.RATIO_3_2 -> arrayListOf(3, 2)
                RatioEnum.RATIO_9_16 -> arrayListOf(9, 16)
                RatioEnum.RATIO_16_9 -> arrayListOf(16, 9)
                RatioEnum.RATIO_4_5 -> arrayListOf(4, 5)
                // Free mode has no real proportion, so it reports the pair 1, 1 while its title
                // still reads Free.
                RatioEnum.RATIO_FREE -> arrayListOf(1, 1)
            }
        }
    val ratioTitle: String
        get() {
            return when (ratio) {
                RatioEnum.RATIO_1_1 -> "1:1"
                RatioEnum.RATIO_2_3 -> "2:3"
                RatioEnum.RATIO_3_2 -> "3:2"
                RatioEnum.RATIO_9_16 -> "9:16"
                RatioEnum.RATIO_16_9 -> "16:9"
                RatioEnum.RATIO_4_5 -> "4:5"
                RatioEnum.RATIO_FREE -> "Free"
            }
        }

    /**
     * Drawable id for the option's icon, one per enum constant.
     */
    val ratioIcon: Int
        get() {
            return when (ratio) {
                RatioEnum.RATIO_1_1 -> R.drawable.ic_ratio_1_1
                RatioEnum.RATIO_2_3 -> R.drawable.ic_ratio_2_3
                RatioEnum.RATIO_3_2 -> R.drawable.ic_ratio_3_2
                RatioEnum.RATIO_9_16 -> R.drawable.ic_ratio_9_16
                RatioEnum.RATIO_16_9 -> R.drawable.ic_ratio_16_9
                RatioEnum.RATIO_4_5 -> R.drawable.ic_ratio_4_5
                RatioEnum.RATIO_FREE -> R.drawable.ic_ratio_free
            }
        }
}
