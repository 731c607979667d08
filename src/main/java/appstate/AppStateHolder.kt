package appstate

import app.ads4.AdUnitId
import app.remoteconfig3.RemoteConfig
import splash.SplashConfigProvider

/**
 * What the splash keeps for this run: whether its ad has shown, and the ad units of its interstitial.
 */
object AppStateHolder {

    var isSplashShown: Boolean = false

    /** The splash interstitial's ad units, highest floor first: the old-user ("O") ones or the new-user ("N") ones. */
    val activity: AdUnitId
        get() = if (SplashConfigProvider.isInterEnabled()) {
            AdUnitId.AdUnitIdDouble(RemoteConfig.splashInterHighOId, RemoteConfig.splashInterOId)
        } else {
            AdUnitId.AdUnitIdTriple(RemoteConfig.splashInterHighNId, RemoteConfig.splashInterHigh1NId, RemoteConfig.splashInterNId)
        }
}
