package app.adrequest

import android.content.Context
import app.ads.core.AdError
import app.ads.model.AdIdentifier
import app.ads8.AdCallbackRegistry
import com.ads.control.helper.adnative.params.NativeResult

/**
 * Stand-in for the native ad network request, which this build does not have: no ad unit ever fills, so
 * every request ends as [NativeResult.FailToLoad] and the callbacks hear of the failure.
 */
internal object NativeAdRequester {
    suspend fun loadNativeAd(
        context: Context,
        adUnitId: AdIdentifier,
        layoutId: Int,
        refresh: Boolean,
        callbacks: AdCallbackRegistry,
    ): NativeResult {
        val error = AdError("no fill for ${adUnitId.adUnitId}")
        callbacks.forEachCallback { it.onAdFailedToLoad(error) }
        return NativeResult.FailToLoad(error, adUnitId.adUnitId)
    }
}
