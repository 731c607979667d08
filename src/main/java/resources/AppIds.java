/*
 * Maps view ids of the fifth onboarding screen onto fields, some under two names.
 */
package resources;

import com.elrino.artimindchatbox.R;

/**
 * Ids of the fifth onboarding screen. Read from the app's R.
 */
public final class AppIds {
    /**
     * Never instantiated.
     */
    private AppIds() {
    }

    public static final int nativeAdView = R.id.nativeAdView;
    public static final int fullScreenDefaultView = R.id.fullScreenDefaultView;
    public static final int btnNextOnboarding = R.id.btnNextOnboarding;
    /**
     * Same id as nativeAdView above; both names find the same view.
     */
    public static final int NATIVE_OB5_AD_VIEW = R.id.nativeAdView;
    public static final int NATIVE_OB5_SHIMMER_CONTAINER = R.id.shimmerContainerNative;
    public static final int NATIVE_OB5_SKIP_AD_VIEW = R.id.txtSkipAd;
}
