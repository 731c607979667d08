package ads.nativeaddouble

import ads.nativead.NativeAdWrapper

/**
 * A native ad slot with two ad units: the high-priority one is tried first, then the low-priority one.
 */
class NativeAdWrapperDouble(
    val highPriorityAdUnitId: String,
    val lowPriorityAdUnitId: String,
    autoReload: Boolean,
    collapsible: Boolean,
    layoutId: Int,
) : NativeAdWrapper(lowPriorityAdUnitId, autoReload, collapsible, layoutId)
