/*
 * Describes the outcome of one native ad request: either a failure carrying the optional error and
 * ad unit id, or a loaded ad with its load time and callback registry. Both variants define value
 * equality over their constructor properties, so they can be compared or kept in hash-based
 * collections.
 */
package com.ads.control.helper.adnative.params

import app.ads.core.AdError
import model.NativeAd
import app.ads8.AdCallbackRegistry

sealed interface NativeResult {
    /**
     * FailToLoad is also an Exception whose message is the error's message, or null when error is
     * null, so it can be thrown or passed as a cause.
     */
    class FailToLoad(
        val error: AdError?,
        val adUnitId: String?
    ) : Exception(error?.message), NativeResult {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FailToLoad) return false

            if (error != other.error) return false
            if (adUnitId != other.adUnitId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = error?.hashCode() ?: 0
            result = 31 * result + (adUnitId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Falls back to the literal "error" when no error message is available.
            return "FailToLoad(${error?.message ?: "error"})"
        }
    }

    class Loaded(
        val timeLoaded: Long,
        val nativeAd: NativeAd,
        val callback: AdCallbackRegistry,
    ) : NativeResult {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loaded) return false

            if (timeLoaded != other.timeLoaded) return false
            if (nativeAd != other.nativeAd) return false
            if (callback != other.callback) return false

            return true
        }

        override fun hashCode(): Int {
            var result = timeLoaded.hashCode()
            result = 31 * result + nativeAd.hashCode()
            result = 31 * result + callback.hashCode()
            return result
        }

        override fun toString(): String {
            return "Loaded(adUnitId:${nativeAd.adUnitId}, timeLoaded:${timeLoaded}ms" + ")"
        }
    }
}
