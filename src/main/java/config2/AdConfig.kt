/*
 * A fixed ads configuration with placeholder unit IDs and no owner. Setting the owner or flags
 * does nothing, so the constructor values never change.
 */
package config2

import ads.AdsConfig
import adstate.AdState

class AdConfig(
    override val owner: AdState? = null,
    override val idRewardGenTemplateHigh: String = "TODO",
    override val idRewardGenTemplateNormal: String = "TODO",
    override val idBannerTemplateHigh: String = "TODO",
    override val idBannerTemplateNormal: String = "TODO",
) : AdsConfig {
    override fun setOwner(owner: AdState?) = Unit

    override fun setFlags(
        firstFlag: Boolean,
        secondFlag: Boolean,
    ) = Unit
}
