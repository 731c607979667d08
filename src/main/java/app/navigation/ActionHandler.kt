package app.navigation

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * What the expand module offers the host: opening the expand screen and taking fresh remote config.
 */
interface ActionHandler {
    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig)

    fun openExpandEdit(context: Activity, target: String?, needBreakHome: Boolean)
}
