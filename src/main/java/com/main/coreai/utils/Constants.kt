/*
 * Holds shared constant keys, two fixed lists of sub-style id strings and two legal page links,
 * all read-only and created once when the object is first used.
 */
package com.main.coreai.utils

object Constants {
    const val BUY_SUB = "buy_sub"
    const val FROM_ONBOARDING = "from_onboarding"
    const val SUB_STYLE = "sub_style"

    /**
     * Ten id strings, in a read-only List built by buildList.
     */
    val defaultSubStyles = buildList {
        add("64b260c21d50d66f545eaa3e")
        add("64c3345a7ea85142c494d7d6")
        add("64c4ab0c7ea85142c49ad1a1")
        add("64c335a12090599a3beac87e")
        add("64c32d5a2090599a3beaaa25")
        add("64c3345a7ea85142c494d7d2")
        add("64c3345a7ea85142c494d7d0")
        add("64c3345a7ea85142c494d7cf")
        add("64b260c21d50d66f545eaa3f")
        add("64c3345a7ea85142c494d7cd")
    }

    /**
     * Four id strings, built the same way as defaultSubStyles.
     */
    val defaultTestSubStyles = buildList {
        add("649e525df06dabac9d5c5826")
        add("649e525df06dabac9d5c5829")
        add("649e525df06dabac9d5c582f")
        add("649e525df06dabac9d5c5827")
    }

    /**
     * The two links are compile-time constants, so they are inlined wherever they are read.
     */
    const val TERMS_OF_USE_LINK = "https://sites.example/terms-of-use"
    const val PRIVACY_POLICY_LINK =
        "https://sites.example/privacy-policy"
}
