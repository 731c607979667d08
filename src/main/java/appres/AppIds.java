package appres;

import com.elrino.artimindchatbox.R;

/**
 * Ids of the onboarding pages' views. Read from the app's R.
 */
public final class AppIds {
    private AppIds() {
    }

    public static final int adContainer = R.id.adContainer;
    public static final int btnNextOnboarding = R.id.btnNextOnboarding;
    public static final int nativeAdView = R.id.nativeAdView;
}
