/*
 * Stand-in for Google Mobile Ads' native ad (com.google.android.gms:play-services-ads, whose served 19.0.1 has
 * no nativead package): the type only; no ad is ever delivered in this build.
 */
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    abstract fun destroy()
}
