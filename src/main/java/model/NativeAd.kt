package model

/**
 * A native ad that an ad unit delivered, as the ad service hands it over.
 */
class NativeAd(val adUnitId: String, val nativeAd: com.google.android.gms.ads.nativead.NativeAd)
