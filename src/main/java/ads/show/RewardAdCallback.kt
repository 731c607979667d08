/*
 * Carries four caller-supplied event lambdas as the AdCallback that RewardAdHelper registers.
 */
package ads.show

import app.ads.model.AdCallback

internal class RewardAdCallback(
    private val onAdClick: () -> Unit,
    private val onAdImpression: () -> Unit,
    private val onNextAction: () -> Unit,
    private val onAdClose: () -> Unit
) : AdCallback()
