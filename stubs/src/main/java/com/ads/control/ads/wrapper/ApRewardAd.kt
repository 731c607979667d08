/* Stand-in for the private com.ads.control ad SDK's ApRewardAd wrapper (not served): a holder type only; no ad ever fills here. */
package com.ads.control.ads.wrapper

class ApRewardAd
