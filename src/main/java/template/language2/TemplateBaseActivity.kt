/*
 * Base for a language screen that plugs a non-animating LanguageAdapter and an optional native ad
 * config into LanguageSelectionActivity, with analytics on view and on selection. onCreate logs
 * the screen name and a view event, then may start a native ad preload. prepareSelection logs
 * completion events and the time since the activity object was built.
 */
package template.language2

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ads.preload.NativeNordaZoConfig
import app.ads.preload.NativePreloader
import app.ads.result.PreloadRequest
import app.beauty.support.AnalyticsLogger
import app.beauty.support.NativeAdLoader as NativeAdsPreloader
import app.language5.LanguageSelectionActivity
import app.language6.LanguageAdapter
import app.preload2.NativeAdDisplay
import app.preload2.NativeAdLoader
import app.remoteconfig3.RemoteConfig
import app.ui.adapter.ItemListAdapter
import app.elroto.VslTemplate4Sdk
import kotlinx.coroutines.launch

abstract class TemplateBaseActivity : LanguageSelectionActivity() {

    private val templateName = "VslTemplate4Language2BaseActivity"
    /**
     * Captured when the instance is constructed, before onCreate, so the logged time includes
     * setup time; e.g. built at 1000 ms with the selection prepared at 4500 ms gives 3500.
     */
    private val screenStartTime = System.currentTimeMillis()

    protected abstract fun getScreenName(): String

    override fun createAdapter(): ItemListAdapter {
        return LanguageAdapter(shouldAnimate = false)
    }

    /**
     * Returns null, so no config is supplied, whenever NativePreloader.isLfo2Enabled is false.
     */
    override fun getNativeAdConfig(): PreloadRequest? {
        return if (NativePreloader.isLfo2Enabled) {
            NativeNordaZoConfig.getLfo2Config()
        } else {
            null
        }
    }

    override fun prepareSelection() {
        AnalyticsLogger.logCompleteLfo2()
        AnalyticsLogger.logCompleteLfoFlow()

        val timeSpent = System.currentTimeMillis() - screenStartTime
        AnalyticsLogger.logLfo2Complete(timeSpent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VslTemplate4Sdk.logMessage(
            "${getScreenName()} is showing"
        )
        AnalyticsLogger.logLfo2View()
        preloadPriceData()
    }

    private fun preloadPriceData() {
        // The job is tied to lifecycleScope, so it is cancelled if the activity is destroyed; the
        // preload runs only when both the hasOb1FloorPreload() check and the remote flag are true.
        lifecycleScope.launch {
            if (NativeAdDisplay.hasOb1FloorPreload() && RemoteConfig.isShow301Onb1NNativeHigh2) {
                val floorPrice = NativeAdLoader.buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
                val allPrice = NativeAdLoader.buildConfig("PRELOAD_KEY_NATIVE_OB1_ALL_PRICE")
                NativeAdsPreloader.preloadNativeAds(
                    this@TemplateBaseActivity,
                    floorPrice,
                    allPrice
                )
            }
        }
    }
}
