package app.listener

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * What the picker's fragments ask of their host about permissions: storage for the gallery, camera for capture.
 */
interface PermissionHandler {
    /** Storage (photo) access is held. */
    fun hasPermission(): Boolean

    /** Camera access is held. */
    fun hasPermissions(): Boolean

    fun shouldRequestOnStart(): Boolean

    fun requestPermissions(launcher: ActivityResultLauncher<Array<String>>)

    fun shouldShowSettingsDialog(): Boolean

    fun openSettings(launcher: ActivityResultLauncher<Intent>)
}
