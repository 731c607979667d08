/*
 * Copies Firebase Remote Config values into TemplatePrefs, then passes the two reward flags on to
 * DiContainer.adsConfig. Every value is read from the config passed to applyRemoteConfig. The ads
 * config is updated only after the prefs are written.
 */
package app.style4

import app.renrelix.TemplatePrefs
import app.di3.DiContainer
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class RemoteConfigStore(private val sharedPref: TemplatePrefs) : RemoteConfigSource {
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    private val updates = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    companion object {}

    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // getLong is narrowed with toInt(), so a value outside the Int range wraps instead of
        // failing.
        sharedPref.setRenreLixGenFreeTimes(remoteConfig.getLong("beauty_template_gen_free_times").toInt())
        sharedPref.setMakeupTemplateStyle(remoteConfig.getString("makeup_template_style"))
        sharedPref.setShowStyleABannerHigh(remoteConfig.getBoolean("show_style_a_banner_high"))
        sharedPref.setShowStyleABanner(remoteConfig.getBoolean("show_style_a_banner"))
        sharedPref.setShowRenreLixGenORewardHigh(remoteConfig.getBoolean("show_beauty_template_gen_o_reward_high"))
        sharedPref.setShowRenreLixGenOReward(remoteConfig.getBoolean("show_beauty_template_gen_o_reward"))
        // The flags are read back from prefs after the setters above. The ads config therefore
        // gets the values just stored, which is why this call must stay last.
        DiContainer.adsConfig.updateRewardFlags(sharedPref.getShowRenreLixGenORewardHigh(),sharedPref.getShowRenreLixGenOReward() )
    }
}
