/*
 * Contract for logging a named event with an int position in the context of an Activity.
 */
package app.feature;

import android.app.Activity;

public interface EventLogger {
    void logEvent(Activity activity, String eventName, int position);
}
