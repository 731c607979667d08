package app.ads8

import app.ads.model.AdCallback
import app.ads.core.AdError
import app.ads.model.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import model.NativeAd
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Fans ad events out to every registered listener, in addition to the callback each wrapped ad was
 * given.
 */
class AdCallbackRegistry {
    /**
     * Private list to hold all registered AdCallback listeners.
     * Using CopyOnWriteArrayList for thread-safe iteration and modification.
     */
    private val callbacks = CopyOnWriteArrayList<AdCallback>()

    /**
     * Executes the given action on each registered callback.
     * Useful for centralized event dispatching to all listeners.
     */
    fun forEachCallback(action: (AdCallback) -> Unit) {
        // Iterates a snapshot, so listeners added or removed during dispatch only take effect from
        // the next event.
        for (callback in callbacks) action(callback)
    }

    /**
     * Wraps an existing AdCallback with multiplexing behavior.
     * All callback methods (loaded, failed, clicked, etc.) will be forwarded
     * to both the original callback and all registered internal callbacks.
     *
     * @param callback optional base callback to wrap
     * @param suppressFailed whether to skip forwarding load failures to the registered callbacks
     */
    fun wrap(
        callback: AdCallback? = null,
        suppressFailed: Boolean = false,
    ): AdCallback = object : AdCallback() {
        // Each event runs the base handling first, then the wrapped callback, then every
        // registered listener; a null callback is skipped.
        override fun onAdClicked() {
            super.onAdClicked()
            callback?.onAdClicked()
            forEachCallback { it.onAdClicked() }
        }

        override fun onAdClosed() {
            super.onAdClosed()
            callback?.onAdClosed()
            forEachCallback { it.onAdClosed() }
        }

        override fun onAdFailedToLoad(adError: AdError?) {
            super.onAdFailedToLoad(adError)
            callback?.onAdFailedToLoad(adError)
            // Only load failures can be suppressed; the wrapped callback still receives them, and
            // show failures always reach the listeners.
            if (!suppressFailed) forEachCallback { it.onAdFailedToLoad(adError) }
        }

        override fun onAdFailedToShow(adError: AdError?) {
            super.onAdFailedToShow(adError)
            callback?.onAdFailedToShow(adError)
            forEachCallback { it.onAdFailedToShow(adError) }
        }

        override fun onAdImpression() {
            super.onAdImpression()
            callback?.onAdImpression()
            forEachCallback { it.onAdImpression() }
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            callback?.onAdLoaded()
            forEachCallback { it.onAdLoaded() }
        }

        override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
            super.onInterstitialLoad(interstitialAd)
            callback?.onInterstitialLoad(interstitialAd)
            forEachCallback { it.onInterstitialLoad(interstitialAd) }
        }

        override fun onNextAction() {
            super.onNextAction()
            callback?.onNextAction()
            forEachCallback { it.onNextAction() }
        }

        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            super.onNativeAdLoaded(nativeAd)
            callback?.onNativeAdLoaded(nativeAd)
            forEachCallback { it.onNativeAdLoaded(nativeAd) }
        }

        override fun onAdLeftApplication() {
            super.onAdLeftApplication()
            callback?.onAdLeftApplication()
            forEachCallback { it.onAdLeftApplication() }
        }

        override fun onUserEarnedReward(rewardItem: RewardItem) {
            super.onUserEarnedReward(rewardItem)
            callback?.onUserEarnedReward(rewardItem)
            forEachCallback { it.onUserEarnedReward(rewardItem) }
        }
    }

    /**
     * Registers a new AdCallback listener if it is not already registered.
     */
    fun addCallback(adCallback: AdCallback) {
        // Skips a listener already present, compared with equals, so each listener receives an
        // event once per dispatch.
        if (!callbacks.contains(adCallback)) callbacks.add(adCallback)
    }

    /**
     * Unregisters a previously added AdCallback listener.
     */
    fun removeCallback(adCallback: AdCallback) {
        // Removing a listener that was never added leaves the list unchanged.
        if (callbacks.contains(adCallback)) callbacks.remove(adCallback)
    }
}
