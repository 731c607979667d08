/*
 * Records a named event in Firebase Analytics through the instance obtained from the given
 * context.
 */
package com.cyrilix.control.event;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsUtil {
    public static void logClickAdsEvent(Context context, String eventName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // A null bundle sends the event with no parameters.
        firebaseAnalytics.logEvent(eventName, null);
    }

}
