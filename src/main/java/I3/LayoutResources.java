package I3;

import com.elrino.artimindchatbox.R;

/**
 * The interstitial native-ad screen's layout, read from the app's R.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int interstitialNativeAd = R.layout.activity_interstitial_native_ad;
}
