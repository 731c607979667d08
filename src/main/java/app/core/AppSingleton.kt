/*
 * Keeps one process-wide AppSingleton, created on the first getInstance call. The null check is
 * repeated inside the companion lock, so concurrent first calls build only one.
 */
package app.core

import app.prefs3.AppPreferences

class AppSingleton : AppPreferences() {

    companion object {
        @Volatile
        private var instance: AppSingleton? = null

        fun getInstance(): AppSingleton {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = AppSingleton()
                    }
                }
            }
            return instance!!
        }
    }
}
