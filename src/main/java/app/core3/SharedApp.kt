package app.core3

import app.prefs3.AppPreferences

class SharedApp : AppPreferences() {

    companion object {

        /**
         * Volatile makes the write inside the lock visible to the unlocked first read.
         */
        @Volatile private var instance: SharedApp? = null

        // Double-checked locking so only one instance is ever created.
        fun getInstance(): SharedApp = instance ?: synchronized(this) {
            instance ?: SharedApp().also { instance = it }
        }
    }
}
