package ads.show

import app.ads.model.AdCallback

/**
 * Ad event callback used by [InterstitialAdHelper].
 */
internal class InterstitialAdCallback(
    private val onAdClick: () -> Unit,
    private val onAdImpression: () -> Unit,
    private val onNextAction: () -> Unit,
    private val onAdClose: () -> Unit
) : AdCallback()
