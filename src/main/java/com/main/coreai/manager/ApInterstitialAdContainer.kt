/*
 * Wraps an interstitial ad that may be absent. AdsManager treats a null adsInter as an empty,
 * replaceable slot.
 */
package com.main.coreai.manager

import com.ads.control.ads.wrapper.ApInterstitialAd

class ApInterstitialAdContainer(
    val adsInter: ApInterstitialAd? = null,
)
