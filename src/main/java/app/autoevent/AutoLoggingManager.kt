/*
 * Runs suggested-event processing for resumed activities once server rules are loaded. start()
 * hands initialize() to the SDK executor, which loads rules through fetchRules() and sets enabled
 * only when tracking is not limited. onActivityResumed() passes an activity to
 * SuggestedEventsManager only after enabled is set and the shared rule set is non-empty. enabled
 * is written on the executor thread and read on whatever thread calls onActivityResumed. Each
 * method returns early when CrashShield flags this object and swallows its own failures instead of
 * throwing.
 */
package app.autoevent

import android.app.Activity
import com.facebook.FacebookSdk
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import crashshield.CrashShield

internal object AutoLoggingManager {
    private val TAG = AutoLoggingManager::class.java.canonicalName
    private var enabled = false

    @JvmStatic
    fun start() {
        if (CrashShield.isObjectCrashing(AutoLoggingManager::class.java)) {
            return
        }

        try {
            try {
                // initialize runs asynchronously, so onActivityResumed calls made before it
                // finishes return without processing anything.
                FacebookSdk.getExecutor().execute { initialize() }
            } catch (e: Exception) {
                Utility.logd(TAG, e)
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AutoLoggingManager::class.java)
        }
    }

    private fun initialize() {
        if (CrashShield.isObjectCrashing(AutoLoggingManager::class.java)) {
            return
        }

        try {
            val context = FacebookSdk.getApplicationContext()
            if (!AttributionIdentifiers.isTrackingLimited(context)) {
                fetchRules()
                // This is set even when fetchRules returned early without loading rules, which is
                // why onActivityResumed also checks the rule set.
                enabled = true
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AutoLoggingManager::class.java)
        }
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (CrashShield.isObjectCrashing(AutoLoggingManager::class.java)) {
            return
        }

        try {
            try {
                if (!enabled) {
                    return
                }
                // ruleSet is a fresh copy, so this check does not lock or change the shared set.
                if (SuggestedEventRule.ruleSet.isEmpty()) {
                    return
                }
                SuggestedEventsManager.process(activity)
            } catch (e: Exception) {
                // no-op
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, AutoLoggingManager::class.java)
        }
    }

    private fun fetchRules() {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }

        try {
            val applicationId = FacebookSdk.getApplicationId()
            // Missing settings or missing rules skip loadRules, so any earlier rule set stays in
            // place instead of being cleared.
            val appSettings = FetchedAppSettingsManager.queryAppSettings(applicationId, false) ?: return
            val rulesStr = appSettings.rawAamRules ?: return
            SuggestedEventRule.loadRules(rulesStr)
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, this)
        }
    }
}
