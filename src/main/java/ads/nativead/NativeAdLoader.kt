/*
 * Loads one native ad and suspends until the load succeeds or fails, returning the outcome as a
 * NativeResult. The work runs on the main dispatcher. A new AdCallbackRegistry is built for each
 * call, and the caller's callback is added to it when one can be obtained. A local AdCallback
 * turns the failure or success event into the result that resumes the coroutine.
 */
package ads.nativead

import android.content.Context
import app.ads.model.AdCallback
import app.ads.model.AdIdentifier
import app.ads.model.AdLoader
import admodel.getAdRequestParam
import adtype.AdError
import adtype.NativeAdData
import app.ads8.AdCallbackRegistry
import adhelper.resumeSafely
import com.ads.control.helper.adnative.params.NativeResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object NativeAdLoader {
    suspend fun loadNativeAd(
        context: Context,
        adUnit: AdIdentifier,
        layoutId: Int,
        reloadFlag: Boolean,
        adCallback: AdCallbackRegistry?
    ): NativeResult = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            val adCallbackRegistry = AdCallbackRegistry()
            if (adCallback != null) {
                val callback = adCallback.toAdCallback()
                if (callback != null) {
                    adCallbackRegistry.addCallback(callback)
                }
            }
            // Taken before the request so the success result can carry the load time; for example,
            // a start at 1000 ms and a load at 1450 ms reports 450.
            val startTime = System.currentTimeMillis()

            // This local shadows the adCallback parameter, so from here on the name refers to this
            // object.
            val adCallback = object : AdCallback() {
                override fun onAdFailedToLoad(adError: AdError) {
                    super.onAdFailedToLoad(adError)
                    continuation.resumeSafely(
                        NativeResult.FailToLoad(
                            adError,
                            adUnit.adUnitId
                        )
                    )
                }

                override fun onAdLoaded(nativeAd: NativeAdData) {
                    super.onAdLoaded(nativeAd)
                    // The same registry that wrapped the callback is handed back in the success
                    // result together with the ad.
                    continuation.resumeSafely(
                        NativeResult.a_2(
                            System.currentTimeMillis() - startTime,
                            nativeAd,
                            adCallbackRegistry
                        )
                    )
                }
            }

            // The request goes out only after the callbacks are set up, so no event can arrive
            // before the continuation has a handler; reloadFlag is passed to wrap, not to the
            // loader.
            AdLoader.instance.loadNativeAd(
                context, adUnit.adUnitId,
                layoutId,
                getAdRequestParam(adUnit),
                adCallbackRegistry.wrap(adCallback, reloadFlag)
            )
        }
    }
}
