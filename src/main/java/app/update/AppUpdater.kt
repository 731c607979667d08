package app.update

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import listener.AppUpdateListener
import of.a_2
import of.b_2
import of.c_2

/**
 * Process-wide holder for one update manager, flexible listener and progress dialog; each
 * checkForUpdate replaces the manager, so later calls use the newest one.
 */
object AppUpdater {

    private var flexibleListener: rf.a_2? = null

    private var appUpdateManager: b_2? = null

    private var updateDialog: UpdateDialog? = null

    fun checkForUpdate(activity: Activity, appUpdateListener: AppUpdateListener) {
        Log.i("AppUpdate", "start checking update in app ")
        appUpdateManager = c_2.a(activity.applicationContext)
        val appUpdateInfoTask = appUpdateManager!!.d()
        // Neither listener method is called unless this task succeeds.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            notifyUpdateInfo(
                appUpdateListener,
                appUpdateInfo
            )
        }
    }

    private fun notifyUpdateInfo(
        appUpdateListener: AppUpdateListener,
        appUpdateInfo: a_2
    ) {
        Log.i("AppUpdate", "addOnSuccessListener: " + appUpdateInfo.c())
        // Any availability value other than these two calls no listener method.
        if (appUpdateInfo.c() == UpdateAvailability.UPDATE_AVAILABLE) {
            // With 12 stored, a report of 13 stores 13 and resets the count to 0; a report of 12
            // keeps the count.
            val latestVersion = appUpdateInfo.a()
            // A newer version resets the count of shown update dialogs
            if (latestVersion > UpdatePrefs.newUpdateVersion) {
                UpdatePrefs.newUpdateVersion = latestVersion
                UpdatePrefs.timesShown = 0
            }
            appUpdateListener.onUpdateAvailable(appUpdateInfo)
        } else if (appUpdateInfo.c() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
            appUpdateListener.onNoUpdate(appUpdateInfo)
        }
    }

    /**
     * Reached only from handleInstallState once the status is DOWNLOADED.
     */
    private fun completeUpdate() {
        Log.i("AppUpdate", "completeUpdateAndUnregister ")
        unregisterListener()
        appUpdateManager?.c()
    }

    fun startAppUpdate(activity: Activity, appInfo: a_2, immediate: Boolean) {
        Log.i("AppUpdate", "startAppUpdate: ")
        if (immediate) {
            startImmediateUpdate(activity, appInfo)
        } else {
            startFlexibleUpdate(activity, appInfo)
        }
    }

    private fun startFlexibleUpdate(activity: Activity, appUpdateInfo: a_2) {
        try {
            flexibleListener = rf.a_2 { installState ->
                handleInstallState(activity, installState)
            }
            flexibleListener?.let {
                appUpdateManager?.b(it)
            }
            // Request code 1000 is checked in AppUpdateController.onActivityResult
            appUpdateManager?.e(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                activity,
                1000
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e("AppUpdate", "startFlexibleUpdate: ", e)
            // The launch failed, so the listener registered above is passed to unregisterListener.
            unregisterListener()
        }
    }

    private fun handleInstallState(activity: Activity, installState: InstallState) {
        Log.i("AppUpdate", "startFlexibleUpdate:  " + installState.installStatus())
        try {
            if (installState.installStatus() == InstallStatus.DOWNLOADING) {
                // The null check keeps repeated DOWNLOADING states from opening a second dialog.
                if (updateDialog == null) {
                    updateDialog = UpdateDialog(activity)
                    updateDialog!!.show()
                }
            } else {
                // Any other status closes and clears the dialog, so a later DOWNLOADING opens a
                // fresh one.
                updateDialog?.dismiss()
                updateDialog = null
            }
        } catch (e: Exception) {
            Log.e("AppUpdate", "startFlexibleUpdate: downloading", e)
            // The field is cleared even when show or dismiss throws, so the next DOWNLOADING state
            // tries again.
            updateDialog = null
        }
        // Completion is triggered only by DOWNLOADED, after the dialog has been closed.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            try {
                updateDialog?.dismiss()
                updateDialog = null
            } catch (e: Exception) {
                Log.e("AppUpdate", "startFlexibleUpdate: downloaded", e)
                updateDialog = null
            }
            completeUpdate()
        }
    }

    private fun startImmediateUpdate(activity: Activity, appInfo: a_2) {
        try {
            // Uses the same request code as the flexible flow, and registers no install-state
            // listener.
            appUpdateManager?.e(
                appInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                1000
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e("AppUpdate", "startImmediateUpdate: ", e)
        }
    }

    private fun unregisterListener() {
        flexibleListener?.let {
            appUpdateManager?.a(it)
        }
    }
}
