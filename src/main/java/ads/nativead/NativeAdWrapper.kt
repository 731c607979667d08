/*
 * Holds the settings for one native ad slot: the ad unit, auto reload, collapsible flag and
 * default layout. It can also hold optional per-network layouts. setMediationLayouts fills that
 * list, and showWithMediation later picks a layout for a loaded ad by matching its network.
 */
package ads.nativead

import android.util.Log
import app.ads.model.AdIdentifier
import mediation.AdNetwork
import mediation.AdSource
import com.google.android.gms.ads.nativead.NativeAd
import ui.visibility.BannerSettings

open class NativeAdWrapper(
    val adUnit: AdIdentifier,
    val autoReload: Boolean,
    private val collapsible: Boolean,
    open val layoutId: Int,
) : BannerSettings {
    /**
     * Builds the identifier from a raw ad unit id string and otherwise behaves like the primary
     * constructor.
     */
    constructor(idAds: String, autoReload: Boolean, collapsible: Boolean, layoutId: Int) : this(
        AdIdentifier.fromAdUnitId(idAds),
        autoReload,
        collapsible,
        layoutId,
    )

    open val adUnitId: String get() = adUnit.adUnitId
    val timeoutMillis: Long = 500L

    private var mediationLayouts: List<AdSource> = emptyList()

    override val isCollapsible: Boolean get() = collapsible

    /** Native ads are not sized like adaptive banners. */
    override val isAdaptive: Boolean get() = false

    fun isAutoReload(): Boolean = autoReload

    /**
     * Falls back to layoutId when no mediation layouts are set, the ad is null or no AdSource
     * matches the ad's network; otherwise the first matching entry's layout wins, so with
     * duplicate networks the earlier one is used.
     */
    fun showWithMediation(ad: NativeAd?): Int {
        if (mediationLayouts.isEmpty() || ad == null)
            return layoutId
        val networkId = AdNetwork.fromNativeAd(ad)
        val mediationData = mediationLayouts.firstOrNull { networkId == it.network }
            ?: return layoutId
        Log.d("NativeAdHelper", "show with mediation ${mediationData.network.name}")
        return mediationData.layoutId
    }

    /**
     * Replaces the whole list rather than adding to it, so calling with no arguments clears it;
     * returns this for chaining.
     */
    fun setMediationLayouts(vararg layoutMediation: AdSource): NativeAdWrapper {
        mediationLayouts = layoutMediation.toList()
        return this
    }
}
