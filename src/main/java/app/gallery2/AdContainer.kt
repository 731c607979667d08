/*
 * Holds one optional InterstitialAd, which defaults to null.
 */
package app.gallery2

import app.ads.model.InterstitialAd

class AdContainer(ad: InterstitialAd? = null) {
    val ad = ad
}
