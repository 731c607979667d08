package listener

import com.google.android.play.core.appupdate.AppUpdateInfo

/** The answer of an in-app update check (AppUpdater.checkForUpdate). */
interface AppUpdateListener {
    fun onNoUpdate(appInfo: AppUpdateInfo)

    fun onUpdateAvailable(appInfo: AppUpdateInfo)
}
