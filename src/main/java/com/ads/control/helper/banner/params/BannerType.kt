/*
 * Sealed banner-type hierarchy with one singleton case, Normal, which the companion's normal()
 * factory returns.
 */
package com.ads.control.helper.banner.params

sealed class BannerType {
    object Normal : BannerType() {
        override fun toString(): String {
            return "Normal"
        }
    }

    companion object {
        fun normal(): BannerType {
            return Normal
        }
    }
}
