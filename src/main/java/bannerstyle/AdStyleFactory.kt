package bannerstyle

import app.ads4.AdUnitId
import app.elroto.VslTemplate4Sdk
import app.remoteconfig3.RemoteConfig

/**
 * The splash banner's ad units from the template config: the high-floor unit first when the remote
 * config shows it, then the all-price one.
 */
object AdStyleFactory {
    fun create(): AdUnitId {
        val ids = VslTemplate4Sdk.getConfig.splashConfig.banner
        return if (RemoteConfig.isShow101SplABannerHigh && ids.size > 1) {
            AdUnitId.AdUnitIdDouble(ids[0], ids[1])
        } else {
            AdUnitId.AdUnitIdSingle(ids.last())
        }
    }
}
