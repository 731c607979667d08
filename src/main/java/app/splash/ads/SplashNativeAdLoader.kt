/*
 * Loads the splash native ad through three tiers of ad unit ids (high, medium and low) taken from
 * the splash config. loadNativeAd caps the whole attempt at 60 seconds. loadWithFallback tries
 * each tier whose remote flag is on, then the low tier when no earlier one returned an ad. Each
 * tier enqueues a loader with AdDisplayTarget under its key, then waits on the preloader stored
 * under that key.
 */
package app.splash.ads

import app.ads4.AdUnitId
import app.beauty.support.NativeAdLoader
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.ads.control.helper.adnative.params.NativeResult
import app.ads.display2.AdDisplayTarget
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import model.NativeAd
import app.ads.nativead.SingleNativeAdLoader
import app.remoteconfig3.RemoteConfig
import app.elroto.VslTemplate4Sdk

object SplashNativeAdLoader {
    /**
     * Key of the tier being tried or last tried. It is set before each attempt, so after a timeout
     * it names the tier that was still loading.
     */
    var currentAdUnit: String = "106_SPL_O_NATIVE_HIGH"
        private set

    private val timeoutMillis = 60_000L  // 60 seconds

    fun getSplashConfig(): AdUnitId {
        val sdk = VslTemplate4Sdk
        // Exactly three ids are required. A missing config also fails here, since a null size
        // never equals 3, throwing IllegalArgumentException.
        require(value = sdk.getConfig.splashConfig.nativeAdConfig?.nativeAdIds?.size == 3) {
            "[SplashConfig] Please ensure to provide a total of 3 ad units for nativeAd"
        }

        val allIds = mutableListOf<String>()
        allIds.addAll(sdk.getConfig.splashConfig.nativeAdConfig?.nativeAdIds ?: emptyList())

        return NativeAdLoader.createConfig(*allIds.toTypedArray())
    }

    suspend fun loadNativeAd(
        activity: AppCompatActivity,
        adUnitId: AdUnitId,
        slot: Int
    ): NativeAd? = withTimeoutOrNull(timeoutMillis) {
        // Only a triple id is loaded; any other AdUnitId type, or hitting the 60 second timeout,
        // gives null.
        when (adUnitId) {
            is AdUnitId.AdUnitIdTriple -> {
                loadWithFallback(
                    activity,
                    adUnitId.adUnitIdHighPriority,
                    adUnitId.adUnitIdMediumPriority,
                    adUnitId.adUnitIdLowPriority,
                    slot
                )
            }
            else -> null
        }
    }

    private suspend fun loadWithFallback(
        activity: AppCompatActivity,
        high: String,
        medium: String,
        low: String,
        slot: Int
    ): NativeAd? {
        if (RemoteConfig.isShow106SplONativeHigh) {
            currentAdUnit = "106_SPL_O_NATIVE_HIGH"
            loadAdUnit(currentAdUnit, activity, high, slot)?.let { return it }
        }

        if (RemoteConfig.isShow106SplONativeHigh1) {
            currentAdUnit = "106_SPL_O_NATIVE_HIGH_1"
            loadAdUnit(currentAdUnit, activity, medium, slot)?.let { return it }
        }

        currentAdUnit = "106_SPL_O_NATIVE"
        return loadAdUnit(currentAdUnit, activity, low, slot)
    }

    private suspend fun loadAdUnit(
        key: String,
        context: Context,
        adUnitId: String,
        slot: Int
    ): NativeAd? {
        AdDisplayTarget.getInstance().enqueue(
            key = key,
            context = context,
            loader = SingleNativeAdLoader(
                adUnitId = adUnitId,
                slot = slot
            )
        )

        // Brief pause before looking up the preloader
        delay(100)

        // No preloader under this key, or no ad loaded under it, counts as a failed tier, so the caller falls through to the
        // next one.
        val preloader = AdDisplayTarget.getInstance().getPreloader(key) ?: return null
        // Cancellation is rethrown so the timeout and callers can still stop the load; any other
        // failure counts as a failed tier.
        val result = runCatching { preloader.awaitAndTake() }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()
        return result?.nativeAd
    }
}
