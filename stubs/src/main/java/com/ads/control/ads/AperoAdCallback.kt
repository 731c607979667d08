/* Stand-in for the private com.ads.control ad SDK's ad callback (not served): the events its callers override. */
package com.ads.control.ads

import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd

open class AperoAdCallback {
    open fun onNativeAdLoaded(nativeAd: ApNativeAd) {}

    open fun onAdClicked() {}

    open fun onAdFailedToLoad(adError: ApAdError?) {}
}
