/*
 * Hands the application context to BasePrefers when the Application starts, before any activity
 * can read preferences.
 */
package com.elrino.artimindchatbox.classes.main.platform

import android.app.Application
import com.elrino.artimindchatbox.utils.BasePrefers

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        BasePrefers.initPrefs(this.applicationContext)
    }
}
