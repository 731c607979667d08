/*
 * Shows a native ad screen after onboarding, with a shimmer placeholder while the ad loads and a
 * skip control that leads to billing or the main screen. setupContent checks that the three
 * required views exist, then setupViews ties their visibility to the isAdLoading live data.
 * loadNativeAd either feeds a loader's states into isAdLoading, or shows only the shimmer when
 * there is no full-screen preload. Leaving goes through showBillingOrFinish, and the billing
 * listener sends purchase, close and continue to navigateToMain. startTime is the base for the
 * durations logged on skip and on destroy.
 */
package com.elrino.firstopen.vsltemplate4.onboarding.ob5

import callbacks.ConfigListener
import resources.AppIds
import resources.LayoutDefaults
import splash.SplashConfigProvider
import base.BaseActivity
import app.remoteconfig3.RemoteConfig
import app.ads.core.AdError
import app.ads4.NativeAdFactory
import ads.nativead.NativeAdHelper
import app.compat.BundleBuilder
import app.beauty.support.AnalyticsLogger
import billing.PurchaseManager
import app.paywall2.PayWallRepository
import app.preload2.NativeAdDisplay
import app.preload2.NativeAdLoader
import app.prefs3.AppPreferences
import app.sdk.BillingSdk
import app.elroto.VslTemplate4Sdk
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ads.control.helper.adnative.params.LoadState
import com.ads.control.helper.adnative.params.NativeAdParam
import com.elrino.billing.ui.VslBillingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class VslTemplate4Onboarding5Activity : BaseActivity() {

    /**
     * Renames the generated JVM getter of this delegated property so it does not clash with the
     * getLayoutId override below.
     */
    @get:JvmName("layoutIdFromIntent")
    private val layoutId: Int by lazy {
        // Falls back to LayoutDefaults.NATIVE_OB5_LAYOUT_ID when the launching intent has no
        // ARG_LAYOUT_ID extra.
        intent.getIntExtra("ARG_LAYOUT_ID", LayoutDefaults.NATIVE_OB5_LAYOUT_ID)
    }
    /**
     * Initial loading flag, true if there is no primary preload or an ad should load. Example: a
     * purchased user with a primary preload gives shouldLoadAd false and noPrimaryPreload false,
     * so the value is false and the ad view shows at once.
     */
    private val isAdLoading: MutableLiveData<Boolean> by lazy {
        val hasPremium = PurchaseManager.getInstance().isPurchased()
        val hasFullScreenPreload = NativeAdDisplay.hasFullScreenKeyPreload()
        val shouldLoadAd = !hasPremium && !hasFullScreenPreload
        val noPrimaryPreload = !NativeAdDisplay.hasPrimaryPreload()

        MutableLiveData(noPrimaryPreload || shouldLoadAd)
    }
    private var startTime: Long = 0L
    private var nativeAdHelper: NativeAdHelper? = null

    override fun getLayoutId(): Int = layoutId

    override fun getSplashConfigProvider(): AppPreferences = SplashConfigProvider

    override fun setupContent(bundle: Bundle?) {
        VslTemplate4Sdk.logMessage("${getScreenName()} is showing")
        // Each require throws IllegalArgumentException with its message if the layout lacks the
        // view, before the find helpers cast it.
        require(findViewById<View>(AppIds.NATIVE_OB5_AD_VIEW) != null) {
            "Require id nativeAdView as FrameLayout for OB5 layout"
        }
        require(findViewById<View>(AppIds.NATIVE_OB5_SHIMMER_CONTAINER) != null) {
            "Require id shimmerContainerNative as ShimmerFrameLayout for OB5 layout"
        }
        require(findViewById<View>(AppIds.NATIVE_OB5_SKIP_AD_VIEW) != null) {
            "Require id txtSkipAd as TextView for OB5 layout"
        }

        // setupViews runs first so its observer is attached before loadNativeAd changes
        // isAdLoading.
        setupViews()
        loadNativeAd()
        registerAdListener()
    }

    private fun setupViews() {
        // Base time for the durations logged on skip and in onDestroy.
        startTime = System.currentTimeMillis()
        AnalyticsLogger.logOb5View()

        findSkipAdView().setOnClickListener {
            val duration = System.currentTimeMillis() - startTime
            AnalyticsLogger.logOb5Complete(duration)
            showBillingOrFinish()
        }

        // Loading shows only the shimmer. When not loading, the ad view shows, and the skip view
        // shows only if RemoteConfig.isOb5ShowButtonSkip is set.
        isAdLoading.observe(this) { isLoading ->
            findNativeAdView().isVisible = !isLoading
            findSkipAdView().isVisible = (!isLoading && RemoteConfig.isOb5ShowButtonSkip)
            findShimmerContainer().isVisible = isLoading
        }
    }

    private fun loadNativeAd() {
        // Only a full-screen key preload builds a loader here, using the priced full-screen
        // config.
        if (NativeAdDisplay.hasFullScreenKeyPreload()) {
            val config = NativeAdLoader.buildFullScreenConfigWithPrice()
            val nativeAdLoader = NativeAdFactory.createNativeAdLoader(
                this,
                this,
                NativeAdFactory.createNativeAdConfig(
                    config.adUnitId,
                    config.showOnReady,
                    true,
                    config.loadIndex,
                )
            )
            nativeAdLoader.setEnablePreload(config.autoLoad, config.preloadKey)
            nativeAdHelper = nativeAdLoader

            nativeAdLoader.setNativeContentView(findNativeAdView())
            nativeAdLoader.setShimmerLayoutView(findShimmerContainer())
            lifecycleScope.launch {
                // Collection runs only while resumed and restarts on each resume; collectLatest
                // abandons handling of an older state when a newer one arrives.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    nativeAdLoader.loadState().collectLatest { state ->
                        when (state) {
                            is LoadState.Loaded -> {
                                isAdLoading.value = false
                                findShimmerContainer().isVisible = false
                            }
                            LoadState.Loading -> {
                                isAdLoading.value = true
                                onAdLoaded(null)
                            }
                            LoadState.Failed -> {
                                // A failure with no current ad keeps the shimmer up and still lets
                                // the skip view follow the remote flag, so the user can leave.
                                if (nativeAdLoader.currentAd() == null) {
                                    findShimmerContainer().isVisible = true
                                    findSkipAdView().isVisible = RemoteConfig.isOb5ShowButtonSkip
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            nativeAdLoader.requestAds(NativeAdParam.Request.create())
        } else {
            // Without a full-screen preload no request is made, and the screen stays in its
            // loading look.
            findNativeAdView().isVisible = false
            findShimmerContainer().isVisible = true
            findSkipAdView().isVisible = false
            // postValue applies later on the main thread, so the observer reapplies the same
            // visibility set just above.
            isAdLoading.postValue(true)
        }
    }

    private fun onAdLoaded(error: AdError?) {
        isAdLoading.postValue(true)
    }

    private fun findNativeAdView(): FrameLayout = findViewById(AppIds.NATIVE_OB5_AD_VIEW)

    private fun findShimmerContainer(): ShimmerFrameLayout = findViewById(AppIds.NATIVE_OB5_SHIMMER_CONTAINER)

    private fun findSkipAdView(): View = findViewById(AppIds.NATIVE_OB5_SKIP_AD_VIEW)

    private fun showBillingOrFinish() {
        // Billing needs the remote paywall version to contain "after_onboarding" and the user not
        // to have purchased.
        val shouldShowBilling = PayWallRepository.getRemoteVersion().contains("after_onboarding") && !PurchaseManager.getInstance().isPurchased()
        if (shouldShowBilling) {
            VslBillingActivity.start(this, "after_onboarding")
        } else {
            navigateToMain()
        }
        // Runs in both branches, so this screen leaves the back stack either way.
        finish()
    }

    private fun navigateToMain() {
        // Reuses the launch extras, or an empty bundle when there are none, and adds the splash
        // provider's selected language under languageCodeKey.
        val bundle = intent.extras ?: BundleBuilder.createEmptyBundle()
        val adConfig = getSplashConfigProvider().getSelectedLanguage()
        bundle.putString(
            VslTemplate4Sdk.languageCodeKey,
            adConfig
        )
        VslTemplate4Sdk.onReady(this, bundle)
    }

    private fun registerAdListener() {
        // Purchase, close and continue from billing all go on to the main screen.
        BillingSdk.setConfigListener(object : ConfigListener {
            override fun onPurchased(source: String) {
                navigateToMain()
            }

            override fun onClose(source: String) {
                navigateToMain()
            }

            override fun onContinue(source: String) {
                navigateToMain()
            }
        })
    }

    protected open fun getScreenName(): String {
        // Used in the "is showing" log message in setupContent.
        return "VslTemplate4Onboarding5Activity"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logged on every destroy, measured from the startTime set in setupViews.
        val duration = System.currentTimeMillis() - startTime
        AnalyticsLogger.logOb5Complete(duration)
    }

    override fun onResume() {
        super.onResume()
        // Logs a view event on every resume, in addition to the one logged in setupViews.
        AnalyticsLogger.logOb5View()
    }

    companion object {
        fun start(context: Context) {
            // No extras are added, so layoutId uses the default and navigateToMain starts from an
            // empty bundle.
            val intent = Intent(context, VslTemplate4Onboarding5Activity::class.java)
            context.startActivity(intent)
        }
    }
}
