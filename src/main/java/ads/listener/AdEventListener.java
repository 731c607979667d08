/*
 * Declares five callbacks on a given Activity: an ad shown, clicked or failed for an ads key, and
 * the Activity stopping or resuming.
 */
package ads.listener;

import android.app.Activity;

public interface AdEventListener {

    void onAdShown(
            Activity activity,
            String adsKey
    );

    void onAdClicked(
            Activity activity,
            String adsKey
    );

    void onAdFailed(
            Activity activity,
            String adsKey
    );

    void onActivityStopped(
            Activity activity
    );

    void onActivityResumed(
            Activity activity
    );
}
