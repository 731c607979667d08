package fittingdata

/**
 * The fitting feature's stored settings and counters (FittingPrefs keeps them in SharedPreferences).
 */
interface FittingPreferences {
    fun getLastDayUsingApp(): String
    fun setLastDayUsingApp(value: String)
    fun getFittingGenFreeTimes(): Int
    fun setFittingGenFreeTimes(value: Int)
    fun setKeyCurrentTimeGenFitting(currentTime: Int)
    fun getKeyCurrentTimeGenFitting(): Int
    fun setShowFittingGenReward(value: Boolean)
    fun setShowFittingGenRewardHigh(value: Boolean)
    fun isShowFittingGenReward(): Boolean
    fun isShowFittingGenRewardHigh(): Boolean
    fun setShowFittingSlpANativeHigh(value: Boolean)
    fun setShowFittingSlpANative(value: Boolean)
    fun getCountTimeGenFailValue(): Int
    fun setCountTimeGenFail(value: Int)
    fun isShowTutorial(): Boolean
    fun setShowTutorial(showTUtorial: Boolean)
    fun getLanguageCode(): String
    fun setLanguageCode(value: String)
    fun setServiceApiKey(value: String)
    fun getApiKey(): String
    /** The fittings made (the free quota counts them); recordFittingGeneration adds one. */
    fun getFittingGenerationTime(): Int
    fun setFittingGenerationTime(value: Int)
    fun recordFittingGeneration()
    fun setMaxFreeTimeCount(value: Int)
}
