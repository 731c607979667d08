package com.elrino.firstopen.vsltemplate4.splash

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ads4.AdUnitId
import app.ads4.NativeAdFactory
import base.BaseActivity
import billing.BillingListener
import ids.AppIds
import app.paywall2.PayWallRepository
import app.prefs3.AppPreferences
import purchase.PurchaseManager
import app.remoteconfig3.AdConfig
import app.sdk.BillingSdk
import app.splash.ads.SplashNativeAdLoader
import splashconfig.SplashConfigProvider
import app.elroto.VslTemplate4Sdk
import ads.nativead.NativeAdWrapper
import nativeadmulti.NativeAdWrapperMulti
import com.elrino.billing.ui.VslBillingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VslNativeSplashFullScrActivity : BaseActivity() {

    override val layoutId: Int
        get() = VslTemplate4Sdk.config.config3.layoutId!!

    override fun createNativeAdProvider(): AppPreferences {
        return SplashConfigProvider.appPreferences
    }

    /**
     * There is no preload check here, so the screen stays until skip is clicked or billing calls
     * back.
     */
    override fun onSetupContent(savedInstanceState: Bundle?) {
        loadNativeAd()

        // Reveal the skip button after the configured delay (3 seconds when unset)
        lifecycleScope.launch {
            // A non-negative value is read a second time and used as is: zero shows skip at once,
            // and 5 gives 5_000 ms.
            val splashConfig = AdConfig.getInstance().getSplashDelaySeconds().let { delayTime ->
                if (delayTime < 0L) 3L else AdConfig.getInstance().getSplashDelaySeconds()
            } * 1_000L
            delay(splashConfig)
            findViewById<TextView>(AppIds.VIEW_INTRO_SKIP).visibility = View.VISIBLE
        }

        // All three outcomes resume with the unmodified intent extras and do not finish this
        // activity.
        BillingSdk.setConfigListener(object : BillingListener {
            override fun onPurchased(source: String) {
                VslTemplate4Sdk.onReady(this@VslNativeSplashFullScrActivity, intent.extras)
            }

            override fun onRestored(source: String) {
                VslTemplate4Sdk.onReady(this@VslNativeSplashFullScrActivity, intent.extras)
            }

            override fun onDismissed(source: String) {
                VslTemplate4Sdk.onReady(this@VslNativeSplashFullScrActivity, intent.extras)
            }
        })
        findViewById<TextView>(AppIds.VIEW_INTRO_SKIP).setOnClickListener {
            onTriggerClick(it)
        }
    }

    private fun onTriggerClick(view: View) {
        // The paywall opens only when the remote version contains "after_inter_old", the splash
        // has been shown and nothing is purchased.
        if (PayWallRepository.getRemoteVersion().contains("after_inter_old")
            && SplashConfigProvider.appPreferences.isSplashShown()
            && !PurchaseManager.getPurchaseState().isPurchased
        ) {
            VslBillingActivity.i.a(this, "after_inter_old")
        } else {
            VslTemplate4Sdk.onReady(this, intent.extras)
        }
        // Runs on both branches, so back navigation does not return to the splash.
        finish()
    }

    private fun loadNativeAd() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Each branch calls getLayoutResId, which throws inside this coroutine when no native
            // layout is configured.
            val nativeAdWrapper: NativeAdWrapper = when (val adUnitId = SplashNativeAdLoader.splashConfig) {
                is AdUnitId.AdUnitIdSingle -> {
                    NativeAdWrapper(
                        adUnitId = adUnitId.adUnitId,
                        isFullScreen = true,
                        isNeedReload = true,
                        resId = getLayoutResId(),
                    )
                }

                is AdUnitId.AdUnitIdDouble -> {
                    // Double and Triple both produce a wrapper with only the high and low priority
                    // ids.
                    NativeAdWrapperMulti(
                        adUnitIdHigh = adUnitId.highPriorityAdUnitId,
                        adUnitIdLow = adUnitId.lowPriorityAdUnitId,
                        isFullScreen = true,
                        isNeedReload = true,
                        resId = getLayoutResId(),
                    )
                }

                is AdUnitId.AdUnitIdTriple -> {
                    NativeAdWrapperMulti(
                        adUnitIdHigh = adUnitId.highPriorityAdUnitId,
                        adUnitIdLow = adUnitId.lowPriorityAdUnitId,
                        isFullScreen = true,
                        isNeedReload = true,
                        resId = getLayoutResId(),
                    )
                }
            }


            val nativeAdLoader = NativeAdFactory.createNativeAdLoader(
                this@VslNativeSplashFullScrActivity,
                this@VslNativeSplashFullScrActivity,
                nativeAdWrapper
            ).apply {
                    container = findViewById<FrameLayout>(AppIds.VIEW_AD_CONTAINER_FULL)
                    shimmerView = findViewById<ShimmerFrameLayout>(
                        AppIds.VIEW_AD_SHIMMER
                    )
                }

            // The unit given here comes from currentAdUnit, not from the splashConfig value that
            // built the wrapper.
            nativeAdLoader.loadAd(true, SplashNativeAdLoader.currentAdUnit)
            nativeAdLoader.requestAds(com.ads.control.helper.adnative.params.b_2.b_3.a.a())
        }
    }

    private fun getLayoutResId(): Int {
        return VslTemplate4Sdk.config.config3.nativeAdConfig?.layoutResId()
            ?: throw Throwable("Layout res id of native splash full screen is required !")
    }
}
