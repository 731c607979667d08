package com.main.coreai.model

/**
 * PREFIX_STYLE_TRIAL_TIMES: Prefix of trial times
 * UNLIMITED_TRIAL_COUNT: style that unlimited trial times
 */
const val PREFIX_STYLE_TRIAL_TIMES = "trial_times"
const val UNLIMITED_TRIAL_COUNT = -1

data class StyleItemModel(
    // style id
    var id: String = "",

    // style name
    var name: String? = null,

    // style prompt
    var prompt: String? = null,

    // style key
    var key: String? = null,

    // None style
    var isNone: Boolean = false,

    // Selected style
    var isSelected: Boolean = false,

    // Positive prompt
    var positivePrompt: String? = null,

    // New style
    var isNewStyle: Boolean = false,

    // support 2 status: -1 => unlimited, >= 0 => enable trial
    var trialTimes: Int = 1
) {
    /**
     * Any negative value counts as free, not only UNLIMITED_TRIAL_COUNT.
     */
    fun isFreeStyle(): Boolean {
        return trialTimes < 0
    }

    /**
     * This is always the exact opposite of isFreeStyle().
     */
    fun isPremium(): Boolean {
        return trialTimes > -1
    }

    /**
     * A premium style with trialTimes 2 is still usable; at 0 it is out.
     */
    fun isOutOfTrialUsage(): Boolean {
        return isPremium() && trialTimes == 0
    }
}
