package settings

/**
 * Which features the host app turns on; the hub lists only these.
 */
interface FeatureConfig {
    val isOutFitEnabled: Boolean
    val isBeautifyEnabled: Boolean
    val isMakeupEnabled: Boolean
    val isAiEnhanceEnabled: Boolean
    val isAiExpandEnabled: Boolean
    val isHairstyleEnabled: Boolean
    val isAiFittingEnabled: Boolean
    val isAiRemoveEnabled: Boolean
    val isRestoreEnabled: Boolean
    val isAlleDorEnabled: Boolean
}
