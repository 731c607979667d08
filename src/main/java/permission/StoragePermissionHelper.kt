/*
 * Checks the legacy write-storage permission and asks for it, with the number of requests kept in
 * AppPrefs. From Android 10 (API 29) upward the check is skipped and storage counts as allowed.
 * Below that, a missing grant triggers either a system permission request or, once enough attempts
 * are stored, a jump to the app's system settings page. Callers treat a false result as "not yet
 * usable".
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.prefs.AppPrefs

class StoragePermissionHelper(private val context: Context) {
    private val retryStore = AppPrefs(context)

    companion object {
        private val STORAGE_PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun isScopedStorageAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * Checks the context passed in, not the one held by the helper.
     */
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun checkOrRequestStorage(): Boolean {
        if (isScopedStorageAvailable()) return true
        if (!hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestOrOpenSettings(STORAGE_PERMISSIONS)
            return false
        }
        return true
    }

    private fun requestOrOpenSettings(permissions: Array<String>) {
        // The count persists across launches: 0 and 1 lead to requests that store 1 and 2, and
        // every later call with 2 opens settings.
        val retryCount = retryStore.permissionStorage
        // After two requests, send the user to the app's settings page instead
        if (retryCount >= 2) {
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", context.packageName, null)
                // NEW_TASK lets the settings screen start even when the held context is not an
                // Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } else {
            // The count rises before the Activity check, so a non-Activity context uses up
            // attempts without showing a dialog.
            retryStore.setPermissionStorage(retryCount + 1)
            (context as? Activity)?.let {
                // The result comes back to the Activity's permission callback under request code
                // 100.
                ActivityCompat.requestPermissions(it, permissions, 100)
            }
        }
    }
}
