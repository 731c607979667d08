/*
 * Seven prompt hint constants, each tied to a string resource id, with a helper that returns one
 * of them at random.
 */
package com.main.coreai.model

import com.main.coreai.R
import kotlin.random.Random

enum class PromtHintEnum (val value: Int){
    Promt_1 (R.string.promt_1),
    Promt_2 (R.string.promt_2),
    Promt_3 (R.string.promt_3),
    Promt_4 (R.string.promt_4),
    Promt_5 (R.string.promt_5),
    Promt_6 (R.string.promt_6),
    Promt_7 (R.string.promt_7);

    companion object {
        fun getRandomString(): PromtHintEnum {
            val phes = values()
            // Picks an index uniformly across all constants.
            return phes[phes.indices.random(Random)]
        }
    }
}
