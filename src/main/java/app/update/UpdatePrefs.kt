/*
 * Persists, in a private preferences file, the newest offered version code and how many optional
 * update dialogs were shown for it. initialize must run before either property is read or written,
 * and later calls keep the first file.
 */
package app.update

import android.content.Context
import android.content.SharedPreferences

abstract class UpdatePrefs {

    companion object {

        private const val KEY_NEW_UPDATE_VERSION = "new_update_version"

        private const val KEY_TIMES_OF_SHOW_DIALOG = "times_showed_update_dialog"

        private lateinit var sharedPreferences: SharedPreferences

        fun initialize(context: Context) {
            if (!::sharedPreferences.isInitialized) {
                sharedPreferences = context.getSharedPreferences("in_app_update_prefs", Context.MODE_PRIVATE)
            }
        }

        /**
         * Both properties default to 0 when unset, and writes use apply, so they are queued
         * asynchronously.
         */
        var newUpdateVersion: Int
            get() = sharedPreferences.getInt(KEY_NEW_UPDATE_VERSION, 0)
            set(value) = sharedPreferences.edit().putInt(KEY_NEW_UPDATE_VERSION, value).apply()

        var timesShown: Int
            get() = sharedPreferences.getInt(KEY_TIMES_OF_SHOW_DIALOG, 0)
            set(v) = sharedPreferences.edit().putInt(KEY_TIMES_OF_SHOW_DIALOG, v).apply()
    }
}
