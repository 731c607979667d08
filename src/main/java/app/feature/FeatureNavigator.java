/*
 * Navigation contract for AI features: it opens paywall, feature, tool, settings and all-features
 * screens from an Activity, and it can apply remote config. The nested defaults helper fills in
 * omitted arguments before calling the real openAllFeatureActivity.
 */
package app.feature;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import feature.AiFeature;

public interface FeatureNavigator {


    void openPaywall(Activity activity, String source, AiFeature featureId);


    void openFeature(Activity activity, String source, AiFeature featureId, boolean openForward, String deeplinkScheme, String deeplinkUrl);


    void openTool(Activity activity, String source, AiFeature featureId, boolean openForward);

    void openAllFeatureActivity(
            Activity activity,
            int requestCode,
             String targetFeatureId,
            Function0<Unit> onFeatureResult
    );

    abstract class FeatureNavigatorDefaults {
        /**
         * Bit 4 of flags replaces targetFeatureId with an empty string, and bit 8 replaces
         * onFeatureResult with a callback that returns Unit.INSTANCE. With flags 12 both are
         * replaced; with flags 4 only the id is. A non-null marker throws before any of this.
         */
        public static void openAllFeatureActivity(FeatureNavigator $this, Activity activity, int requestCode, String targetFeatureId, Function0 onFeatureResult, int flags, Object marker) {
            if (marker != null) throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: openAllFeatureActivity");

            targetFeatureId = (flags & 4) != 0 ? "" : targetFeatureId;
            onFeatureResult = (flags & 8) != 0 ?(   ()-> defaultCallback()) : onFeatureResult;
            $this.openAllFeatureActivity(activity, requestCode, targetFeatureId, onFeatureResult);
        }


        private static Unit defaultCallback() {
            // Default no-op callback
            return Unit.INSTANCE;
        }
    }

    void openSettings(Activity activity, AiFeature featureId, String source, boolean openForward);

    void applyRemoteConfig(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig);
}
