/*
 * Runs a splash screen that waits for two readiness flags, then shows a splash interstitial or
 * native ad and routes the user to language selection, onboarding, a billing screen or the host
 * app. onBeforeAds applies remote-config defaults and starts preloading. getAdConfig and
 * getAdLoadType choose ad formats from remote-config flags, and some branches mark a flag ready at
 * once because no ad will report back. Ad callbacks set isInterLoaded and isAdLoaded and call
 * showInterSplash, which continues only when both are true and pads the splash to 3 seconds.
 * Subclasses supply the SDK config, a language override and the final navigation, which onCreate
 * registers as the SDK callback.
 */
package app.splash

import app.ads.model.AdCallback
import app.ads.core.AdError
import adslayout.LayoutIds
import splashres.AppIds
import splash.SplashConfigProvider
import appstate.AppStateHolder
import billing.PurchaseManager
import bannerstyle.AdStyleFactory
import app.paywall2.PayWallRepository
import app.preload2.NativeAdLoader
import app.preload2.NativeAdDisplay
import app.ads.preload.NativePreloader
import app.splash.ads.SplashNativeAdLoader
import app.splash.ads.NativeAdDisplay as SplashNativeAdRenderer
import app.remoteconfig3.RemoteConfig
import app.elroto.VslTemplate4Config
import app.elroto.VslTemplate4Sdk
import app.sdk.BillingSdk
import app.remoteconfigbase.LayoutType
import splash.FOCoreSplashActivity
import app.beauty.support.AnalyticsLogger
import app.beauty.support.NativeAdLoader as OnboardingNativePreloader
import config.AdConfig
import config.BannerAdConfig
import config.SplashAdStyle
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.elrino.billing.ui.VslBillingActivity
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language11Activity
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language12Activity
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language13Activity
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language14Activity
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseSplashActivity : FOCoreSplashActivity() {

    /**
     * Captured when the instance is constructed. It is the reference point for the 3000 ms minimum
     * splash time and for the splash-complete analytics duration.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * Interstitial half of the readiness gate. loadSplashAd (purchased), the outermost Skip branch
     * of getAdLoadType, onNoAdAvailable and onAdAvailable set it to true.
     */
    private val isInterLoaded = AtomicBoolean(false)
    /**
     * Banner/native half of the readiness gate. It is set when the user has purchased, when the
     * 101 banner flag is off, on the 105-native-off path, and by markInterReadyAndShow.
     */
    private val isAdLoaded = AtomicBoolean(false)
    /**
     * Set to true by onSplashAdClosed and by every native splash outcome, and reset to false by
     * onSplashAdFailed. isAllReady does not read it.
     */
    private val isBannerLoaded = AtomicBoolean(false)
    /**
     * Stays 0 until onAdReadyToShow stamps it. onSplashComplete reports the elapsed time since
     * that stamp.
     */
    private var startTimeReportSplash = 0L

    abstract fun getSplashLogger(): VslTemplate4Config

    /**
     * Language to apply before the base context is attached.
     * Return null to keep the default language handling.
     */
    abstract fun getSplashLanguage(): String?


    /**
     * Open the next screen after splash based on different conditions of the app.
     */
    abstract fun openNextScreen(context: Context, extras: Bundle?)


    override fun onBeforeAds() {
        super.onBeforeAds()
        // Defaults go onto the shared FirebaseRemoteConfig instance before billing and the SDK
        // read it. Preloading starts only after that.
        RemoteConfig.applyDefaults(FirebaseRemoteConfig.getInstance())
        BillingSdk.updateRemoteConfig(FirebaseRemoteConfig.getInstance())
        VslTemplate4Sdk.applyConfig(getSplashLogger())
        preloadNextAds()
    }

    override fun isSplashEnabled(): Boolean {
        return false
    }

    /**
     * A purchased user gets both gate flags set here, so showInterSplash never waits for ads that
     * will not be shown. For any other user nothing happens here.
     */
    override fun loadSplashAd() {
        if (PurchaseManager.getInstance().isPurchased()) {
            isAdLoaded.set(true)
            isInterLoaded.set(true)
        }
    }

    override fun getSplashLayout(): FrameLayout {
        return findViewById(AppIds.splashLayout)
    }

    /**
     * The call has a side effect. If the banner-change flag is off and the 101 banner flag is also
     * off, isAdLoaded becomes true because no banner callback will ever arrive. When the
     * banner-change flag is on, onInitStart drives the native splash instead.
     */
    override fun getAdConfig(): BannerAdConfig {
        return if (RemoteConfig.isSplashBannerChange) {
            BannerAdConfig.Disabled
        } else {
            if (RemoteConfig.isShow101SplABanner) {
                BannerAdConfig.Enabled(
                    adUnit = AdStyleFactory.create(),
                )
            } else {
                isAdLoaded.set(true)
                BannerAdConfig.Disabled
            }
        }
    }

    /**
     * Trace with inter-change on, inter enabled, inter-native-change off and the 102 SplO flag on:
     * the result is Interstitial. Only the outermost Skip sets isInterLoaded. The inner Skip
     * branches leave it as it was.
     */
    override fun getAdLoadType(): AdConfig {
        return if (RemoteConfig.isSplashInterChange) {
            if (SplashConfigProvider.isInterEnabled()) {
                if (RemoteConfig.isInterNativeChange) {
                    if (RemoteConfig.isShow106SplONative) {
                        AdConfig.Native(
                            adUnit = SplashNativeAdLoader.getSplashConfig(),
                        )
                    } else {
                        AdConfig.Skip
                    }
                } else {
                    if (RemoteConfig.isShow102SplOInter) {
                        AdConfig.Interstitial(adUnit = AppStateHolder.activity)
                    } else {
                        AdConfig.Skip
                    }
                }
            } else {
                if (RemoteConfig.isShow102SplNInter) {
                    AdConfig.Interstitial(adUnit = AppStateHolder.activity)
                } else {
                    AdConfig.Skip
                }
            }
        } else {
            if (RemoteConfig.isShow102SplAInter) {
                AdConfig.Interstitial(adUnit = AppStateHolder.activity)
            } else {
                isInterLoaded.set(true)
                AdConfig.Skip
            }
        }
    }

    /**
     * Declared final, so subclasses cannot change the display mode.
     */
    final override fun getAdDisplayMode(): SplashAdStyle = SplashAdStyle.ALTERNATE

    override fun onInitStart() {
        super.onInitStart()
        VslTemplate4Sdk.logMessage("Start load splash ads")
        // This runs only for users who have not purchased and only when the banner-change flag is
        // on, the case where getAdConfig returned Disabled. With the 105 native flag on,
        // loadNativeSplash handles the ad side itself. Otherwise the ad side is marked ready
        // straight away.
        if (RemoteConfig.isSplashBannerChange && !PurchaseManager.getInstance().isPurchased()) {
            if (RemoteConfig.isShow105SplNNative) {
                loadNativeSplash()
            } else {
                isAdLoaded.set(true)
                showInterSplash()
            }
        }
    }

    override fun onSplashAdFailed() {
        super.onSplashAdFailed()
        isBannerLoaded.set(false)
    }

    /**
     * super is not called here. The override only logs and sets isBannerLoaded.
     */
    override fun onSplashAdClosed() {
        VslTemplate4Sdk.logMessage("Banner splash loaded")
        isBannerLoaded.set(true)
    }

    /**
     * The language is set before super.attachBaseContext so it is in place when the base context
     * attaches. With no override, "en-US" is forced only when the LFO criteria are not passed and
     * the provider reports that a language selection is needed.
     */
    override fun attachBaseContext(context: Context?) {
        val lang = getSplashLanguage()
        if (lang != null) {
            getSplashConfigProvider().setLanguage(lang)
        } else {
            if (!RemoteConfig.isPassLfoCriteria && getSplashConfigProvider().needsLanguageSelection()) {
                getSplashConfigProvider().setLanguage("en-US")
            }
        }
        super.attachBaseContext(context)
    }

    /**
     * Several callbacks call this, and it returns early until both flags are true, so the call
     * that completes the gate is the one that goes on. Example: with 1200 ms elapsed it waits 1800
     * ms. With 4000 ms elapsed, -1000 is clamped to 0 and it shows at once.
     */
    private fun showInterSplash() {
        lifecycleScope.launch {
            if (!isAllReady()) return@launch
            val remainingTime = (3000L - (System.currentTimeMillis() - startTime))
                .coerceAtLeast(0L).coerceAtMost(3000L)
            // Adjust delay based on remaining time
            delay(remainingTime)
            VslTemplate4Sdk.logMessage("Show inter splash")
            AnalyticsLogger.logSplashComplete(System.currentTimeMillis() - startTime)
            // Show splash ad
            showAdsIfReady(
                {
                    onSplashStart()
                },
                {
                    onAdReadyToShow()
                },
                {
                    onInterstitialRequested()
                },
                {
                    onSplashComplete()
                }
            )
        }
    }

    override fun onSplashAdRequested() {
        super.onSplashAdRequested()
        // A splash ad request counts as the ad side being ready.
        markInterReadyAndShow()
    }

    override fun onSplashComplete() {
        super.onSplashComplete()
        // If onAdReadyToShow never ran, the stamp is still 0.
        val timeLoad = System.currentTimeMillis() - startTimeReportSplash
        AnalyticsLogger.logInterSplashComplete(
            timeLoad
        )
    }

    override fun onNoAdAvailable() {
        super.onNoAdAvailable()
        // With no ad available, the interstitial side counts as resolved, so the gate does not
        // stall waiting for a load.
        isInterLoaded.set(true)
        showInterSplash()
    }

    /**
     * Both steps run inside a lifecycleScope coroutine, so they are cancelled together with the
     * activity's lifecycle.
     */
    private fun markInterReadyAndShow() {
        lifecycleScope.launch {
            isAdLoaded.set(true)
            showInterSplash()
        }
    }

    /**
     * The timestamp here is the start point for the completion duration. While the ad is on
     * screen, native ads for the next screen begin preloading.
     */
    override fun onAdReadyToShow() {
        startTimeReportSplash = System.currentTimeMillis()
        AnalyticsLogger.logInterSplashView()
        preloadAds()
    }

    override fun onAdAvailable() {
        super.onAdAvailable()

        VslTemplate4Sdk.logMessage("Inter splash loaded")
        isInterLoaded.set(true)
        showInterSplash()
    }

    override fun onInterstitialRequested() {
        // LFO flow: the billing screen opens only when the paywall remote version contains
        // "inter_lfo" and the user has not purchased; otherwise the language screen opens.
        // Onboarding flow: the onboarding activity opens with the current intent's extras. Any
        // other flow goes to billing only for "after_inter_old" with inter enabled and no
        // purchase, and every remaining case ends in VslTemplate4Sdk.onReady.
        when {
            getSplashConfigProvider().isLfoFlow()-> {
                if (PayWallRepository.getRemoteVersion().contains("inter_lfo")) {
                    if (!PurchaseManager.getInstance().isPurchased()) {
                        VslBillingActivity.start(this@BaseSplashActivity, "inter_lfo")
                    } else {
                        openLanguageScreen()
                    }
                } else {
                    openLanguageScreen()

                }
            }
            getSplashConfigProvider().isOnboardingFlow() -> {
                val onboardingIntent = Intent(this, VslTemplate4OnboardingActivity::class.java).apply {
                    putExtras(intent)
                }
                startActivity(onboardingIntent)

            }
            else -> {
                if (PayWallRepository.getRemoteVersion().contains("after_inter_old")
                ) {
                    if (SplashConfigProvider.isInterEnabled()) {
                        if (!PurchaseManager.getInstance().isPurchased()) {
                            VslBillingActivity.start(this@BaseSplashActivity, "after_inter_old")
                        } else {
                            VslTemplate4Sdk.onReady(this, intent.extras)
                        }
                    } else {
                        VslTemplate4Sdk.onReady(this, intent.extras)

                    }
                } else {
                    VslTemplate4Sdk.onReady(this, intent.extras)

                }
            }
        }

        // Every branch ends here, so the splash is removed from the back stack whatever screen was
        // opened.
        finish()
    }

    override fun onLfoRequested() {
        // Unlike onInterstitialRequested, this path does not call finish().
        openLanguageScreen()
    }

    /**
     * Runs once the ad is ready to show and fetches second-tier keys. In the LFO flow it loads the
     * LFO1 "_2FLOOR_2"/"ALL_PRICE" pair on IO, but only if lacksLfo1Floors is true, and loads LFO2
     * floors when language duplication is enabled. In the onboarding flow the OB1 preload runs on
     * the main scope, passing a high-priority config and a default config.
     */
    private fun preloadAds() {
        if (getSplashConfigProvider().isLfoFlow()) {
            AppStateHolder.isSplashShown = true
            if (NativePreloader.lacksLfo1Floors()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    NativePreloader.loadAndShowAd(
                        activity = this@BaseSplashActivity,
                        firstKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2",
                        secondKey = "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE",
                    )
                }
            }

            if (RemoteConfig.isLanguageDupEnabled) {
                lifecycleScope.launch(Dispatchers.IO) {
                    NativePreloader.preloadLfo2Floors(
                        activity = this@BaseSplashActivity,
                    )
                }
            }
        } else {
            lifecycleScope.launch {
                if (getSplashConfigProvider().isOnboardingFlow() && NativeAdDisplay.hasOb1FloorPreload()) {
                    if (RemoteConfig.isEnableOnb1Screen) {
                        OnboardingNativePreloader.preloadNativeAds(
                            activity = this@BaseSplashActivity,
                            withHighPriority = NativeAdLoader.buildConfig(
                                key = "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2"
                            ),
                            withDefault = NativeAdLoader.buildConfig(
                                key = "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE"
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Called from onBeforeAds, before any splash ad, to start the first-tier keys. These keys are
     * the ones openLanguageScreen later checks first.
     */
    private fun preloadNextAds() {
        if (getSplashConfigProvider().isLfoFlow()) {
            lifecycleScope.launch(Dispatchers.IO) {
                NativePreloader.loadAndShowAd(
                    activity = this@BaseSplashActivity,
                    firstKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR",
                    secondKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1",
                )
            }
        } else if (getSplashConfigProvider().isOnboardingFlow()) {
            if (RemoteConfig.isEnableOnb1Screen) {
                lifecycleScope.launch(Dispatchers.IO) {
                    NativeAdDisplay.showWithFallback(
                        activity = this@BaseSplashActivity,
                        primaryKey = "PRELOAD_KEY_NATIVE_OB1_2FLOOR",
                        fallbackKey = "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1",
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered after super.onCreate, and the subclass's openNextScreen
        // receives whatever context and extras the SDK passes in.
        VslTemplate4Sdk.setCallback { context: Context, extras: Bundle? ->
            openNextScreen(context, extras)
        }
        checkRequiredViews()
        AnalyticsLogger.logSplashView()
    }

    /**
     * Fails fast: requireNotNull throws IllegalArgumentException with the given message if the
     * splash layout lacks any of the three ids. The SDK is flagged initialized only after all
     * three views are found.
     */
    private fun checkRequiredViews() {
        val nav = findViewById<View>(AppIds.nativeAdView)
        requireNotNull(nav) {
            "Require id nativeAdView as FrameLayout for splash layout xml"
        }
        val shimmerNative = findViewById<View>(LayoutIds.shimmerContainerNative)
        requireNotNull(shimmerNative) {
            "Require id shimmer_container_native as ShimmerFrameLayout for splash layout xml"
        }
        val shimmerNativeLayout2 = findViewById<View>(AppIds.shimmerContainerNativeLayout2)
        requireNotNull(shimmerNativeLayout2) {
            "Require id shimmer_container_native_layout2 as ShimmerFrameLayout for splash layout xml"
        }
        VslTemplate4Sdk.isInitialized = true
    }

    private fun loadNativeSplash() {
        val nativeAdContainer = getNativeAdContainer()
        // LAYOUT_1 uses the first shimmer container, and any other layout type uses the second.
        val shimmerContainerNative = if (RemoteConfig.nativeAdsSplashLayout == LayoutType.LAYOUT_1) {
            getShimmerContainer()
        } else {
            getSecondShimmerContainer()
        }
        SplashNativeAdRenderer.showNativeAd(
            activity = this,
            lifecycle = this,
            nativeContentView = nativeAdContainer,
            shimmerFrameLayout = shimmerContainerNative,
            callback = object : AdCallback() {
                // Loaded, failed and impression all set isBannerLoaded to true, so a failed native
                // still counts as finished for that flag.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    isBannerLoaded.set(true)
                }

                override fun onAdFailedToLoad(adError: AdError?) {
                    super.onAdFailedToLoad(adError)
                    VslTemplate4Sdk.logMessage("Native splash show failure")
                    isBannerLoaded.set(true)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    VslTemplate4Sdk.logMessage("Native splash impression")
                    isBannerLoaded.set(true)
                }
            }
        )
        // Called right after the request instead of waiting for the native callbacks, so the
        // readiness gate never depends on the native load outcome.
        markInterReadyAndShow()

    }

    private fun getShimmerContainer(): ShimmerFrameLayout {
        return findViewById(LayoutIds.shimmerContainerNative)
    }

    private fun getSecondShimmerContainer(): ShimmerFrameLayout {
        return findViewById(AppIds.shimmerContainerNativeLayout2)
    }

    private fun getNativeAdContainer(): FrameLayout {
        return findViewById(AppIds.nativeAdView)
    }

    private fun openLanguageScreen() {
        // The first cached key wins. Example: "_2FLOOR" missing but "_2FLOOR_1" cached gives
        // Language12. None of the three cached gives Language14.
        val nextActivityClass = when {
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> VslTemplate4Language11Activity::class.java
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> VslTemplate4Language12Activity::class.java
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> VslTemplate4Language13Activity::class.java
            else -> VslTemplate4Language14Activity::class.java
        }
        val intent = Intent(this, nextActivityClass).apply {
            // The splash activity's own intent extras are forwarded to the language screen.
            putExtras(this@BaseSplashActivity.intent)
        }
        startActivity(intent)
    }

    private fun isAllReady(): Boolean {
        // Both halves must be true. The order in which they become true does not matter.
        return (isInterLoaded.get() && isAdLoaded.get())
    }

    override fun getSplashConfigProvider(): SplashConfigProvider {
        // Returns the shared SplashConfigProvider object, so every caller in this class reads the
        // same state.
        return SplashConfigProvider
    }
}
