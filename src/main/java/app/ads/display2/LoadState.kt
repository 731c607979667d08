/*
 * States of an ad buffer: ready ad, loading, idle or empty.
 */
package app.ads.display2

import model.NativeAd as ApNativeAd

sealed class LoadState {
    data class Consume(val apNativeAd: ApNativeAd) : LoadState()
    object Loading : LoadState()
    object Idle : LoadState()
    object Empty : LoadState()
}
