package mediation

import com.google.android.gms.ads.nativead.NativeAd

/**
 * The ad network a native ad came from; ads here carry no network, so every one counts as the default network.
 */
enum class AdNetwork {
    ADMOB;

    companion object {
        fun fromNativeAd(ad: NativeAd): AdNetwork = ADMOB
    }
}
