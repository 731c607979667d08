/*
 * Stand-in for Google Mobile Ads' reward item (play-services-ads, not served at the version the code uses):
 * what a rewarded ad grants.
 */
package com.google.android.gms.ads.rewarded

interface RewardItem {
    fun getAmount(): Int

    fun getType(): String
}
