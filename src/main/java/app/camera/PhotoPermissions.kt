/*
 * Decides whether to ask for camera and storage permissions and launches those requests through
 * launchers the caller supplies. Grant checks go through ContextCompat and rationale checks
 * through ActivityCompat, and both are combined with the two flags in PermissionPrefs. Callers
 * feed request results back through setCameraRequested and onPermissionsResult, which update those
 * flags before the next shouldRequest call.
 */
package app.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class PhotoPermissions(private val activity: Activity) {

    private val preferences by lazy { PermissionPrefs.getInstance(activity) }

    fun setCameraRequested(isRequested: Boolean) = with(preferences) {
        // A grant sets the flag; a denial clears it only when a rationale is still due, and
        // otherwise the stored value stays.
        when {
            isRequested -> setCameraRequestedFlag(true)
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA) ->
                setCameraRequestedFlag(false)
            else -> Unit
        }
    }

    /**
     * Example: on first launch without the permission, the rationale check is false but the flag
     * defaults to true, so this returns true.
     */
    fun shouldRequestCamera() = !hasCameraPermission() &&
            (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA) || preferences.isCameraRequested)

    fun shouldRequestStorage(): Boolean {
        return when {
            activity.hasStoragePermission() -> false
            // True if a rationale should be shown for any storage permission, or the stored flag is set.
            else -> getStoragePermissions().any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } || preferences.isStorageRequested
        }
    }

    @SuppressLint("InlinedApi")
    private fun getStoragePermissions() = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.R ->
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU ->
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

        Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU ->
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun hasCameraPermission() = activity.hasCameraPermission()

    private fun Context.hasCameraPermission() = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun hasStoragePermission() = activity.hasStoragePermission()

    private fun Context.hasStoragePermission(): Boolean {
        // One granted entry is enough, so on SDK 34 a grant of only
        // READ_MEDIA_VISUAL_USER_SELECTED counts as having storage access.
        return getStoragePermissions().any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
    }

    fun onPermissionsResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) = with(preferences) {
        when {
            // An empty result map grants nothing and goes on to the rationale check.
            permissions.values.any { isGranted -> isGranted } -> setStorageRequestedFlag(true)
            getStoragePermissions().any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                setStorageRequestedFlag(false)
            else -> Unit
        }
    }

    /**
     * The URI uses the package scheme with this app's package name; the first fragment's tag, if
     * any, becomes the URI fragment.
     */
    fun openAppSettings(context: FragmentActivity, launcher: ActivityResultLauncher<Intent>) {
        //Open the application settings screen for that specific application
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, context.supportFragmentManager.fragments.firstOrNull()?.tag)).let(launcher::launch)
    }

    fun requestCameraPermission(launcher: ActivityResultLauncher<String>) {
        launchPermission(launcher, Manifest.permission.CAMERA)
    }

    fun requestStoragePermissions(requestPhotoLauncher: ActivityResultLauncher<Array<String>>) {
        launchPermissions(requestPhotoLauncher, getStoragePermissions())
    }

    fun launchPermissions(launcher: ActivityResultLauncher<Array<String>>, permission: Array<String>) = launcher.launch(permission)

    fun launchPermission(launcher: ActivityResultLauncher<String>, permission: String) = launcher.launch(permission)
}
