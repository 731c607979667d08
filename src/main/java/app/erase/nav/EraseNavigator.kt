/*
 * Implements EraseLauncher in two ways: it passes remote config to the AI settings repository as
 * defaults, and it starts EraseActivity with the image path and single-feature flag as Intent
 * extras.
 */
package app.erase.nav

import android.app.Activity
import android.content.Intent
import app.core2.AppContainer
import com.elrino.beauty_full.common.removeobject.internal.ui.screen.EraseActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * [EraseLauncher] that hands remote config to [AppContainer] and opens
 * [EraseActivity] for an image path.
 */
class EraseNavigator : EraseLauncher {
    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        AppContainer.aiContainer.settingsRepository.applyDefaults(remoteConfig)
    }

    override fun openEraseScreen(context: Activity, pathImage: String, isSingleFeature: Boolean) {
        val intent = Intent(context, EraseActivity::class.java).apply {
            putExtra("key_bundle_path_image_origin", pathImage)
            // Extra keys are case-sensitive and the two use different styles, so readers must copy
            // them exactly.
            putExtra("KEY_BUNDLE_IS_SINGLE_FEATURE", isSingleFeature)
        }
        context.startActivity(intent)
    }
}
