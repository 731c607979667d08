package splashres;

import com.elrino.artimindchatbox.R;

/**
 * Ids of the splash layout that the splash looks up. Read from the app's R.
 */
public final class AppIds {
    private AppIds() {
    }

    public static final int splashLayout = R.id.splashLayout;
    public static final int nativeAdView = R.id.nativeAdView;
    public static final int shimmerContainerNativeLayout2 = R.id.shimmer_container_native_layout2;
}
