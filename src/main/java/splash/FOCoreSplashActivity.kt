/*
 * Runs a splash screen that waits for a consent check, a remote config fetch and a
 * purchase-manager callback (at most 5 s), then loads one full-screen ad and shows it once about 3
 * s have passed since start. The work is split into deferred coroutines: remoteConfigDeferred
 * starts as soon as the object is built, while consentDeferred, consentTimeoutDeferred and
 * initDeferred are lazy and are started by onCreate's start and await calls, in that order.
 * Subclasses supply ad settings, the banner container and the display mode, and receive the hook
 * calls. A billing config listener sends paywall results back by source string.
 */
package splash

import app.ads4.resumeIfAlive
import app.ads4.AppOpenAdPresenter
import app.ads4.BannerAdFactory
import app.ads4.InterstitialAdManager
import app.ads.model.AdCallback
import app.ads.core.AdError
import app.ads.model.InterstitialAd as InterstitialResult
import model.NativeAd as NativeAdResult
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import ads.show.AdResult
import base.BaseActivity
import com.elrino.billing.ui.VslBillingActivity
import com.elrino.firstopen.vsltemplate4.splash.VslNativeSplashFullScrActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.AdConfig
import config.BannerAdConfig
import config.SplashAdStyle
import consent.GenState
import consentcheck.ConsentCheckListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlin.time.measureTimedValue
import listener.ConsentFinishListener
import app.splash.ads.SplashNativeAdLoader
import billing.PurchaseManager
import adrequest.ResultHelper
import app.sdk.BillingSdk
import app.sdk.StyleSettings
import callbacks.ConfigListener
import app.elroto.VslTemplate4Sdk

abstract class FOCoreSplashActivity : BaseActivity() {
    companion object

    /**
     * Wraps the loaded ad so that showAd can pick the matching presenter; loadAdAsync builds only
     * the InterstitialAd and NativeAd cases.
     */
    sealed interface AdFullScreenResult {
        data class InterstitialAd(val interstitialResult: InterstitialResult) : AdFullScreenResult
        data class AppOpenAd(val appOpenResult: AdResult) : AdFullScreenResult
        data class NativeAd(val nativeAd: NativeAdResult) : AdFullScreenResult
    }

    /**
     * Set once in onCreate from initDeferred. It is null when the user has purchased, the load
     * type is Skip, or loading failed, and showAd then calls onShowFailed.
     */
    private var adResult: AdFullScreenResult? = null

    /**
     * Disabled makes adSplash null, so loadSplash requests no banner.
     */
    abstract fun getAdConfig(): BannerAdConfig

    abstract fun getAdLoadType(): AdConfig

    /**
     * Read only after an ad has loaded; false stops onCreate before any ad is shown.
     */
    abstract fun isSplashEnabled(): Boolean

    /**
     * A null container also skips the banner request, with no hook called.
     */
    abstract fun getSplashLayout(): FrameLayout?

    abstract fun getAdDisplayMode(): SplashAdStyle

    /**
     * Called only from the purchase manager's listener, and only if it fires within the 5 s
     * timeout.
     */
    abstract fun loadSplashAd()

    abstract fun onAdReadyToShow()

    /**
     * Used as the show-failure callback and for paywall results that are "continue" or have an
     * unknown source.
     */
    abstract fun onInterstitialRequested()

    /**
     * Built on first access from loadSplash; null when the banner config is Disabled.
     */
    private val adSplash by lazy {
        val bannerConfig = when (val adConfig = getAdConfig()) {
            is BannerAdConfig.Disabled -> null
            is BannerAdConfig.Enabled -> BannerAdFactory.createBannerConfig(adConfig.adUnit, true, false)
        }
        bannerConfig?.let { BannerAdFactory.createBannerAd(this, this, it) }
    }

    // Started right away: fetches and activates remote config, then hands it to the subclass.
    private val remoteConfigDeferred = CoroutineScope(Dispatchers.Default).async(Dispatchers.IO) {
        val isFirebaseAvailable = runCatching {
            Log.d("FirstOpenSDK", "Fetch firebase started")
            measureTimedValue {
                FirebaseRemoteConfig.getInstance().fetchAndActivate().await()
            }.also {
                Log.d("FirstOpenSDK", "Fetch firebase successfully in ${it.duration}")
            }.value
        }.onFailure {
            Log.e("FirstOpenSDK", "fatal", it)
        }.getOrNull()
        measureTimedValue {
            handleRemoteConfig(FirebaseRemoteConfig.getInstance())
        }.also {
            Log.d("FirstOpenSDK", "Handle remote config in ${it.duration}")
        }.value
    }

