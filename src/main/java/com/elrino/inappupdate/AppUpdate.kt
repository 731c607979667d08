/*
 * Runs Google Play in-app updates from one singleton that keeps the AppUpdateManager, the
 * install-state listener and the download dialog between calls. checkForAppUpdate must come first:
 * it creates the manager and, when an update is available, records the version and passes the info
 * to onConfirmUpdate. The caller then calls startAppUpdate, which starts an immediate flow or a
 * flexible one whose listener shows a dialog during download and completes the install once
 * downloaded. checkNewAppVersionState picks up a finished flexible download or an interrupted
 * immediate flow.
 */
package com.elrino.inappupdate

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.util.Log
import android.view.View

import com.elrino.inappupdate.listener.AppUpdateListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

object AppUpdate {
    /**
     * Passed to startUpdateFlowForResult, so the flow's result reaches the activity's
     * onActivityResult under this code.
     */
    const val REQ_CODE_VERSION_UPDATE = 1000
    private var appUpdateManager: AppUpdateManager? = null
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null
    /**
     * Kept across install-state callbacks so that repeated DOWNLOADING events reuse one dialog,
     * and null means no dialog is showing.
     */
    private var dialog: DownloadingUpdateDialog? = null
    const val TAG = "AppUpdate"


    fun checkForAppUpdate(
        activity: Activity,
        appUpdateListener: AppUpdateListener
    ) {
        Log.i(TAG, "start checking update in app ")
        // This runs while appUpdateManager still refers to the previous manager, so an earlier
        // listener is removed from the manager it was registered on.
        unregisterInstallStateUpdListener()
        appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext)
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        // Checks whether an update is available.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Log.i(TAG, "addOnSuccessListener: " + appUpdateInfo.updateAvailability())
            // Any other availability, or a failed task, ends here without calling the listener.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                val versionCode = appUpdateInfo.availableVersionCode()
                // For example, a stored version of 10 and an available 12 store 12 and reset the
                // shown count to 0, while a later check that still sees 12 keeps the count.
                if (versionCode > SharePreferenceUtils.newUpdateVersion) {
                    SharePreferenceUtils.newUpdateVersion = versionCode
                    SharePreferenceUtils.timesShowedUpdateDialog = 0
                }
                appUpdateListener.run {
                    onConfirmUpdate(appUpdateInfo)
                }
            }
        }
    }


    fun startAppUpdate(
        activity: Activity, appUpdateInfo: AppUpdateInfo, isImmediateUpdate: Boolean
    ) {
        Log.i(TAG, "startAppUpdate: ")
        if (isImmediateUpdate) {
            startImmediateUpdate(activity, appUpdateInfo)
        } else {
            startFlexibleUpdate(activity, appUpdateInfo)
        }
    }



    private fun startFlexibleUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        try {
            // Removes a listener left from an earlier flexible start so that events are not
            // handled twice.
            unregisterInstallStateUpdListener()
            installStateUpdatedListener = InstallStateUpdatedListener { state ->
                Log.i(TAG, "startFlexibleUpdate:  " + state.installStatus())
                try {
                    if (state.installStatus() == InstallStatus.DOWNLOADING) {
                        // DOWNLOADING arrives repeatedly as the download progresses, and the null
                        // check makes sure only one dialog is created and shown.
                        if (dialog == null) {
                            dialog =
                                DownloadingUpdateDialog(activity)
                            dialog!!.show()
                        }
                    } else {
                        // Every other status, including DOWNLOADED, CANCELED and FAILED, closes
                        // the dialog here, so the later branches find it already null.
                        if (dialog != null) {
                            dialog!!.dismiss()
                            dialog = null
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "startFlexibleUpdate: downloading", e)
                }
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    try {
                        if (dialog != null) {
                            dialog!!.dismiss()
                            dialog = null
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "startFlexibleUpdate: downloaded", e)
                    }
                    // completeUpdate has Play install the downloaded update and restart the app.
                    completeUpdateAndUnregister()
                }
                // A canceled or failed download only drops the listener, and retrying needs
                // startAppUpdate again.
                if (state.installStatus() == InstallStatus.CANCELED || state.installStatus() == InstallStatus.FAILED) {
                    unregisterInstallStateUpdListener()
                }
            }
            // The listener is registered before the flow starts so that no early status is missed.
            // If checkForAppUpdate never ran, both manager calls are skipped.
            appUpdateManager?.registerListener(installStateUpdatedListener!!)
            appUpdateManager?.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                activity,
                REQ_CODE_VERSION_UPDATE
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e(TAG, "startFlexibleUpdate: ", e)
            unregisterInstallStateUpdListener()
        }
    }

    /**
     * Immediate updates get no install-state listener, because Play shows its own blocking screen
     * until the install finishes.
     */
    private fun startImmediateUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager?.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                REQ_CODE_VERSION_UPDATE
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e(TAG, "startImmediateUpdate: ", e)
        }
    }

    private fun completeUpdateAndUnregister() {
        Log.i(TAG, "completeUpdateAndUnregister ")
        // Unregisters first so that no further install states reach the listener while the install
        // runs.
        unregisterInstallStateUpdListener()
        appUpdateManager?.completeUpdate()
    }

    /**
     * Shows an indefinite snackbar whose restart action calls completeUpdate, and removes the
     * listener as soon as the snackbar appears, before the user acts.
     */
    private fun popupSnackbarForCompleteUpdateAndUnregister(drawerLayout: View, context: Context) {
        val snackbar = Snackbar.make(
            drawerLayout,
            context.getString(R.string.update_downloaded),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(
            R.string.restart
        ) { appUpdateManager?.completeUpdate() }
        snackbar.setActionTextColor(context.resources.getColor(R.color.colorAccent))
        snackbar.show()
        unregisterInstallStateUpdListener()
    }

    /**
     * Checks that the update is not stalled.
     */
    fun checkNewAppVersionState(activity: Activity, isImmediateUpdate: Boolean) {
        // Returns at once when checkForAppUpdate has not yet created a manager.
        if (appUpdateManager == null) return
        val mActionAppUpdateManager = appUpdateManager!!.appUpdateInfo ?: return
        mActionAppUpdateManager.addOnSuccessListener { appUpdateInfo ->
            //FLEXIBLE UPDATE
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                Log.i(TAG, "checkForAppUpdate: InstallStatus.DOWNLOADED")
                completeUpdateAndUnregister()
            }

            //IMMEDIATE UPDATE
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                Log.i(TAG, "checkForAppUpdate: DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
                if (isImmediateUpdate)
                    startAppUpdate(activity, appUpdateInfo, isImmediateUpdate)
            }
        }
    }

    private fun unregisterInstallStateUpdListener() {
        if (installStateUpdatedListener != null && appUpdateManager != null)
            appUpdateManager!!.unregisterListener(installStateUpdatedListener!!)
    }
}
