/*
 * Describes the outcome of one banner request: a failure carrying the optional error and the ad
 * unit id, or a loaded banner with its load time and callback registry. Both variants implement
 * value equality over their constructor fields.
 */
package com.ads.control.helper.banner.params

import model.AdError
import app.ads8.AdCallbackRegistry

sealed interface BannerResult {
    /**
     * Unlike the native FailToLoad, adUnitId is non-null here; the Exception message comes from
     * error and is null when error is absent.
     */
    class FailToLoad(
        val error: AdError?,
        val adUnitId: String
    ) : Exception(error?.message), BannerResult {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FailToLoad) return false

            if (error != other.error) return false
            if (adUnitId != other.adUnitId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = error?.hashCode() ?: 0
            result = 31 * result + adUnitId.hashCode()
            return result
        }

        override fun toString(): String {
            return "FailToLoad(${error?.message ?: "error"})"
        }
    }

    /**
     * timeLoaded is private, so outside code cannot read it, yet it still counts in equals and
     * hashCode and appears in toString.
     */
    class Loaded(
        private val timeLoaded: Long,
        val bannerAd: AdBanner,
        val callback: AdCallbackRegistry,
    ) : BannerResult {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loaded) return false

            if (timeLoaded != other.timeLoaded) return false
            if (bannerAd != other.bannerAd) return false
            if (callback != other.callback) return false

            return true
        }

        override fun hashCode(): Int {
            var result = timeLoaded.hashCode()
            result = 31 * result + bannerAd.hashCode()
            result = 31 * result + callback.hashCode()
            return result
        }

        override fun toString(): String {
            // The type suffix is added only for AdMob banners, since MAX banners carry no
            // BannerType.
            return "Loaded(adUnitId:${bannerAd.adUnitId}, timeLoaded:${timeLoaded}ms ${if (bannerAd is AdBanner.AdmobBanner) ",type:${bannerAd.bannerType}" else ""}"
        }
    }
}