    // Waits at most 5 seconds for the purchase manager's listener.
    private val consentTimeoutDeferred = CoroutineScope(Dispatchers.IO).async(
        start = CoroutineStart.LAZY
    ) {
        // The timeout is caught, so awaiting this never throws and onCreate goes on after at most
        // 5 s.
        try {
            withTimeout(5000L) {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    PurchaseManager.getInstance().setConsentFinishListener(object : ConsentFinishListener {
                        override fun onConsentFinished(consent: Int) {
                            loadSplashAd()
                            continuation.resumeIfAlive(true)
                        }
                    })
                }
            }
        } catch (e1: TimeoutCancellationException) {
            e1.printStackTrace()
        }
    }

    abstract fun handleRemoteConfig(remoteConfig: FirebaseRemoteConfig)

    /**
     * Lazy: in SAME_TIME mode it starts early at onCreate's start call, otherwise only at its
     * await, after consent, remote config and the purchase wait. Its value is loadAdAsync's
     * result.
     */
    private val initDeferred = lifecycleScope.async(Dispatchers.Main, CoroutineStart.LAZY) {
        onInitStart()
        loadSplash()
        loadAdAsync()
    }

    /**
     * Awaited first in onCreate. The isSuccess value is not read there, so the flow goes on
     * whether the check succeeded or not.
     */
    private val consentDeferred = lifecycleScope.async(Dispatchers.Main, CoroutineStart.LAZY) {
        Log.d("FirstOpenSDK", "Start check consent manager")
        suspendCancellableCoroutine<Boolean> { continuation ->
            GenState(this@FOCoreSplashActivity).checkConsent(object : ConsentCheckListener {
                override fun onConsentChecked(isSuccess: Boolean) {
                    Log.d("FirstOpenSDK", "Check consent manager successfully with isSuccess:$isSuccess")
                    continuation.resumeIfAlive(isSuccess)
                }
            })
        }
    }

    /**
     * Returns null for purchased users, for Skip, for a missing native config, or when the loader
     * returns null.
     */
    private suspend fun loadAdAsync(): AdFullScreenResult? {
        if (PurchaseManager.getInstance().isPurchased() == true) {
            return null
        }
        return when (val adLoadType = getAdLoadType()) {
            is AdConfig.Interstitial -> {
                measureTimedValue {
                    InterstitialAdManager.loadInterstitialAd(this, adLoadType.adUnit)
                        ?.let {
                            AdFullScreenResult.InterstitialAd(it)
                        }
                }.also {
                    Log.d("FirstOpenSDK", "loadInterstitialAd complete in ${it.duration}")
                }.value
            }
            is AdConfig.Native -> {
                measureTimedValue {
                    // measureTimedValue is inline, so this return leaves loadAdAsync itself and
                    // skips the timing log.
                    val nativeAdConfig = VslTemplate4Sdk.getConfig.splashConfig.nativeAdConfig
                        ?: return null
                    val layoutResId = nativeAdConfig.resolveLayoutId()

                    SplashNativeAdLoader
                        .loadNativeAd(this, adLoadType.adUnit, layoutResId)
                        ?.let {
                            AdFullScreenResult.NativeAd(it)
                        }
                }.also {
                    Log.d("FirstOpenSDK", "loadAppOpenAd complete with result:$it in ${it.duration}")
                }.value
            }
            is AdConfig.Skip -> null
        }
    }

    private fun loadSplash() {
        // Parsed as (!isPurchased()) == true, so the banner loads only for users who have not
        // purchased.
        val shouldLoadSplash = !PurchaseManager.getInstance().isPurchased() == true
        if (shouldLoadSplash) {
            // If either the banner or the container is null, neither onSplashAdRequested nor
            // onSplashAdFailed is called.
            adSplash?.let { bannerAd ->
                getSplashLayout()?.let { container ->
                    bannerAd.setBannerContainer(container)
                    val adCallback = object : AdCallback() {
                        override fun onAdFailedToLoad(error: AdError?) {
                            this@FOCoreSplashActivity.onSplashAdFailed()
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            this@FOCoreSplashActivity.onSplashAdClosed()
                        }
                    }
                    Log.d("FirstOpenSDK", "Start load ad splash")
                    bannerAd.setAdCallback(adCallback)
                    bannerAd.requestAds(ResultHelper.AdConfig.create())
                    // Fires as soon as the request is issued, before any load result.
                    onSplashAdRequested()
                }
            }
        } else {
            // Purchased users go straight to the failure hook.
            onSplashAdFailed()
        }
    }

    open fun onInitStart() {
    }

    open fun onSplashAdFailed() {
    }

    abstract fun onSplashAdClosed()

    open fun onSplashAdRequested() {
    }

    open fun onSplashStart() {
    }

    open fun onSplashComplete() {
    }

    open fun onNoAdAvailable() {
    }

    open fun onAdAvailable() {
    }

    abstract fun onLfoRequested()

    open fun onBeforeAds() {}

    /**
     * If the paywall is not skipped and the "splash_inter" placement is set for a user who has not
     * purchased, the billing screen opens and these callbacks are dropped. The ad is shown later
     * by handleSplashSource("splash_inter") when the paywall is closed or a purchase is made.
     */
    suspend fun showAdsIfReady(
        onShowSplash: () -> Unit,
        onImpression: () -> Unit,
        onShowFailed: () -> Unit,
        onShowComplete: () -> Unit
    ) {
        if (SplashConfigProvider.isPaywallSkipped() == true) {
            showAd(onShowSplash, onImpression, onShowFailed, onShowComplete)
        } else {
            if (StyleSettings.placements.contains("splash_inter") && PurchaseManager.getInstance().isPurchased() == false) {
                VslBillingActivity.start(this, "splash_inter")
            } else {
                showAd(onShowSplash, onImpression, onShowFailed, onShowComplete)
            }
        }
    }

    /**
     * Dispatches on adResult.
     */
    suspend fun showAd(
        onShowSplash: () -> Unit,
        onImpression: () -> Unit,
        onShowFailed: () -> Unit,
        onShowComplete: () -> Unit
    ) {
        if (PurchaseManager.getInstance().isPurchased() == true) {
            onShowFailed()
            return
        }
        adResult?.let {
            when (it) {
                is AdFullScreenResult.AppOpenAd -> {
                    AppOpenAdPresenter.showAppOpenAdWhenResumed(
                        this,
                        it.appOpenResult,
                        onShowSplash,
                        onImpression,
                        onShowFailed,
                        onShowComplete
                    )
                    Log.d("FirstOpenSDK", "showAppOpenAd")
                }

                is AdFullScreenResult.InterstitialAd -> {
                    InterstitialAdManager.showAd(
                        this,
                        it.interstitialResult,
                        onShowSplash,
                        onImpression,
                        onShowFailed,
                        onShowComplete
                    )
                    Log.d("FirstOpenSDK", "showInterstitialAd")
                }

                is AdFullScreenResult.NativeAd -> {
                    // The native case opens the full-screen native screen and finishes this one;
                    // none of the callbacks run.
                    startActivity(Intent(this, VslNativeSplashFullScrActivity::class.java))
                    finish()
                }
            }
        } ?: onShowFailed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            val currentTimeMillis = System.currentTimeMillis()

            consentDeferred.await()
            // SAME_TIME loads the banner and the ad in parallel with the remote config and
            // purchase waits.
            if (getAdDisplayMode() == SplashAdStyle.SAME_TIME) {
                initDeferred.start()
            }
            remoteConfigDeferred.await()
            onBeforeAds()
            consentTimeoutDeferred.await()
            adResult = initDeferred.await()

            if (adResult == null) {
                onNoAdAvailable()
            } else {
                onAdAvailable()
            }

            // With no ad the flow ends here; the subclass must move on from onNoAdAvailable.
            if (adResult == null) {
                return@launch
            }

            if (!isSplashEnabled()) {
                return@launch
            }

            // Keep the splash on screen for up to 3 seconds since start.
            val splashTimeout = 3000L
            val elapsed = System.currentTimeMillis() - currentTimeMillis
            // Elapsed 1200 ms gives an 1800 ms delay; 7000 ms gives -4000, clamped to 0; a clock
            // that moved back (elapsed -500) gives 3500, capped at 3000.
            val delayTime = (splashTimeout - elapsed).coerceAtLeast(0L).coerceAtMost(splashTimeout)
            delay(delayTime)
            // Failure is mapped to onInterstitialRequested, so a missing or purchased-away ad
            // still moves the subclass forward.
            showAdsIfReady(
                onShowSplash = { onSplashStart() },
                onImpression = { onAdReadyToShow() },
                onShowComplete = { onSplashComplete() },
                onShowFailed = { onInterstitialRequested() }
            )
        }

        // Purchase and close both go through handleSplashSource; continue always calls
        // onInterstitialRequested, whatever the source.
        BillingSdk.setConfigListener(object : ConfigListener {
            override fun onPurchased(source: String) {
                handleSplashSource(source)
            }

            override fun onClose(source: String) {
                handleSplashSource(source)
            }

            override fun onContinue(source: String) {
                onInterstitialRequested()
            }
        })
    }

    /**
     * Sends a paywall result to the next step by its source string.
     */
    private fun handleSplashSource(it: String) {
        when (it) {
            "after_inter_old" -> {
                VslTemplate4Sdk.onReady(this, intent.extras)
            }

            "inter_lfo" -> {
                onLfoRequested()
            }

            "splash_inter" -> {
                // showAd suspends, so it needs a coroutine. After a purchase, its purchase check
                // calls onShowFailed, which ends in onInterstitialRequested.
                lifecycleScope.launch {
                    showAd(
                        onShowSplash = { onSplashStart() },
                        onImpression = { onAdReadyToShow() },
                        onShowFailed = { onInterstitialRequested() },
                        onShowComplete = { onSplashComplete() }
                    )
                }
            }

            else -> {
                // Any other source falls back to the same hook as a failed show.
                onInterstitialRequested()
            }
        }
    }
}
