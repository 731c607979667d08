/*
 * Aspect ratio choices, including a free mode with no fixed proportion.
 */
package com.main.coreai.model

enum class RatioEnum {
    RATIO_2_3, RATIO_3_2, RATIO_FREE, RATIO_9_16, RATIO_16_9, RATIO_1_1, RATIO_4_5
}
