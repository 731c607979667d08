/*
 * Entry point of the beautify feature. It hands a Firebase Remote Config instance to the
 * repository held by this module's DiContainer. It also starts BeautifyTemplateActivity with the
 * image path as an intent extra.
 */
package app.beautify

import android.app.Activity
import android.content.Intent
import app.di3.DiContainer
import com.elrino.beautify_template.internal.ui.activity.BeautifyTemplateActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal class BeautifyLauncherImpl : BeautifyApi {

    override fun setRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        val serviceProvider = DiContainer.serviceProvider
        serviceProvider.repository.applyRemoteConfig(remoteConfig)
    }

    override fun launchBeautifyTemplate(context: Activity, imagePath: String?) {
        val intent = Intent(context, BeautifyTemplateActivity::class.java).apply {
            // The receiving side must read this exact key; a null imagePath is stored as a null
            // extra.
            putExtra("KEY_BUNDLE_PATH_IMAGE_ORIGIN", imagePath)
        }
        context.startActivity(intent)
    }
}
