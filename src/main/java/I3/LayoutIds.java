package I3;

import com.elrino.artimindchatbox.R;

/**
 * The views of the interstitial native-ad screen, read from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int nativeAdContainer = R.id.frInterstitialNativeAds;
    public static final int shimmerContainer = R.id.shimmer_container_native;
    public static final int closeIcon = R.id.iconInterstitialNativeClose;
    public static final int countdownText = R.id.tvInterstitialNativeCountdown;
}
