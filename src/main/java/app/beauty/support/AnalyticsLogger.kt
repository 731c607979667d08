/*
 * Sends fixed-name Firebase Analytics events for splash, inter splash, ob and lfo view and
 * complete steps through one FirebaseAnalytics instance kept in a singleton. initialize must run
 * before any log call. Until then the field is null and every logger does nothing, because each
 * one uses a safe call. Complete events take the caller's engagementTime as an engagement_time
 * Long parameter built with bundleOf. View and flow events send no parameters.
 */
package app.beauty.support

import android.content.Context
import app.compat.BundleBuilder.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    /**
     * Stays null until initialize runs with a non-null context; every logger checks it with a safe
     * call.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Only the first call does any work. A null context on that call throws at the !! assertion.
     * Later calls ignore their context, null included.
     */
    fun initialize(context: Context?) {
        if (firebaseAnalytics === null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        }
    }

    /**
     * The engagementTime value is passed to Firebase unchanged; its unit is set by the caller.
     */
    fun logLfo1Complete(engagementTime: Long) {
        val params = bundleOf(
            "engagement_time" to engagementTime
        )
        firebaseAnalytics?.logEvent("lfo1_complete", params)
    }

    fun logInterSplashComplete(engagementTime: Long) {
        val params = bundleOf(
            "engagement_time" to engagementTime
        )
        firebaseAnalytics?.logEvent("inter_splash_complete", params)
    }

    /**
     * View events pass null as the parameter bundle, so they carry no engagement_time.
     */
    fun logInterSplashView() {
        firebaseAnalytics?.logEvent("inter_splash_view", null)
    }

    fun logLfo1View() {
        firebaseAnalytics?.logEvent("lfo1_view", null)
    }

    fun logLfo2Complete(engagementTime: Long) {
        val params = bundleOf(
            "engagement_time" to engagementTime
        )
        firebaseAnalytics?.logEvent("lfo2_complete", params)
    }

    fun logLfo2View() {
        firebaseAnalytics?.logEvent("lfo2_view", null)
    }

    fun logOb1Complete(engagementTime: Long) {
        val params = bundleOf(
            "engagement_time" to engagementTime
        )
        firebaseAnalytics?.logEvent("ob1_complete", params)
    }

    fun logOb2Complete(engagementTime: Long) {
        val params = bundleOf(
            "engagement_time" to engagementTime
        )
        firebaseAnalytics?.logEvent("ob2_complete", params)
    }

    fun logOb3Complete(engagementTime: Long) {
        val params = bundleOf(
            "engagement_time" to engagementTime
        )
        firebaseAnalytics?.logEvent("ob3_complete", params)
    }

    fun logOb4Complete(engagementTime: Long) {
        val params = bundleOf(
            "engagement_time" to engagementTime
        )
        firebaseAnalytics?.logEvent("ob4_complete", params)
    }

    fun logSplashComplete(engagementTime: Long) {
        val params = bundleOf(
            "engagement_time" to engagementTime
        )
        firebaseAnalytics?.logEvent("splash_complete", params)
    }

    fun logSplashView() {
        firebaseAnalytics?.logEvent("splash_view", null)
    }

    /**
     * Sends a single flow-level event with no parameters, separate from the numbered ob events.
     */
    fun logCompleteObFlow() {
        firebaseAnalytics?.logEvent("complete_ob_flow", null)
    }

    /**
     * complete_ob1 is a different event name from ob1_complete sent by logOb1Complete, though both
     * carry the same engagement_time parameter.
     */
    fun logCompleteOb1(engagementTime: Long) {
        val params = bundleOf(
            "engagement_time" to engagementTime
        )
        firebaseAnalytics?.logEvent("complete_ob1", params)
    }

    fun logCompleteOb2(engagementTime: Long) {
        val params = bundleOf(
            "engagement_time" to engagementTime
        )
        firebaseAnalytics?.logEvent("complete_ob2", params)
    }

    fun logCompleteOb3(engagementTime: Long) {
        val params = bundleOf(
            "engagement_time" to engagementTime
        )
        firebaseAnalytics?.logEvent("complete_ob3", params)
    }

    fun logCompleteOb4(engagementTime: Long) {
        val params = bundleOf(
            "engagement_time" to engagementTime
        )
        firebaseAnalytics?.logEvent("complete_ob4", params)
    }

    /**
     * Unlike logLfo1Complete, this event sends no engagement_time.
     */
    fun logCompleteLfo1() {
        firebaseAnalytics?.logEvent("complete_lfo1", null)
    }

    fun logCompleteLfo2() {
        firebaseAnalytics?.logEvent("complete_lfo2", null)
    }

    /**
     * Sends a flow-level event with no parameters, separate from the numbered lfo events.
     */
    fun logCompleteLfoFlow() {
        firebaseAnalytics?.logEvent("complete_lfo_flow", null)
    }

    /**
     * Only ob5 has a complete event in the ob_complete form; it has no complete_ob5 counterpart.
     */
    fun logOb5Complete(engagementTime: Long) {
        val params = bundleOf(
            "engagement_time" to engagementTime
        )
        firebaseAnalytics?.logEvent("ob5_complete", params)
    }

    fun logOb1View() {
        firebaseAnalytics?.logEvent("ob1_view", null)
    }

    fun logOb2View() {
        firebaseAnalytics?.logEvent("ob2_view", null)
    }

    fun logOb3View() {
        firebaseAnalytics?.logEvent("ob3_view", null)
    }

    fun logOb4View() {
        firebaseAnalytics?.logEvent("ob4_view", null)
    }

    /**
     * Last of the view events; like the others it does nothing before initialize.
     */
    fun logOb5View() {
        firebaseAnalytics?.logEvent("ob5_view", null)
    }
}
