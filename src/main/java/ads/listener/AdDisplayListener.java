/*
 * Declares five ad operations on a given Activity: show by ads key, show with an AiFeature too,
 * load for an activity state, pause and dismiss.
 */
package ads.listener;

import android.app.Activity;

import feature.AiFeature;

public interface AdDisplayListener {

    void showAd(
            Activity activity,
            String adsKey
    );

    void dismissAd(
            Activity activity
    );

    void pauseAd(
            Activity activity
    );

    void showAdWithListener(
            Activity activity,
            AiFeature aiFeature,
            String adsKey
    );

    void loadAd(
            Activity activity,
            String activityState
    );

}
