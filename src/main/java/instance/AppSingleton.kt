/*
 * Provides one lazily created AppPreferences subclass instance through obtain().
 */
package instance

import app.prefs3.AppPreferences

class AppSingleton : AppPreferences() {

    companion object Factory {
        @Volatile
        private var instance: AppSingleton? = null

        fun obtain(): AppSingleton {
            if (instance == null) {
                synchronized(this) {
                    // The second check inside the lock means two threads that both pass the first
                    // check still create only one instance, and @Volatile makes that write visible
                    // to them.
                    if (instance == null) {
                        instance = AppSingleton()
                    }
                }
            }
            return instance!!
        }
    }
}
