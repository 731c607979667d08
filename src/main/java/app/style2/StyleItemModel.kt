/*
 * Holds one style entry, where a negative trialTimes means unlimited use and zero or more counts
 * remaining trials.
 */
package app.style2

data class StyleItemModel(
    val id: String = "",
    val name: String? = null,
    val prompt: String? = null,
    val key: String? = null,
    val isNone: Boolean = false,
    var isSelected: Boolean = false,
    val positivePrompt: String? = null,
    val isNewStyle: Boolean = false,
    var trialTimes: Int = 1
) {
    val isUnlimited: Boolean
        get() = trialTimes < 0

    val hasTrialTimes: Boolean
        get() = trialTimes > -1

    /**
     * This is true only at exactly zero, so -1 gives false because hasTrialTimes fails.
     */
    val isTrialExhausted: Boolean
        get() = hasTrialTimes && trialTimes == 0
}
