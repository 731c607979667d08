/*
 * Opens the enhance edit activity with the origin image path and the single-feature flag as intent
 * extras. It also hands a remote config to the shared settings store.
 */
package feature

import android.app.Activity
import android.content.Intent
import app.di4.DiContainer
import com.elrino.beauty_full.common.enhance.internal.ui.screen.edit.EnhanceEditActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class EnhanceEditNavigator : ModuleService {
    override fun openEnhanceEdit(
        context: Activity,
        pathImageOrigin: String?,
        isSingleFeature: Boolean
    ) {
        val intent = Intent(context, EnhanceEditActivity::class.java)
        // These key strings must match the keys the receiving activity reads. A null path is
        // stored as a null extra.
        intent.putExtra("KEY_BUNDLE_PATH_IMAGE_ORIGIN", pathImageOrigin)
        intent.putExtra("KEY_BUNDLE_IS_SINGLE_FEATURE", isSingleFeature)
        context.startActivity(intent)
    }

    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        DiContainer.instance
            .serviceModule
            .settings
            .saveConfig(remoteConfig)
    }

}
