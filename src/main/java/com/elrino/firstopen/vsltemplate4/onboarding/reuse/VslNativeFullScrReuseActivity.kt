/*
 * Shows a full screen native ad during onboarding, then leaves either to the billing paywall or to
 * the SDK's next step. setupContent starts the ad load, shows the skip button and registers
 * billing callbacks. If no full screen ad is preloaded, it leaves at once through proceedToNext,
 * which the skip button also uses. loadNativeAd builds a wrapper from the configured ad unit kind
 * and binds the loader to the layout's ad container and shimmer views. launchNextScreen adds the
 * selected language to the extras before calling onReady.
 */
package com.elrino.firstopen.vsltemplate4.onboarding.reuse

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ads4.AdUnitId
import app.ads4.NativeAdFactory
import base.BaseActivity
import callbacks.ConfigListener
import app.compat.BundleBuilder
import ids.AppIds
import app.paywall2.PayWallRepository
import app.preload2.NativeAdLoader
import app.prefs3.AppPreferences
import billing.PurchaseManager
import app.sdk.BillingSdk
import splash.SplashConfigProvider
import app.elroto.VslTemplate4Sdk
import ads.nativead.NativeAdWrapper
import ads.nativeaddouble.NativeAdWrapperDouble
import com.elrino.billing.ui.VslBillingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VslNativeFullScrReuseActivity : BaseActivity() {

    /**
     * The layout id is force-unwrapped, so a null layoutNativeFullScreen in the splash config
     * throws as soon as the activity asks for its layout.
     */
    override fun getLayoutId(): Int = VslTemplate4Sdk.getConfig.splashConfig.layoutNativeFullScreen!!

    override fun getSplashConfigProvider(): AppPreferences {
        return SplashConfigProvider
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        loadNativeAd()
        findViewById<TextView>(AppIds.VIEW_INTRO_SKIP).visibility = View.VISIBLE
        // Every billing outcome (purchase, continue or close) hands control back to the SDK with
        // the intent extras as they arrived, without the language code that launchNextScreen adds.
        BillingSdk.setConfigListener(object : ConfigListener {
            override fun onPurchased(source: String) {
                VslTemplate4Sdk.onReady(this@VslNativeFullScrReuseActivity, intent.extras)
            }

            override fun onContinue(source: String) {
                VslTemplate4Sdk.onReady(this@VslNativeFullScrReuseActivity, intent.extras)
            }

            override fun onClose(source: String) {
                VslTemplate4Sdk.onReady(this@VslNativeFullScrReuseActivity, intent.extras)
            }
        })
        findViewById<TextView>(AppIds.VIEW_INTRO_SKIP).setOnClickListener {
            onTriggerClick(it)
        }
        // Without a preloaded full screen native ad there is nothing to show here
        if (!NativeAdLoader.hasFullScreenAdReady()) {
            proceedToNext()
        }
    }

    /**
     * The paywall opens only when the remote paywall version contains "after_onboarding" and
     * nothing is purchased. For example, "v2_after_onboarding" with no purchase opens billing,
     * while any purchase goes straight to launchNextScreen. finish() runs in both branches, so
     * this screen closes whichever route is taken.
     */
    private fun proceedToNext() {
        if (PayWallRepository.getRemoteVersion().contains("after_onboarding")
            && !PurchaseManager.getInstance().isPurchased()
        ) {
            VslBillingActivity.start(this, "after_onboarding")
        } else {
            launchNextScreen()
        }
        finish()
    }

    private fun onTriggerClick(view: View) {
        proceedToNext()
    }

    private fun loadNativeAd() {

        // The loader is built in a lifecycle-bound coroutine on the main thread because it binds
        // to views found in this activity's layout.
        lifecycleScope.launch(Dispatchers.Main) {

            val adUnitName = NativeAdLoader.resolveFullScreenKey()
            val nativeAdWrapper: NativeAdWrapper = buildNativeParams(adUnitName,
                getLayoutResId()
            )

            val nativeAdLoader = NativeAdFactory.createNativeAdLoader(this@VslNativeFullScrReuseActivity, this@VslNativeFullScrReuseActivity, nativeAdWrapper).apply {
                    setNativeContentView(findViewById<FrameLayout>(AppIds.VIEW_AD_CONTAINER_FULL))
                    setShimmerLayoutView(findViewById<ShimmerFrameLayout>(
                        AppIds.VIEW_AD_SHIMMER
                    ))
                }

            // Preload is keyed by the same adUnitName that buildNativeParams used to pick the ad
            // unit ids.
            nativeAdLoader.setEnablePreload(true, adUnitName)
            nativeAdLoader.requestAds(com.ads.control.helper.adnative.params.NativeAdParam.Request.create())
        }
    }

    /**
     * A single id yields a plain NativeAdWrapper. Double and triple ids both yield
     * NativeAdWrapperDouble with only their high and low priority ids. Each branch enables auto
     * reload and collapsible mode with the given layout.
     */
    private fun buildNativeParams(adUnitName: String, resId: Int): NativeAdWrapper{
        return when (val adUnit = NativeAdLoader.buildFullScreenConfig(adUnitName).adUnitId) {
            is AdUnitId.AdUnitIdSingle -> {
                NativeAdWrapper(
                    idAds = adUnit.adUnitId,
                    autoReload = true,
                    collapsible = true,
                    layoutId = resId,
                )
            }

            is AdUnitId.AdUnitIdDouble -> {
                NativeAdWrapperDouble(
                    highPriorityAdUnitId = adUnit.adUnitIdHighPriority,
                    lowPriorityAdUnitId = adUnit.adUnitIdLowPriority,
                    autoReload = true,
                    collapsible = true,
                    layoutId = resId,
                )
            }

            is AdUnitId.AdUnitIdTriple -> {
                NativeAdWrapperDouble(
                    highPriorityAdUnitId = adUnit.adUnitIdHighPriority,
                    lowPriorityAdUnitId = adUnit.adUnitIdLowPriority,
                    autoReload = true,
                    collapsible = true,
                    layoutId = resId,
                )
            }
        }
    }

    /**
     * This throws if the full screen native config is missing or resolveLayoutId returns null.
     * Because it runs inside the ad loading coroutine, the Throwable surfaces there.
     */
    private fun getLayoutResId(): Int {
        return VslTemplate4Sdk.getConfig.splashConfig.nativeAdFullScreenConfig?.resolveLayoutId()
            ?: throw Throwable("Layout res id of native splash full screen is required !")
    }

    private fun launchNextScreen() {
        // Without launch extras a fresh bundle is used, so the language code can always be added
        // under the SDK's languageCodeKey before onReady.
        val extra = intent.extras ?: BundleBuilder.createEmptyBundle()
        VslTemplate4Sdk.apply {
            extra.putString(languageCodeKey, getSplashConfigProvider().getSelectedLanguage())
            onReady(this@VslNativeFullScrReuseActivity, extra)
        }
    }
}
