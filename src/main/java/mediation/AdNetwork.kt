package mediation

import com.google.android.gms.ads.nativead.NativeAd

/**
 * The ad networks whose native ads can fill a slot.
 */
enum class AdNetwork {
    ADMOB, FACEBOOK, APPLOVIN, MINTEGRAL;

    companion object {
        /** Without mediation information, a Google native ad counts as AdMob's. */
        fun fromNativeAd(ad: NativeAd): AdNetwork = ADMOB
    }
}
