/*
 * Holds three string constants and has no logic of its own.
 */
package com.main.coreai.ads

object AdsConstant {
    const val SAMETIME = "sametime"
    const val ALTERNATE = "alternate"
    const val OLD = "old"

}
