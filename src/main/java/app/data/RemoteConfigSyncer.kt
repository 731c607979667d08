/*
 * Copies values from a FirebaseRemoteConfig into ClothesPrefs, then passes the two pairs of reward
 * flags on to the ads config held by ClothesConfigHolder. applyRemoteConfig reads only the config
 * it is given as an argument. It must write the preferences before the two invoke calls, because
 * those calls read the flags back from preferences.
 */
package app.data

import app.domain.ConfigSyncer as RemoteConfigListener
import clothes.ClothesConfigHolder
import clothes.prefs.ClothesPrefs
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class RemoteConfigSyncer(
    private val preferences: ClothesPrefs
) : RemoteConfigListener {

    private val remoteConfig = Firebase.remoteConfig

    private val updates = MutableSharedFlow<Unit>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        preferences.serviceApiKey = remoteConfig.getString("service_api_key")
        preferences.stylesGen = remoteConfig.getString("styles_gen")
        preferences.isShowPickphoto = remoteConfig.getBoolean("is_show_pickphoto")
        // toInt keeps only the low 32 bits of the Long, so a remote value outside the Int range
        // wraps around instead of being clamped.
        preferences.hairGenFreeTimes = remoteConfig.getLong("hair_gen_free_times").toInt()
        preferences.outfitGenFreeTimes = remoteConfig.getLong("outfit_gen_free_times").toInt()

        preferences.isShow442GenReward = remoteConfig.getBoolean("show_442_gen_o_reward")
        preferences.isShow442GenRewardHigh = remoteConfig.getBoolean("show_442_gen_o_reward_high")

        preferences.isShowOutfitGenReward = remoteConfig.getBoolean("show_outfit_gen_o_reward")
        preferences.isShowOutfitGenRewardHigh = remoteConfig.getBoolean("show_outfit_gen_o_reward_high")

        // Each updater takes the high flag first and the normal flag second, in the same order for
        // both the 442 and the outfit rewards.
        ClothesConfigHolder.configClothes.adsConfig.update442Reward
            .invoke(preferences.isShow442GenRewardHigh, preferences.isShow442GenReward)
        ClothesConfigHolder.configClothes.adsConfig.updateOutfitReward
            .invoke(preferences.isShowOutfitGenRewardHigh, preferences.isShowOutfitGenReward)
    }
}
