package app.featurehub

import settings.FeatureConfig

/**
 * The features the app offers on the hub: all of them.
 */
class DefaultSearch : FeatureConfig {
    override val isOutFitEnabled = true
    override val isBeautifyEnabled = true
    override val isMakeupEnabled = true
    override val isAiEnhanceEnabled = true
    override val isAiExpandEnabled = true
    override val isHairstyleEnabled = true
    override val isAiFittingEnabled = true
    override val isAiRemoveEnabled = true
    override val isRestoreEnabled = true
    override val isAlleDorEnabled = true
}
