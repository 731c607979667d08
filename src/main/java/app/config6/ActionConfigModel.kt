package app.config6

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The host's side of the hair and outfit screen: where it hands on after a result, after a service
 * error and on back, and its analytics.
 */
data class ActionConfigModel(
    /** Apply: (activity, result path, origin path, feature, option type, style list). */
    val actionOpenStyle: (WeakReference<Activity>, String, String, String, String, String) -> Unit,
    /** A generation's result: (feature, option, style, status, fail reason, time to action). */
    val actionTrackResult: (String, String, String, String, String, Long) -> Unit,
    /** After a service error: (activity, origin path, result path, feature). */
    val actionOpenResult: (WeakReference<Activity>, String, String, String) -> Unit,
    /** Back: (activity, origin path, option type). */
    val actionOpenHair: (WeakReference<Activity>, String, String) -> Unit,
    val actionCancel: () -> Unit,
    /** A style is viewed: (screen, option, style). */
    val actionTrackSource: (String, String, String) -> Unit,
)
