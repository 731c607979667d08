package restore

import android.app.Activity
import android.content.Intent
import app.di2.DiContainer
import com.elrino.restore.internal.ui.activity.RestoreActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The restore module's entry for the host: opens the restore screen with a photo. RestoreModule.initialize must
 * have run first.
 */
object BeautifyRestoreSdk {

    fun getSdk(): BeautifyRestoreSdk = this

    /** Takes the restore module's remote values: free restorations a day, and the reward and banner flags. */
    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        DiContainer.services.localStore.applyRemote(
            remoteConfig.getLong("restore_gen_free_times").toInt(),
            remoteConfig.getBoolean("show_restore_gen_o_reward"),
            remoteConfig.getBoolean("show_restore_gen_o_reward_high"),
            remoteConfig.getBoolean("show_restore_a_banner"),
            remoteConfig.getBoolean("show_restore_a_banner_high"),
        )
    }

    fun open(activity: Activity, image: String) {
        activity.startActivity(
            Intent(activity, RestoreActivity::class.java).putExtra("KEY_BUNDLE_PATH_IMAGE_ORIGIN", image)
        )
    }
}
