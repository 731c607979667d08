/*
 * Keeps two interstitial ads, "next" and "trending", in shared mutable fields and shows them at
 * transition points. Each load method requests an ad only when the user has not purchased, the
 * configuration enables that slot and no ready ad is held. Its callbacks then store the ad, or
 * clear it on failure. Each show method displays the held ad under the same conditions plus
 * readiness, and runs the caller's action from the ad callback; otherwise it runs the action at
 * once. The show methods never start a load.
 */
package com.main.coreai.utils

import android.content.Context
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.billing.AppPurchase
import com.main.coreai.AIGeneratorConfiguration

object InterstitialAdUtil {
    /**
     * Filled by loadInterNext's callback; null before the first load and after a failed one.
     */
    var interstitialNext: ApInterstitialAd? = null
    var interstitialTrending: ApInterstitialAd? = null

    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared

    /**
     * A null field counts as not ready, so this is true only when an ad is held and reports
     * isReady.
     */
    private fun interstitialNextIsReady(): Boolean {
        return interstitialNext?.isReady == true
    }

    private fun interstitialTrendingIsReady(): Boolean {
        return interstitialTrending?.isReady == true
    }

    /*
    * LOAD Interstitial ad NEXT
    * */
    fun loadInterNext(context: Context) {
        // Purchased users never trigger a request.
        if (!AppPurchase.getInstance().isPurchased()) {
            // Skips when a ready ad is already held, so a loaded ad is kept rather than replaced.
            if (aiGeneratorConfiguration.isShowInterNext() && !interstitialNextIsReady()) {
                AperoAd.getInstance()
                    .getInterstitialAds(context,
                        aiGeneratorConfiguration.interNextId,
                        object : AperoAdCallback() {
                            override fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
                                super.onInterstitialLoad(interstitialAd)
                                interstitialNext = interstitialAd
                            }

                            override fun onAdFailedToLoad(adError: ApAdError?) {
                                super.onAdFailedToLoad(adError)
                                // Clearing the field makes showInterNext fall through to running
                                // the action directly.
                                interstitialNext = null
                            }
                        })
            }
        }
    }

    /*
    * SHOW Interstitial ad NEXT
    * */
    fun showInterNext(context: Context, onNextAction: () -> Unit) {
        // All three checks must pass. Any failing one, such as a purchased user or an ad not yet
        // loaded, runs onNextAction at once with no ad.
        if (!AppPurchase.getInstance()
                .isPurchased() && aiGeneratorConfiguration.isShowInterNext() && interstitialNextIsReady()
        ) {
            AperoAd.getInstance().forceShowInterstitial(
                context,
                interstitialNext,
                object : AperoAdCallback() {
                    // The caller's action runs from the SDK's onNextAction, so it waits until the
                    // ad flow hands control back.
                    override fun onNextAction() {
                        super.onNextAction()
                        onNextAction.invoke()
                    }
                },
                true
            )
        } else {
            onNextAction.invoke()
        }
    }

    /*
       * LOAD Interstitial ad TRENDING
       * */
    fun loadInterTrending(context: Context) {
        // Mirrors loadInterNext for the trending slot, with its own enable flag and ad unit id.
        if (!AppPurchase.getInstance().isPurchased()) {
            if (aiGeneratorConfiguration.isShowInterTrending() && !interstitialTrendingIsReady()) {
                AperoAd.getInstance()
                    .getInterstitialAds(context,
                        aiGeneratorConfiguration.interTrendingId,
                        object : AperoAdCallback() {
                            override fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
                                super.onInterstitialLoad(interstitialAd)
                                interstitialTrending = interstitialAd
                            }

                            override fun onAdFailedToLoad(adError: ApAdError?) {
                                super.onAdFailedToLoad(adError)
                                interstitialTrending = null
                            }
                        })
            }
        }
    }

    /*
    * SHOW Interstitial ad TRENDING
    * */
    fun showInterTrending(context: Context, onNextAction: () -> Unit) {
        // Uses the same gate as showInterNext, applied to the trending slot.
        if (!AppPurchase.getInstance()
                .isPurchased() && aiGeneratorConfiguration.isShowInterTrending() && interstitialTrendingIsReady()
        ) {
            AperoAd.getInstance().forceShowInterstitial(
                context,
                interstitialTrending,
                object : AperoAdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        onNextAction.invoke()
                    }
                },
                true
            )
        } else {
            onNextAction.invoke()
        }
    }
}
