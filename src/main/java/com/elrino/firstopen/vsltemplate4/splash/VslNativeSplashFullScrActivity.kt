/*
 * Shows a full screen native ad on the splash flow, with a skip button that appears only after a
 * remote-configured delay. setupContent starts the ad load, schedules the button reveal, registers
 * billing callbacks and wires the skip click. On skip, onTriggerClick checks the paywall version,
 * whether the splash was shown and the purchase state. It then opens billing or continues through
 * the SDK, and finishes the activity either way. The ad wrapper is chosen from
 * SplashNativeAdLoader's ad unit config.
 */
package com.elrino.firstopen.vsltemplate4.splash

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ads4.AdUnitId
import app.ads4.NativeAdFactory
import base.BaseActivity
import callbacks.ConfigListener
import ids.AppIds
import app.paywall2.PayWallRepository
import app.prefs3.AppPreferences
import billing.PurchaseManager
import app.remoteconfig3.RemoteConfig
import app.sdk.BillingSdk
import app.splash.ads.SplashNativeAdLoader
import splash.SplashConfigProvider
import app.elroto.VslTemplate4Sdk
import ads.nativead.NativeAdWrapper
import ads.nativeaddouble.NativeAdWrapperDouble
import com.elrino.billing.ui.VslBillingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VslNativeSplashFullScrActivity : BaseActivity() {

    /**
     * The layout id is force-unwrapped, so a null layoutNativeFullScreen throws when the layout is
     * requested.
     */
    override fun getLayoutId(): Int = VslTemplate4Sdk.getConfig.splashConfig.layoutNativeFullScreen!!

    override fun getSplashConfigProvider(): AppPreferences {
        return SplashConfigProvider
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        loadNativeAd()

        // Reveal the skip button after the configured delay (3 seconds when unset)
        lifecycleScope.launch {
            // A remote value of 5 gives 5 × 1000 = 5000 ms. Any negative value, such as -1,
            // becomes 3 and gives 3000 ms. A value of 0 reveals the button without waiting.
            val splashConfig = RemoteConfig.getNativeExitButtonDelay.let { delayTime ->
                if (delayTime < 0L) 3L else RemoteConfig.getNativeExitButtonDelay
            } * 1_000L
            delay(splashConfig)
            findViewById<TextView>(AppIds.VIEW_INTRO_SKIP).visibility = View.VISIBLE
        }

        // Each billing callback returns to the SDK with the unchanged intent extras, whichever of
        // purchase, continue or close fired.
        BillingSdk.setConfigListener(object : ConfigListener {
            override fun onPurchased(source: String) {
                VslTemplate4Sdk.onReady(this@VslNativeSplashFullScrActivity, intent.extras)
            }

            override fun onContinue(source: String) {
                VslTemplate4Sdk.onReady(this@VslNativeSplashFullScrActivity, intent.extras)
            }

            override fun onClose(source: String) {
                VslTemplate4Sdk.onReady(this@VslNativeSplashFullScrActivity, intent.extras)
            }
        })
        // Until the delay ends the button stays hidden, so this click path is only reachable after
        // the reveal.
        findViewById<TextView>(AppIds.VIEW_INTRO_SKIP).setOnClickListener {
            onTriggerClick(it)
        }
    }

    /**
     * Billing opens only when all three hold: the paywall version contains "after_inter_old", the
     * splash was already shown, and nothing is purchased. Otherwise onReady gets the raw intent
     * extras with no language code added. finish() follows in both cases.
     */
    private fun onTriggerClick(view: View) {
        if (PayWallRepository.getRemoteVersion().contains("after_inter_old")
            && SplashConfigProvider.isSplashShown()
            && !PurchaseManager.getInstance().isPurchased()
        ) {
            VslBillingActivity.start(this, "after_inter_old")
        } else {
            VslTemplate4Sdk.onReady(this, intent.extras)
        }
        finish()
    }

    private fun loadNativeAd() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Double and triple ids both map to NativeAdWrapperDouble with only their high and low
            // priority ids. Each branch calls getLayoutResId, which can throw inside this
            // coroutine.
            val nativeAdWrapper: NativeAdWrapper = when (val adUnitId = SplashNativeAdLoader.getSplashConfig()) {
                is AdUnitId.AdUnitIdSingle -> {
                    NativeAdWrapper(
                        idAds = adUnitId.adUnitId,
                        autoReload = true,
                        collapsible = true,
                        layoutId = getLayoutResId(),
                    )
                }

                is AdUnitId.AdUnitIdDouble -> {
                    NativeAdWrapperDouble(
                        highPriorityAdUnitId = adUnitId.adUnitIdHighPriority,
                        lowPriorityAdUnitId = adUnitId.adUnitIdLowPriority,
                        autoReload = true,
                        collapsible = true,
                        layoutId = getLayoutResId(),
                    )
                }

                is AdUnitId.AdUnitIdTriple -> {
                    NativeAdWrapperDouble(
                        highPriorityAdUnitId = adUnitId.adUnitIdHighPriority,
                        lowPriorityAdUnitId = adUnitId.adUnitIdLowPriority,
                        autoReload = true,
                        collapsible = true,
                        layoutId = getLayoutResId(),
                    )
                }
            }


            val nativeAdLoader = NativeAdFactory.createNativeAdLoader(
                this@VslNativeSplashFullScrActivity,
                this@VslNativeSplashFullScrActivity,
                nativeAdWrapper
            ).apply {
                    setNativeContentView(findViewById<FrameLayout>(AppIds.VIEW_AD_CONTAINER_FULL))
                    setShimmerLayoutView(findViewById<ShimmerFrameLayout>(
                        AppIds.VIEW_AD_SHIMMER
                    ))
                }

            // Preload is keyed by SplashNativeAdLoader.currentAdUnit rather than by a name passed
            // alongside the config used above.
            nativeAdLoader.setEnablePreload(true, SplashNativeAdLoader.currentAdUnit)
            nativeAdLoader.requestAds(com.ads.control.helper.adnative.params.NativeAdParam.Request.create())
        }
    }

    /**
     * This throws when the full screen native config or its resolved layout id is absent, so no ad
     * loader is created.
     */
    private fun getLayoutResId(): Int {
        return VslTemplate4Sdk.getConfig.splashConfig.nativeAdFullScreenConfig?.resolveLayoutId()
            ?: throw Throwable("Layout res id of native splash full screen is required !")
    }
}
