package mediation

import ads.nativead.NativeAdWrapper

/**
 * A native ad unit served through mediation first, with the plain unit behind it.
 */
class MediationNativeAdWrapper(
    val mediationAdUnitId: String,
    adUnitId: String,
    autoReload: Boolean,
    collapsible: Boolean,
    layoutId: Int,
) : NativeAdWrapper(adUnitId, autoReload, collapsible, layoutId)
