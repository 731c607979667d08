/*
 * Keeps one shared update controller that asks AppUpdate whether an update is available and, once
 * its listener confirms, starts the update flow in either force or optional style. getInstance
 * creates the instance and sets up SharePreferenceUtils and FirebaseAnalyticsUtils on first use,
 * and setupUpdate chooses the style and the optional-prompt cap. checkUpdateApp stores the
 * activity and starts the check. onCheckResultUpdate reads the flow's result and, in force style,
 * starts the check again. checkUpdateApp must run before onCheckResultUpdate, because the retry
 * reads activityCurrent with a non-null assertion.
 */
package com.elrino.inappupdate

import android.app.Activity
import android.content.Context
import android.util.Log

import com.elrino.inappupdate.listener.AppUpdateListener
import com.google.android.play.core.appupdate.AppUpdateInfo

class AppUpdateManager {
    /**
     * Defaults to off, so checkUpdateApp does nothing until setupUpdate picks force or optional;
     * any other string also matches no branch.
     */
    var styleUpdate = STYLE_OFF_UPDATE
        private set

    /**
     * Cap on optional prompts across sessions, compared with the count stored by
     * SharePreferenceUtils; with 3, prompting stops once the stored count reaches 3.
     */
    private var timesShowUpdateDialog = 1

    private var activityCurrent: Activity? = null
    /**
     * Set by callers; while true, optional prompts are skipped, but force prompts are not.
     */
    var isStartSessionFromOtherApp = false
    /**
     * Cleared on every setupUpdate call and set when an optional prompt is shown, so each setup
     * allows at most one optional prompt.
     */
    private var isShowedOptionalUpdateDialogInSession = false

    fun setupUpdate(style: String, times: Int) {
        this.styleUpdate = style
        timesShowUpdateDialog = times
        isShowedOptionalUpdateDialogInSession = false
    }

    fun checkUpdateApp(activity: Activity, onShowInAppUpdate: () -> Unit) {
        Log.e(TAG, "checkUpdateApp: $styleUpdate ")
        // Kept so the listener callbacks and a later onCheckResultUpdate retry can reach the
        // activity.
        this.activityCurrent = activity
        when (styleUpdate) {
            STYLE_FORCE_UPDATE -> {
                AppUpdate.checkForAppUpdate(activityCurrent!!, object :
                        AppUpdateListener {
                    override fun onConfirmUpdate(appUpdateInfo: AppUpdateInfo) {
                        try {
                            // The flow starts only while the window is visible; otherwise this
                            // confirmation is dropped.
                            if (activityCurrent!!.window.decorView.isShown) {
                                onShowInAppUpdate.invoke()
                                // Force style passes true here, while optional style passes false.
                                AppUpdate.startAppUpdate(activityCurrent!!, appUpdateInfo, true)
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "onConfirmUpdate: ", e)
                        }
                    }
                })
            }

            STYLE_OPTIONAL_UPDATE -> {
                AppUpdate.checkForAppUpdate(activityCurrent!!, object :
                        AppUpdateListener {
                    override fun onConfirmUpdate(appUpdateInfo: AppUpdateInfo) {
                        if (this@AppUpdateManager.isStartSessionFromOtherApp) {
                            return
                        }
                        if (isShowedOptionalUpdateDialogInSession) {
                            return
                        }
                        // The stored count is read here and raised below before the flow starts,
                        // so a prompt counts as shown even if the user dismisses it.
                        if (SharePreferenceUtils.getTimesShowedUpdateDialog() < timesShowUpdateDialog) {
                            if (isShowedOptionalUpdateDialogInSession) { //đảm bảo dialog optional update chỉ show 1 lần duy nhất trong 1 session
                                return
                            }
                            try {
                                if (activityCurrent!!.window.decorView.isShown) {
                                    // Set before the flow starts, so a second confirmation in the
                                    // same session returns early.
                                    isShowedOptionalUpdateDialogInSession = true
                                    onShowInAppUpdate.invoke()
                                    val versionCode = appUpdateInfo.availableVersionCode()
                                    FirebaseAnalyticsUtils.eventShowOptionalUpdate(versionCode)
                                    SharePreferenceUtils.setTimesShowedUpdateDialog(
                                        SharePreferenceUtils.getTimesShowedUpdateDialog() + 1
                                    )
                                    AppUpdate.startAppUpdate(activityCurrent!!, appUpdateInfo, false)
                                }
                            } catch (e: Exception) {
                                Log.e(TAG, "onConfirmUpdate: ", e)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Passes whether force style is active, and leaves the rest to AppUpdate.
     */
    fun checkNewAppVersionState(activity: Activity) {
        AppUpdate.checkNewAppVersionState(activity, styleUpdate == STYLE_FORCE_UPDATE)
    }

    fun onCheckResultUpdate(
        requestCode: Int,
        resultCode: Int,
        onShowInAppUpdate: () -> Unit
    ) {
        // Only results for request code 1000 are handled, and RESULT_OK needs no action.
        if (requestCode == 1000) {
            when (resultCode) {
                Activity.RESULT_OK -> {}
                else -> {
                    Log.e(TAG, "Update flow failed! Result code: $resultCode")
                    // If the update is cancelled or fails,
                    // you can request to start the update again.
                    if (styleUpdate == STYLE_FORCE_UPDATE) {
                        // In force style, any result other than OK starts the check again, so the
                        // user is prompted again.
                        checkUpdateApp(activityCurrent!!, onShowInAppUpdate)
                    }
                }
            }
        }
    }

    companion object {

        const val TAG = "AppUpdateManager"
        const val STYLE_OFF_UPDATE = "off_pop_up_update"
        const val STYLE_FORCE_UPDATE = "force_update"
        const val STYLE_OPTIONAL_UPDATE = "optional_update"

        private var appUpdateManager: AppUpdateManager? = null
        /**
         * Creates the instance lazily, and only the first caller's context sets up preferences and
         * analytics; later contexts are ignored.
         */
        fun getInstance(context: Context): AppUpdateManager {
            if (appUpdateManager == null) {
                appUpdateManager = AppUpdateManager()
                SharePreferenceUtils.initSharedPreferences(context)
                FirebaseAnalyticsUtils.init(context)
            }
            return appUpdateManager!!
        }

    }

}
