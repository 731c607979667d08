package com.elrino.firstopen.vsltemplate4.onboarding.reuse

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ads4.AdUnitId
import app.ads4.NativeAdFactory
import base.BaseActivity
import billing.BillingListener
import app.compat.BundleBuilder
import ids.AppIds
import app.paywall2.PayWallRepository
import app.preload2.NativeAdLoader
import app.prefs3.AppPreferences
import purchase.PurchaseManager
import app.sdk.BillingSdk
import splashconfig.SplashConfigProvider
import app.elroto.VslTemplate4Sdk
import ads.nativead.NativeAdWrapper
import nativeadmulti.NativeAdWrapperMulti
import com.elrino.billing.ui.VslBillingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VslNativeFullScrReuseActivity : BaseActivity() {

    /**
     * Throws NullPointerException when the template config has no layoutId, so that config must be
     * set before this activity is created.
     */
    override val layoutId: Int
        get() = VslTemplate4Sdk.config.config3.layoutId!!

    override fun createNativeAdProvider(): AppPreferences {
        return SplashConfigProvider.appPreferences
    }

    override fun onSetupContent(savedInstanceState: Bundle?) {
        loadNativeAd()
        findViewById<TextView>(AppIds.VIEW_INTRO_SKIP).visibility = View.VISIBLE
        // Every billing outcome, including dismissal, continues with the original intent extras;
        // unlike launchNextScreen, no selected language is added.
        BillingSdk.setConfigListener(object : BillingListener {
            override fun onPurchased(source: String) {
                VslTemplate4Sdk.onReady(this@VslNativeFullScrReuseActivity, intent.extras)
            }

            override fun onRestored(source: String) {
                VslTemplate4Sdk.onReady(this@VslNativeFullScrReuseActivity, intent.extras)
            }

            override fun onDismissed(source: String) {
                VslTemplate4Sdk.onReady(this@VslNativeFullScrReuseActivity, intent.extras)
            }
        })
        findViewById<TextView>(AppIds.VIEW_INTRO_SKIP).setOnClickListener {
            onTriggerClick(it)
        }
        // Without a preloaded full screen native ad there is nothing to show here
        if (!NativeAdLoader.hasFullScreenPreload()) {
            // loadNativeAd has already launched its coroutine by this point; the screen is
            // finished anyway and the next step starts at once.
            proceedToNext()
        }
    }

    private fun proceedToNext() {
        // The paywall opens only when the remote version contains "after_onboarding" and nothing
        // is purchased; what happens next then goes through the billing listener.
        if (PayWallRepository.getRemoteVersion().contains("after_onboarding")
            && !PurchaseManager.getPurchaseState().isPurchased
        ) {
            VslBillingActivity.i.a(this, "after_onboarding")
        } else {
            launchNextScreen()
        }
        // Runs on both branches, so back navigation does not return to this screen.
        finish()
    }

    private fun onTriggerClick(view: View) {
        proceedToNext()
    }

    private fun loadNativeAd() {

        lifecycleScope.launch(Dispatchers.Main) {

            val adUnitName = NativeAdLoader.resolveFullScreenKey()
            val nativeAdWrapper: NativeAdWrapper = buildNativeParams(adUnitName,
                getLayoutResId()
            )

            val nativeAdLoader = NativeAdFactory.createNativeAdLoader(this@VslNativeFullScrReuseActivity, this@VslNativeFullScrReuseActivity, nativeAdWrapper).apply {
                    container = findViewById<FrameLayout>(AppIds.VIEW_AD_CONTAINER_FULL)
                    shimmerView = findViewById<ShimmerFrameLayout>(
                        AppIds.VIEW_AD_SHIMMER
                    )
                }

            nativeAdLoader.loadAd(true, adUnitName)
            nativeAdLoader.requestAds(com.ads.control.helper.adnative.params.b_2.b_3.a.a())
        }
    }

    private fun buildNativeParams(adUnitName: String, resId: Int): NativeAdWrapper{
        // Double and Triple units both become a NativeAdWrapperMulti that carries only the high
        // and low priority ids.
        return when (val adUnit = NativeAdLoader.buildFullScreenConfig(adUnitName).adUnit) {
            is AdUnitId.AdUnitIdSingle -> {
                NativeAdWrapper(
                    adUnitId = adUnit.adUnitId,
                    isFullScreen = true,
                    isNeedReload = true,
                    resId = resId,
                )
            }

            is AdUnitId.AdUnitIdDouble -> {
                NativeAdWrapperMulti(
                    adUnitIdHigh = adUnit.highPriorityAdUnitId,
                    adUnitIdLow = adUnit.lowPriorityAdUnitId,
                    isFullScreen = true,
                    isNeedReload = true,
                    resId = resId,
                )
            }

            is AdUnitId.AdUnitIdTriple -> {
                NativeAdWrapperMulti(
                    adUnitIdHigh = adUnit.highPriorityAdUnitId,
                    adUnitIdLow = adUnit.lowPriorityAdUnitId,
                    isFullScreen = true,
                    isNeedReload = true,
                    resId = resId,
                )
            }
        }
    }

    /**
     * Throws when nativeAdConfig or its layout id is null. It is called inside the load coroutine,
     * so the failure shows up there and not in onSetupContent.
     */
    private fun getLayoutResId(): Int {
        return VslTemplate4Sdk.config.config3.nativeAdConfig?.layoutResId()
            ?: throw Throwable("Layout res id of native splash full screen is required !")
    }

    private fun launchNextScreen() {
        // Extras are null when the activity was started without any, and the empty bundle lets
        // putString still work.
        val extra = intent.extras ?: BundleBuilder.createEmptyBundle()
        VslTemplate4Sdk.apply {
            extra.putString(languageKey, createNativeAdProvider().getSelectedLanguage())
            onReady(this@VslNativeFullScrReuseActivity, extra)
        }
    }
}
