/*
 * Pushes a freshly fetched Firebase Remote Config into the app's SDK modules and stores the ad
 * flags in AppPrefs. applyRemoteConfig does nothing unless the last fetch succeeded. When it did,
 * each module receives the config, the free-count, reward and banner values are stored, and the
 * ads config is updated from the stored reward flags.
 */
package app.remoteconfig

import app.prefs.AppPrefs
import clothes.ClothesSdk
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import restore.BeautifyRestoreSdk
import configapplier.RemoteConfigApplier
import beautify.sdk.BeautifyTemplate
import fitting.sdk.FittingSdk
import adsconfig.AdsConfig
import sdk.init.VslArt
import app.module.VslModuleEntry
import app.module2.ModuleInitializer
import vsl.module.VslModuleEnhanceEntry

class RemoteConfigHandler(private val sharePref: AppPrefs, private val vslBeautyFullAllFeatureAdsConfig: AdsConfig) :
    RemoteConfigApplier {

        /**
         * This field is separate from the instance passed to applyRemoteConfig, which shadows it
         * inside that method, so every read there uses the parameter.
         */
        private val remoteConfig = FirebaseRemoteConfig.getInstance()

    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // -1 means the last fetch succeeded
        val lastFetchStatus = remoteConfig.info.lastFetchStatus
        if (lastFetchStatus == -1) {
            BeautifyRestoreSdk.getSdk().applyRemoteConfig(remoteConfig)
            VslModuleEnhanceEntry.createEngine().applyRemoteConfig(remoteConfig)
            ModuleInitializer.createHandler().applyRemoteConfig(remoteConfig)
            VslModuleEntry.createModule().applyRemoteConfig(remoteConfig)
            ClothesSdk.applyRemoteConfig(remoteConfig)
            FittingSdk.applyRemoteConfig(remoteConfig)
            BeautifyTemplate.getBeautifier().setRemoteConfig(remoteConfig)
            VslArt.sdk.applyRemoteConfig(remoteConfig)
            // getLong is narrowed with toInt, so a value outside the Int range wraps rather than
            // failing; a key missing from the config yields Firebase's default of 0.
            sharePref.setBeautyDownFreeTimes(remoteConfig.getLong("beauty_down_free_times").toInt())
            sharePref.setShowAllRewardHigh(remoteConfig.getBoolean("show_all_down_o_reward_high"))
            sharePref.setShowAllReward(remoteConfig.getBoolean("show_all_down_o_reward"))
            sharePref.setShowAllBannerHigh(remoteConfig.getBoolean("show_all_a_banner_high"))
            sharePref.setShowAllBanner(remoteConfig.getBoolean("show_all_a_banner"))
            sharePref.setShowShareBannerHigh(remoteConfig.getBoolean("show_share_a_banner_high"))
            sharePref.setShowShareBanner(remoteConfig.getBoolean("show_share_a_banner"))
            sharePref.setShowStyleBannerHigh(remoteConfig.getBoolean("show_style_a_banner_high"))
            sharePref.setShowStyleBanner(remoteConfig.getBoolean("show_style_a_banner"))
            // Passes the reward flags read back from sharePref, so this call stays after the two
            // reward setters above.
            vslBeautyFullAllFeatureAdsConfig.updateAllReward(
                sharePref.getShowAllRewardHigh(),
                sharePref.getShowAllReward()
            )
        }
    }
}
