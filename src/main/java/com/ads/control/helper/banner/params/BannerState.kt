/*
 * Tracks a banner slot through idle, loading, loaded, failed and destroyed states; only Loaded
 * carries data, the BannerResult.Loaded it wraps, and its equality delegates to that result.
 */
package com.ads.control.helper.banner.params

sealed class BannerState {
    object Idle : BannerState()

    object Loading : BannerState()

    class Loaded(val result: BannerResult.Loaded) : BannerState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loaded) return false

            if (result != other.result) return false

            return true
        }

        override fun hashCode(): Int {
            return result.hashCode()
        }

        override fun toString(): String {
            return "Loaded(result=$result)"
        }
    }

    object Failed : BannerState()
    object Destroyed : BannerState()
}
