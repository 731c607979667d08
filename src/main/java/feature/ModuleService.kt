package feature

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * What the enhance module offers the host: opening the enhance screen and taking fresh remote config.
 */
interface ModuleService {
    fun openEnhanceEdit(context: Activity, pathImageOrigin: String?, isSingleFeature: Boolean)

    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig)
}
