/*
 * Holds the settings for one banner ad slot: its ad unit, the adaptive and collapsible flags
 * exposed through BannerSettings, its type and size, and fixed timeout and retry delays. The
 * loaded and paused flags are private and only readable through isLoaded and isPaused, and nothing
 * here assigns them. The secondary constructor builds the unit from a raw id string and uses the
 * default type and size.
 */
package ads.banner2

import ads.banner.BannerSize
import ads.banner.BannerType
import app.ads.model.AdIdentifier
import ui.visibility.BannerSettings

open class BannerConfig(
    adUnit: AdIdentifier,
    adaptive: Boolean,
    collapsible: Boolean,
    bannerType: BannerType,
    bannerSize: BannerSize,
) : BannerSettings {
    internal val adUnit: AdIdentifier = adUnit
    private var loaded: Boolean = false
    private var paused: Boolean = false
    override val isCollapsible: Boolean = collapsible
    override val isAdaptive: Boolean = adaptive
    val timeoutMillis: Long = 15000L
    open val bannerType: BannerType = bannerType
    open val bannerSize: BannerSize = bannerSize
    val isPaused: Boolean
        get() = paused
    /**
     * Open so that a subclass can report a different unit's id than the one held in adUnit.
     */
    open val adUnitId: String
        get() = adUnit.adUnitId
    val isLoaded: Boolean
        get() = loaded
    val retryDelayMillis: Long = 500L

    constructor(
        idAds: String,
        adaptive: Boolean,
        collapsible: Boolean,
    ) : this(
        adUnit = AdIdentifier.fromAdUnitId(idAds),
        adaptive = adaptive,
        collapsible = collapsible,
        bannerType = BannerType.default(),
        bannerSize = BannerSize.default()
    )
}
