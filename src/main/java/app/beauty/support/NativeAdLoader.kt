/*
 * Picks ad unit id shapes and checks or shows preloaded native ads through the AdDisplayTarget
 * singleton. preloadNativeAds chooses between a high-priority and a default PreloadRequest by
 * their showOnReady flags. When both flags are set, it shows the default only if the high-priority
 * request yields no native ad.
 */
package app.beauty.support

import android.app.Activity
import android.util.Log
import app.ads.display2.AdDisplayTarget
import app.ads.result.PreloadRequest
import app.ads4.showAdInActivity
import app.ads4.AdUnitId

object NativeAdLoader {
    /**
     * The id count picks the shape: 1 id gives Single, 2 gives Double, 3 gives Triple. With 4 or
     * more ids the result is Single, and only the first id is used.
     */
    fun createConfig(vararg adUnitIds: String): AdUnitId {
        if (adUnitIds.isEmpty()) {
            throw Throwable("No ad unit id provided")
        }
        return when (adUnitIds.size) {
            3 -> AdUnitId.AdUnitIdTriple(adUnitIds[0], adUnitIds[1], adUnitIds[2])
            2 -> AdUnitId.AdUnitIdDouble(adUnitIds[0], adUnitIds[1])
            else -> AdUnitId.AdUnitIdSingle(adUnitIds[0])
        }
    }

    /**
     * True only when no key has preloaded ads and no key has a preload entry. With no keys at all,
     * both any checks are false, so the result is true.
     */
    fun lacksAllKeys(vararg keys: String): Boolean = !hasAnyValue(*keys) && !containsAnyKey(
        *keys
    )

    fun containsAnyKey(vararg keys: String): Boolean {
        val target = AdDisplayTarget.getInstance()
        return keys.any { key ->
            target.hasPreload(key)
        }
    }

    fun hasAnyValue(vararg keys: String): Boolean {
        val target = AdDisplayTarget.getInstance()
        return keys.any {
            target.getPreloadedAds(it)
                .isNotEmpty()
        }
    }

    suspend fun preloadNativeAds(
        activity: Activity, withHighPriority: PreloadRequest, withDefault: PreloadRequest
    ) {
        // If both showOnReady flags are false, none of the branches runs and nothing is shown.
        if (withHighPriority.showOnReady && !withDefault.showOnReady) {
            AdDisplayTarget.getInstance().showAdInActivity(activity, withHighPriority)
        } else if (withHighPriority.showOnReady && withDefault.showOnReady) {
            Log.d(
                "TAG",
                "preloadNativeWith2PriorityConfigs: ${withHighPriority.showOnReady}" + "-" + "${withHighPriority.preloadKey}  ${withDefault.showOnReady}"
            )
            AdDisplayTarget.getInstance().showAdInActivity(activity, withHighPriority)
            // Waits for the high-priority result before deciding. The default request is shown
            // only when that result is null or has a null nativeAd, so the two ads are not both
            // shown when the first one succeeds.
            val highPriorityResultState = AdDisplayTarget.getInstance()
                .awaitNativeAd(withHighPriority.preloadKey)
            if (highPriorityResultState == null || highPriorityResultState.nativeAd == null) {
                AdDisplayTarget.getInstance().showAdInActivity(activity, withDefault)
            }
        } else if (!withHighPriority.showOnReady && withDefault.showOnReady) {
            AdDisplayTarget.getInstance().showAdInActivity(activity, withDefault)
        }
    }
}
