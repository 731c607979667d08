/*
 * Wraps the Play Core update manager as a singleton. checkForUpdate creates a fresh manager,
 * queries update info and passes it to notifyUpdateInfo, which also resets the persisted show
 * count for newer versions. startAppUpdate then launches an immediate or flexible flow with
 * request code 1000 on that manager, so it has to follow a check. A flexible flow registers an
 * install-state listener that shows UpdateDialog while downloading, completes the install once
 * downloaded, and unregisters on cancel or failure. The manager, listener and dialog are state
 * shared by all these calls.
 */
package app.update

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import listener.AppUpdateListener

object AppUpdater {

    /**
     * Set while a flexible flow's install listener is in use; checkForUpdate reads a non-null
     * value as a download still running.
     */
    private var flexibleListener: InstallStateUpdatedListener? = null

    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Progress dialog for a flexible download; null when none is shown.
     */
    private var updateDialog: UpdateDialog? = null

    fun checkForUpdate(activity: Activity, appUpdateListener: AppUpdateListener) {
        Log.i("AppUpdate", "start checking update in app ")
        // A flexible download still running keeps a listener, moved to the new manager and
        // activity, so its completion is still handled.
        val downloading = flexibleListener != null
        // Must run before the manager is replaced, since it unregisters from the current manager.
        unregisterListener()
        appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext)
        if (downloading) {
            // The new listener captures the new activity, so the dialog opens on the current
            // screen.
            flexibleListener = InstallStateUpdatedListener { installState ->
                handleInstallState(activity, installState)
            }
            appUpdateManager!!.registerListener(flexibleListener!!)
        }
        // Only success is handled; if the query fails, neither listener method is called.
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            notifyUpdateInfo(
                appUpdateListener,
                appUpdateInfo
            )
        }
    }

    private fun notifyUpdateInfo(
        appUpdateListener: AppUpdateListener,
        appUpdateInfo: AppUpdateInfo
    ) {
        Log.i("AppUpdate", "addOnSuccessListener: " + appUpdateInfo.updateAvailability())
        // An immediate update already in progress is reported as available, so the caller resumes
        // it. Any other availability value calls no listener method.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            val latestVersion = appUpdateInfo.availableVersionCode()
            // A newer version resets the count of shown update dialogs
            if (latestVersion > UpdatePrefs.newUpdateVersion) {
                UpdatePrefs.newUpdateVersion = latestVersion
                UpdatePrefs.timesShown = 0
            }
            appUpdateListener.onUpdateAvailable(appUpdateInfo)
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
            appUpdateListener.onNoUpdate(appUpdateInfo)
        }
    }

    /**
     * Unregisters first, then completeUpdate installs the downloaded update.
     */
    private fun completeUpdate() {
        Log.i("AppUpdate", "completeUpdateAndUnregister ")
        unregisterListener()
        appUpdateManager?.completeUpdate()
    }

    fun startAppUpdate(activity: Activity, appInfo: AppUpdateInfo, immediate: Boolean) {
        Log.i("AppUpdate", "startAppUpdate: ")
        if (immediate) {
            // The force style uses the immediate flow; it registers no install listener, and its
            // result arrives in onActivityResult.
            startImmediateUpdate(activity, appInfo)
        } else {
            startFlexibleUpdate(activity, appInfo)
        }
    }

    private fun startFlexibleUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        try {
            // Drops any earlier listener so only one receives install states.
            unregisterListener()
            flexibleListener = InstallStateUpdatedListener { installState ->
                handleInstallState(activity, installState)
            }
            flexibleListener?.let {
                // With no manager from checkForUpdate, nothing registers and no flow starts.
                appUpdateManager?.registerListener(it)
            }
            // Request code 1000 is checked in AppUpdateController.onActivityResult
            appUpdateManager?.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                activity,
                1000
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e("AppUpdate", "startFlexibleUpdate: ", e)
            // No flow started, so its listener is removed.
            unregisterListener()
        }
    }

    private fun handleInstallState(activity: Activity, installState: InstallState) {
        Log.i("AppUpdate", "startFlexibleUpdate:  " + installState.installStatus())
        try {
            if (installState.installStatus() == InstallStatus.DOWNLOADING) {
                // DOWNLOADING repeats with progress, and the null check keeps it to a single
                // dialog.
                if (updateDialog == null) {
                    updateDialog = UpdateDialog(activity)
                    updateDialog!!.show()
                }
            } else {
                // Any other status closes the dialog, DOWNLOADED included, before the block below
                // runs.
                updateDialog?.dismiss()
                updateDialog = null
            }
        } catch (e: Exception) {
            Log.e("AppUpdate", "startFlexibleUpdate: downloading", e)
            // Cleared so a later DOWNLOADING state tries a new dialog.
            updateDialog = null
        }
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            try {
                updateDialog?.dismiss()
                updateDialog = null
            } catch (e: Exception) {
                Log.e("AppUpdate", "startFlexibleUpdate: downloaded", e)
                updateDialog = null
            }
            // Reached for DOWNLOADED whether or not the dialog closed cleanly.
            completeUpdate()
        }
        if (installState.installStatus() == InstallStatus.CANCELED || installState.installStatus() == InstallStatus.FAILED) {
            // Ends the flow's listener, so checkForUpdate then sees no download in progress.
            unregisterListener()
        }
    }

    private fun startImmediateUpdate(activity: Activity, appInfo: AppUpdateInfo) {
        try {
            appUpdateManager?.startUpdateFlowForResult(
                appInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                1000
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e("AppUpdate", "startImmediateUpdate: ", e)
        }
    }

    fun unregisterListener() {
        // No-op when none is set; clearing the field also ends the download state that
        // checkForUpdate carries over.
        flexibleListener?.let {
            appUpdateManager?.unregisterListener(it)
        }
        flexibleListener = null
    }
}
