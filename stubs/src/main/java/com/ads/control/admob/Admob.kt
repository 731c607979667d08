/*
 * Stand-in for the private com.ads.control ad SDK's AdMob helper (not served): it puts a delivered native ad
 * into its view; no native ad is ever delivered here.
 */
package com.ads.control.admob

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class Admob private constructor() {

    /** Fills [adView] from a delivered [nativeAd]; none is ever delivered here, so there is nothing to fill. */
    fun populateUnifiedNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {}

    companion object {
        private val instance = Admob()

        @JvmStatic
        fun getInstance(): Admob = instance
    }
}
