/*
 * Declares a settings store as set and get (or is) methods over strings, booleans and ints, with
 * the same name after the prefix. It holds no state itself, so where the values live, and what a
 * getter returns before any set, depend on the implementing class.
 */
package app.storage

/** The beautify settings kept on the device (AppPreferences): remote flags, free quotas and their counts. */
interface NetworkMonitor {
    fun setServiceApiKey(value: String)
    fun getServiceApiKey(): String
    fun setRenviLio(value: String)
    fun getRenviLio(): String
    fun setBeautifySkin(value: Boolean)
    fun isBeautifySkin(): Boolean
    /**
     * Quotas and counters are plain Ints, and the interface sets no range, so nothing here rejects
     * zero or a negative value.
     */
    fun setBeautyGenFreeTimes(value: Int)
    fun getBeautyGenFreeTimes(): Int
    fun setBeautyDownFreeTimes(value: Int)
    fun setCountBeautifyGenFreeTimes(value: Int)
    fun getCountBeautifyGenFreeTimes(): Int
    fun setFailedTimes(value: Int)
    fun getFailedTimes(): Int
    fun setBeautifyEyes(value: Boolean)
    fun isBeautifyEyes(): Boolean
    fun setBeautifySmile(value: Boolean)
    fun isBeautifySmile(): Boolean
    fun setBeautifyTeeth(value: Boolean)
    fun isBeautifyTeeth(): Boolean
    fun setBeautifyLips(value: Boolean)
    fun isBeautifyLips(): Boolean
    fun setBeautifyVline(value: Boolean)
    fun isBeautifyVline(): Boolean
    /**
     * Display flags come in pairs, a plain one and a High one, each with its own setter, so an
     * implementation must store them separately.
     */
    fun setShowStyleABannerHigh(value: Boolean)
    fun isShowStyleABannerHigh(): Boolean
    fun setShowStyleABanner(value: Boolean)
    fun isShowStyleABanner(): Boolean
    fun setShowBeautifyGenRewardHigh(value: Boolean)
    fun isShowBeautifyGenRewardHigh(): Boolean
    fun setShowBeautifyGenReward(value: Boolean)
    fun isShowBeautifyGenReward(): Boolean
    fun setShowOptionDownRewardHigh(value: Boolean)
    fun isShowOptionDownRewardHigh(): Boolean
    fun setShowOptionDownReward(value: Boolean)
    fun isShowOptionDownReward(): Boolean
    fun setShowOptionABannerHigh(value: Boolean)
    fun setShowOptionABanner(value: Boolean)
}
