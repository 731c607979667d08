/*
 * Decides, for a configured style, whether an in-app update is offered, and reports the choice
 * through onShowInAppUpdate. checkUpdate asks AppUpdater for availability. It then routes to
 * confirmForceUpdate, which starts an immediate flow each time, or to confirmOptionalUpdate, which
 * starts a flexible flow capped by a persisted show count and an in-memory flag. onActivityResult
 * handles the flow's result and, for the force style, checks again. The single instance from
 * getOrCreate holds the activity, style and flags, and configure should set style and cap before
 * checks.
 */
package app.update

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import listener.AppUpdateListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import java.lang.ref.WeakReference

class AppUpdateController : Application.ActivityLifecycleCallbacks {

    /**
     * When true, an available optional update is skipped and the callback is not invoked.
     */
    var suppressed = false

    /**
     * Per-version cap on optional dialogs, compared with UpdatePrefs.timesShown; e.g. 2 allows the
     * dialog at counts 0 and 1, and after that the callback gets false.
     */
    private var maxShowTimes: Int = 1

    private var updateStyle: String = STYLE_OFF

    private var activityRef: WeakReference<Activity>? = null

    /**
     * In-memory only: at most one optional dialog per instance until configure clears it.
     */
    private var dialogShown = false

    /**
     * A style that is none of the three constants matches no branch, so nothing is checked and the
     * callback is never called.
     */
    fun checkUpdate(activity: Activity, onShowInAppUpdate: (show: Boolean) -> Unit) {
        Log.e("AppUpdateManager", "checkUpdateApp: $updateStyle ")
        // Held weakly so a finished activity can be collected; the confirm methods return early
        // once it is gone.
        activityRef = WeakReference(activity)

        when (updateStyle) {
            STYLE_FORCE_UPDATE -> AppUpdater.checkForUpdate(
                    activity,
                    object : AppUpdateListener {
                        override fun onNoUpdate(appInfo: AppUpdateInfo) {
                            onShowInAppUpdate(false)
                        }

                        override fun onUpdateAvailable(appInfo: AppUpdateInfo) {
                            confirmForceUpdate(appInfo, onShowInAppUpdate)
                        }
                    })
            STYLE_OPTIONAL_UPDATE -> AppUpdater.checkForUpdate(
                    activity,
                    object : AppUpdateListener {
                        override fun onNoUpdate(appInfo: AppUpdateInfo) {
                            onShowInAppUpdate(false)
                        }

                        override fun onUpdateAvailable(appInfo: AppUpdateInfo) {
                            confirmOptionalUpdate(appInfo, onShowInAppUpdate)
                        }
                    })
            STYLE_OFF -> onShowInAppUpdate(false)
        }
    }

    private fun confirmForceUpdate(
            appInfo: AppUpdateInfo,
            onShowInAppUpdate: (show: Boolean) -> Unit
    ) {
        val activity = activityRef?.get() ?: return
        try {
            // The immediate flow starts only while the activity's window is visible.
            if (activity.window.decorView.isShown) {
                onShowInAppUpdate.invoke(true)
                AppUpdater.startAppUpdate(activity, appInfo, true)
            }
        } catch (e: Exception) {
            Log.e("AppUpdateManager", "onConfirmUpdate: ", e)
        }
    }

    private fun confirmOptionalUpdate(
            appInfo: AppUpdateInfo,
            onShowInAppUpdate: (show: Boolean) -> Unit
    ) {
        if (suppressed) {
            return
        }
        if (dialogShown) {
            return
        }
        if (UpdatePrefs.timesShown < maxShowTimes) {
            if (dialogShown) return
            val activity = activityRef?.get() ?: return
            try {
                if (activity.window.decorView.isShown) {
                    // Set before the flow starts, so a later check in this instance skips the
                    // dialog even if starting throws.
                    dialogShown = true
                    onShowInAppUpdate.invoke(true)
                    val latestVersion = appInfo.availableVersionCode()
                    AnalyticsLogger.logUpdateShown(latestVersion)
                    // Counted when shown, not when accepted; AppUpdater resets it to 0 when a
                    // newer version code appears.
                    UpdatePrefs.timesShown += 1
                    AppUpdater.startAppUpdate(activity, appInfo, false)
                }
            } catch (e: Exception) {
                Log.e("AppUpdateManager", "onConfirmUpdate: ", e)
            }
        } else {
            onShowInAppUpdate(false)
        }
    }

    fun onActivityResult(
            requestCode: Int, resultCode: Int,
            onShowInAppUpdate: (show: Boolean) -> Unit
    ) {
        // Only the request code used by AppUpdater's flows is handled, and RESULT_OK leaves
        // everything as is.
        if (requestCode == 1000) {
            if (resultCode != Activity.RESULT_OK) {
                Log.e(
                        "AppUpdateManager", "Update flow failed! Result code: "
                        + resultCode
                )
                // Nothing downloads after a declined or failed flow, so its install listener goes.
                AppUpdater.unregisterListener()
                // A declined or failed force update starts a new check, so the immediate flow is
                // offered again.
                if (updateStyle == STYLE_FORCE_UPDATE) {
                    val activity = activityRef?.get() ?: return
                    checkUpdate(activity, onShowInAppUpdate)
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Cleared for any destroyed activity, not only the held one.
     */
    override fun onActivityDestroyed(activity: Activity) {
        activityRef = null
    }

    val style: String
        get() = updateStyle

    fun configure(style: String, showTimes: Int) {
        updateStyle = style
        maxShowTimes = showTimes
        // Reset so the new configuration can show an optional dialog again in this instance.
        dialogShown = false
    }

    companion object {

        private const val STYLE_OFF = "off_pop_up_update"

        private const val STYLE_FORCE_UPDATE = "force_update"

        private const val STYLE_OPTIONAL_UPDATE = "optional_update"

        /**
         * Initializes UpdatePrefs and AnalyticsLogger on the first call; this must run before any
         * check, since UpdatePrefs reads fail until initialized.
         */
        fun getOrCreate(context: Context): AppUpdateController {
            if (instance == null) {
                instance = AppUpdateController()
                UpdatePrefs.initialize(context)
                AnalyticsLogger.initialize(context)
            }
            return instance!!
        }

        private var instance: AppUpdateController? = null
    }
}
