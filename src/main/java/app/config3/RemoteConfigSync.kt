/*
 * Copies Firebase Remote Config values into the shared preferences object, then passes the two
 * generation-reward flags to the ads configuration from the DI container. The flags are read back
 * from preferences after they are written, so the ads config gets the values that were just
 * stored.
 */
package app.config3

import app.di.DiContainer
import art.prefs.ArtPrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import configapplier.RemoteConfigApplier

class RemoteConfigSync(private val sharedPref: ArtPrefs) : RemoteConfigApplier {
    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        val sharedPref = sharedPref
        // getLong is narrowed with toInt, so a remote value outside the Int range wraps.
        sharedPref.artGenFreeTimes = remoteConfig.getLong("art_gen_free_times").toInt()
        sharedPref.showGen421RewardHigh = remoteConfig.getBoolean("show_421_gen_o_reward_high")
        sharedPref.showGen421Reward = remoteConfig.getBoolean("show_421_gen_o_reward")
        sharedPref.showStyleABannerHigh = remoteConfig.getBoolean("show_style_a_banner_high")
        sharedPref.showStyleABanner = remoteConfig.getBoolean("show_style_a_banner")
        val adsConfig = DiContainer.instance.adsConfig
        adsConfig.applyRewardFlags(sharedPref.showGen421RewardHigh, sharedPref.showGen421Reward)
    }

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    companion object
}
