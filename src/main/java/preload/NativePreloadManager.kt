package preload

import android.content.Context
import android.util.Log
import adstore.NativeAdRegistry
import app.ads.display2.AdDisplayTarget
import app.ads.model.AdIdentifier
import app.ads.nativead.NativeAdLoader
import billing.PurchaseManager
import com.ads.control.helper.adnative.params.NativeResult

/**
 * Preloads a native ad for a later screen under [adId]: the screen finds it through NativeAdRegistry and
 * AdDisplayTarget. Nothing is loaded for a purchased user or while the ad's remote flag is off.
 */
object NativePreloadManager {
    fun preload(context: Context, adConfig: NativePreloadConfig, adId: String) {
        if (!adConfig.moduleState || PurchaseManager.getInstance().isPurchased()) return
        Log.d("NativePreloadManager", "preload ${adConfig.moduleName} as $adId")
        NativeAdRegistry.register(adId, adId)
        AdDisplayTarget.getInstance().enqueue(adId, context, object : NativeAdLoader() {
            override suspend fun load(context: Context): NativeResult =
                loadNativeAd(context, AdIdentifier.OnlyId(adConfig.highFloorUnitId), adConfig.layoutId)
                    .takeIf { it is NativeResult.Loaded }
                    ?: loadNativeAd(context, AdIdentifier.OnlyId(adConfig.normalFloorUnitId), adConfig.layoutId)
        })
    }
}
