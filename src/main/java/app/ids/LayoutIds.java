package app.ids;

import com.elrino.artimindchatbox.R;

/**
 * Ids of the onboarding pages' ad views, and the old onboarding screen's layout. Read from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int shimmerContainerNative = R.id.shimmer_container_native;
    public static final int onboarding = R.layout.activity_onboarding;
}
