/*
 * Extends BannerConfig with two ad units, an all-price one and a high-floor one. The base class
 * receives the all-price unit, and adUnitId reports that unit's id. The high-floor unit is only
 * exposed as a property here. The secondary constructor turns both raw id strings into identifiers
 * and uses the default type and size.
 */
package ads.banner2

import ads.banner.BannerSize
import ads.banner.BannerType
import app.ads.model.AdIdentifier

class HighFloorBannerConfig(
    val adUnitAllPrice: AdIdentifier,
    val adUnitHighFloor: AdIdentifier,
    private val allPriceAdaptive: Boolean,
    private val highFloorCollapsible: Boolean,
    override val bannerType: BannerType,
    override val bannerSize: BannerSize
) : BannerConfig(adUnitAllPrice, allPriceAdaptive, highFloorCollapsible, bannerType, bannerSize) {
    /**
     * These getters read the same constructor flags that were passed to the base class, so they
     * return the same values as the base fields.
     */
    override val isCollapsible: Boolean
        get() = highFloorCollapsible
    override val isAdaptive: Boolean
        get() = allPriceAdaptive

    override val adUnitId: String
        get() = adUnitAllPrice.adUnitId

    constructor(
        adUnitIdAllPrice: String,
        adUnitIdHighFloor: String,
        allPriceAdaptive: Boolean,
        highFloorCollapsible: Boolean
    ) : this(
        adUnitAllPrice = AdIdentifier.fromAdUnitId(adUnitIdAllPrice),
        adUnitHighFloor = AdIdentifier.fromAdUnitId(adUnitIdHighFloor),
        allPriceAdaptive = allPriceAdaptive,
        highFloorCollapsible = highFloorCollapsible,
        bannerType = BannerType.default(),
        bannerSize = BannerSize.default()
    )
}
