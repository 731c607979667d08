package app.ads5

import billing.PurchaseManager
import adtypes.AdError
import adtypes.InterstitialAd
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import android.content.Context
import android.util.Log
import com.main.coreai.AiGeneratorState

/**
 * Holds at most one next and one second interstitial, shared app-wide; neither is loaded or shown
 * for users who purchased.
 */
object InterstitialManager {
    private val config: AiGeneratorState = AiGeneratorState.getInstance()
    private var nextInterstitial: InterstitialAd? = null
    private var secondInterstitial: InterstitialAd? = null

    fun setNextInterstitial(nextInterstitial: InterstitialAd?) {
        this.nextInterstitial = nextInterstitial
    }

    fun setSecondInterstitial(secondInterstitial: InterstitialAd?) {
        this.secondInterstitial = secondInterstitial
    }

    /**
     * A stored ad that is not ready counts as absent, so a preload may replace it.
     */
    private val hasNextInterstitial: Boolean
        get() = nextInterstitial != null && nextInterstitial!!.isReady()

    private val hasSecondInterstitial: Boolean
        get() = secondInterstitial != null && secondInterstitial!!.isReady()

    /**
     * Load the next interstitial if ads are on and none is ready yet
     */
    fun preloadNextInterstitial(context: Context) {
        // Only non-purchasers with tracking enabled and a result url get a request; an ad that is
        // already ready is kept instead of reloaded.
        if (!PurchaseManager.getInstance().isPurchased()
            && config.isTrackingEnabled
            && !hasNextInterstitial
            && config.resultUrl != null
        ) {
            Log.d(this.getShortClassName(), "loadInterNext: loadInter starting...")
            AdLoader.getInstance().loadInterstitialAd(context, config.resultUrl, NextInterstitialListener())
        }
    }

    /**
     * Keeps the loaded next interstitial, or clears it when loading fails
     */
    class NextInterstitialListener : AdCallback() {
        override fun onInterstitialLoaded(interstitialAd: InterstitialAd?) {
            super.onInterstitialLoaded(interstitialAd)
            setNextInterstitial(interstitialAd)
            Log.d(this.getShortClassName(), "loadInterNext: loadInter success")
        }

        override fun onAdFailedToLoad(adError: AdError?) {
            super.onAdFailedToLoad(adError)
            // Clearing on failure keeps a failed ad from being stored and lets the next preload
            // try again.
            setNextInterstitial(null)
            Log.d(this.getShortClassName(), "loadInterNext: loadInter fail")
        }
    }

    /**
     * Load the second interstitial if ads are on and none is ready yet
     */
    fun preloadSecondInterstitial(context: Context) {
        // Same gate as the next slot, but checked against isAdsEnabled and shareUrl.
        if (!PurchaseManager.getInstance().isPurchased()
            && config.isAdsEnabled
            && !hasSecondInterstitial
            && config.shareUrl != null
        ) {
            AdLoader.getInstance().loadInterstitialAd(context, config.shareUrl, SecondInterstitialListener())
        }
    }

    /**
     * Keeps the loaded second interstitial, or clears it when loading fails
     */
    class SecondInterstitialListener : AdCallback() {
        override fun onInterstitialLoaded(interstitialAd: InterstitialAd?) {
            super.onInterstitialLoaded(interstitialAd)
            setSecondInterstitial(interstitialAd)
        }

        override fun onAdFailedToLoad(adError: AdError?) {
            super.onAdFailedToLoad(adError)
            setSecondInterstitial(null)
        }
    }

    /**
     * Show the next interstitial if one is ready, else run the action right away
     */
    fun showNextInterstitial(context: Context, onNextAction: () -> Unit) {
        // The action always runs: through the listener after the ad, or directly here when no ad
        // is ready or ads are off.
        if (!PurchaseManager.getInstance().isPurchased()
            && config.isTrackingEnabled
            && hasNextInterstitial
        ) {
            // nextInterstitial is not cleared here; whether it is reused depends on isReady.
            AdLoader.getInstance().showInterstitialAd(context, nextInterstitial, NextActionListener(onNextAction), true)
        } else {
            onNextAction()
        }
    }

    /**
     * Runs the action once the next interstitial is done
     */
    class NextActionListener(private val onNextAction: () -> Unit) : AdCallback() {
        /**
         * The caller's action runs only from this hook, so it waits until the ad is done.
         */
        override fun onNextAction() {
            super.onNextAction()
            onNextAction.invoke()
        }
    }

    /**
     * Show the second interstitial if one is ready, else run the action right away
     */
    fun showSecondInterstitial(context: Context, onNextAction: () -> Unit) {
        if (!PurchaseManager.getInstance().isPurchased()
            && config.isAdsEnabled
            && hasSecondInterstitial
        ) {
            // The action runs after the ad through the listener, otherwise directly below.
            AdLoader.getInstance().showInterstitialAd(context, secondInterstitial, SecondActionListener(onNextAction), true)
        } else {
            onNextAction()
        }
    }

    /**
     * Runs the action once the second interstitial is done
     */
    class SecondActionListener(private val onNextAction: () -> Unit) : AdCallback() {
        override fun onNextAction() {
            super.onNextAction()
            onNextAction.invoke()
        }
    }
}
