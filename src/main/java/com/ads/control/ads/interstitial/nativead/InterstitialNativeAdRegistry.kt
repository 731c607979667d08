package com.ads.control.ads.interstitial.nativead

import L3.AdCallback
import M3.AdResult
import N3.AdError
import billing.PurchaseManager
import ads.nativead.NativeAdWrapper
import app.ads.display2.AdDisplayTarget
import app.ads.display2.NativeAdPreloader
import android.app.Activity
import android.util.Log

// Registry for managing interstitial native ad state
object InterstitialNativeAdRegistry {
    private val nativeAdConfigs = mutableMapOf<String, NativeAdWrapper>()
    private val loadCallbacks = mutableMapOf<String, AdCallback?>()

    interface AdLoadListener {
        fun onLoaded(result: AdResult)
        fun onFailed()
    }

    fun load(
        activity: Activity,
        preloadKey: String,
        config: NativeAdWrapper,
        listener: AdLoadListener
    ) {
        // Purchased users and configs with autoReload off get onFailed at once and nothing is
        // stored.
        if (!PurchaseManager.getInstance().isPurchased() && config.autoReload) {
            // Stored before preloading so show and the activity can find the config under the same
            // key.
            nativeAdConfigs[preloadKey] = config
            val manager = AdDisplayTarget.getInstance()
            manager.preload(preloadKey, activity, config, 1)
            val preloader = manager.getPreloader(preloadKey)
            if (preloader != null) {
                // The listener is told only through this callback; with no preloader it hears
                // nothing.
                preloader.addCallback(NativeAdLoadCallback(preloader, listener, preloadKey))
            }
        } else {
            Log.d("InterstitialNativeAd", "Ad loading is skipped because user has purchased the app or ads are disabled")
            listener.onFailed()
        }
    }

    fun show(
        activity: Activity,
        result: AdResult?,
        activityClass: Class<*>?,
        callback: AdCallback
    ) {
        // These paths report only onAdDismissed, never onAdClosed.
        if (result == null || PurchaseManager.getInstance().isPurchased()) {
            callback.onAdDismissed()
            return
        }
        
        val config = nativeAdConfigs[result.key]
        // A result is shown only if its key still has a stored config with autoReload on.
        val shouldShow = config != null && config.autoReload
        
        if (shouldShow) {
            InterstitialNativeAdActivity.launch(activity, activityClass, result.key, callback)
        } else {
            callback.onAdDismissed()
        }
    }

    fun isAdLoaded(preloadKey: String): Boolean {
         val preloader = AdDisplayTarget.getInstance().getPreloader(preloadKey)
         return preloader?.isLoading() == true
    }

    fun getAdResult(preloadKey: String): AdResult? {
        val preloader = AdDisplayTarget.getInstance().getPreloader(preloadKey)
         // Returns null when there is no preloader or take yields nothing.
         val holder = preloader?.take()
         if (holder != null) {
            return AdResult(preloadKey, holder)
         }
         return null
    }

    fun hasNativeAds(preloadKey: String): Boolean {
        val preloader = AdDisplayTarget.getInstance().getPreloader(preloadKey)
        // A key with no preloader counts as having no ads.
        val holders = preloader?.snapshot() ?: emptyList()
        return holders.isNotEmpty()
    }
    
    fun getNativeAdConfig(preloadKey: String): NativeAdWrapper? {
        return nativeAdConfigs[preloadKey]
    }
    
    fun getLoadCallback(preloadKey: String): AdCallback? {
        return loadCallbacks[preloadKey]
    }

    fun setLoadCallback(preloadKey: String, callback: AdCallback?) {
        if (callback == null) {
            // A null callback removes the entry instead of storing null.
            loadCallbacks.remove(preloadKey)
        } else {
            loadCallbacks[preloadKey] = callback
        }
    }

    private class NativeAdLoadCallback(
        private val preloader: NativeAdPreloader,
        private val listener: AdLoadListener,
        private val preloadKey: String
    ) : AdCallback() {
        /**
         * Each outcome detaches this callback, so the listener hears at most one result per load.
         */
        override fun onAdFailedToLoad(adError: AdError?) {
            super.onAdFailedToLoad(adError)
            listener.onFailed()
            preloader.removeCallback(this)
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            // A load event with nothing to take is reported as a failure.
            val holder = preloader.take()
            if (holder != null) {
                listener.onLoaded(AdResult(preloadKey, holder))
            } else {
                listener.onFailed()
            }
            preloader.removeCallback(this)
        }
    }
}
