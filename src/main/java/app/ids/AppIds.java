package app.ids;

import com.elrino.artimindchatbox.R;

/**
 * Ids of the language and onboarding screens' views. Read from the app's R.
 */
public final class AppIds {
    private AppIds() {
    }

    public static final int btnNext = R.id.buttonLanguageNext;
    public static final int btnNextOnboarding = R.id.btnNextOnboarding;
    public static final int nativeAdView = R.id.nativeAdView;
}
