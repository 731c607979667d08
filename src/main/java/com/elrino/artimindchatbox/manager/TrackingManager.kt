/*
 * Sends analytics events to Firebase Analytics through one instance kept in this singleton, so
 * init must run before any tracking call.
 */
package com.elrino.artimindchatbox.manager

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object TrackingManager {
    private var firebaseAnalytics: FirebaseAnalytics? = null
    fun init(context: Context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }
    fun tracking(trackingName: String, bundle: Bundle){
        // The ?. call drops the event without error when init has not yet run.
        firebaseAnalytics?.logEvent(trackingName, bundle)
    }
    fun trackingString(trackingName: String, trackingParam: String, value: String){
        val bundle = Bundle()
        bundle.putString(trackingParam,value)
        firebaseAnalytics?.logEvent(trackingName, bundle)
    }

}
