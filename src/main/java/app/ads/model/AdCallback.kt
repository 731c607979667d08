package app.ads.model

import app.ads.core.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import model.NativeAd

/**
 * Ad events; override the ones you need.
 */
open class AdCallback {
    open fun onLoaded() {}

    open fun onFailed(error: AdError) {}

    open fun onShowed() {}

    open fun onShowFailed(error: AdError) {}

    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(adError: AdError?) {}

    open fun onAdFailedToShow(adError: AdError?) {}

    open fun onAdClicked() {}

    open fun onAdClosed() {}

    open fun onAdImpression() {}

    open fun onAdLeftApplication() {}

    /** The flow may go on: the ad was shown and closed, or could not be shown. */
    open fun onNextAction() {}

    open fun onInterstitialLoad(interstitialAd: InterstitialAd?) {}

    open fun onNativeAdLoaded(nativeAd: NativeAd) {}

    open fun onUserEarnedReward(rewardItem: RewardItem) {}

    /** The shown ad was dismissed and the flow may go on. */
    open fun onAdDismissed() {}

    /** The shown ad went away, with the error when it could not be shown. */
    open fun onAdDismissed(adError: AdError?) {}
}
