/*
 * Keeps two persisted flags, one for camera and one for storage, in a private preferences file
 * behind a single shared instance.
 */
package app.camera

import android.content.Context

internal class PermissionPrefs private constructor(context: Context) {

    private val preferencesManager =
        context.applicationContext.getSharedPreferences("Pref_PickPhoto", Context.MODE_PRIVATE)

    /**
     * Both flags read as true until they are first written.
     */
    val isCameraRequested: Boolean
        get() = preferencesManager.getBoolean("KEY_REQUEST_CAMERA", true)

    fun setCameraRequestedFlag(isRequested: Boolean) = with(preferencesManager.edit()) {
        putBoolean("KEY_REQUEST_CAMERA", isRequested)
        // apply() updates the in-memory values at once and writes to disk in the background.
        apply()
    }

    val isStorageRequested: Boolean
        get() = preferencesManager.getBoolean("KEY_REQUEST_STORAGE", true)

    fun setStorageRequestedFlag(isRequested: Boolean) = with(preferencesManager.edit()) {
        putBoolean("KEY_REQUEST_STORAGE", isRequested)
        apply()
    }

    companion object {
        private var instance: PermissionPrefs? = null

        /**
         * Returns the shared instance, creating it on first use.
         */
        fun getInstance(context: Context): PermissionPrefs = instance ?: synchronized(this) {
            // The application context is kept, and after the first call the stored instance is
            // returned whatever context is passed.
            PermissionPrefs(context)
                .also(::setInstance)
        }

        private fun setInstance(prefs: PermissionPrefs) {
            instance = prefs
        }
    }
}
