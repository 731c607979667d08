/*
 * Wraps a loaded banner view from either AdMob or AppLovin MAX together with its ad unit id,
 * exposing both through the shared adUnitId and adView properties. Each subclass passes its view
 * and unit id up to the sealed parent and defines value equality over its own properties, so two
 * wrappers are equal when their views and ids are equal.
 */
package com.ads.control.helper.banner.params

import android.view.View
import banner.BannerType
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView

sealed class AdBanner(
    private val view: View,
    private val unitId: String
) {
    abstract val adUnitId: String
    /**
     * Declared nullable here, though both subclasses narrow it to a non-null platform view type.
     */
    abstract val adView: View?

    class AdmobBanner(
        override val adView: AdView,
        override val adUnitId: String,
        val bannerType: BannerType
    ) : AdBanner(adView, adUnitId) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdmobBanner) return false

            if (adView != other.adView) return false
            if (adUnitId != other.adUnitId) return false
            // bannerType takes part in equality, so the same AdMob view and unit id under a
            // different type count as distinct values.
            if (bannerType != other.bannerType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = adView.hashCode()
            result = 31 * result + adUnitId.hashCode()
            result = 31 * result + bannerType.hashCode()
            return result
        }

        override fun toString(): String {
            return "Admob(adView=$adView, adUnitId=$adUnitId, bannerType=$bannerType)"
        }
    }

    class MaxBanner(
        override val adView: MaxAdView,
        override val adUnitId: String
    ) : AdBanner(adView, adUnitId) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MaxBanner) return false

            if (adView != other.adView) return false
            if (adUnitId != other.adUnitId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = adView.hashCode()
            result = 31 * result + adUnitId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Max(adView=$adView, adUnitId=$adUnitId)"
        }
    }
}
