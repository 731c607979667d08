package resources;

import com.elrino.artimindchatbox.R;

/**
 * Layouts of the first-open screens that the splash hands to the first-open SDK, and the lock-screen reminder's. Read
 * from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int splashLayout = R.layout.fo_activity_splash;
    public static final int languageTopLayout = R.layout.fo_activity_language;
    public static final int languageBottomLayout = R.layout.fo_item_language;
    public static final int nativeAdLayout = R.layout.fo_native_ad;
    public static final int nativeAdPreferredLayout = R.layout.fo_native_ad;
    public static final int nativeFullScreenLayout = R.layout.fo_native_ad_full_screen;
    public static final int nativeSelectPhotoLayout = R.layout.fo_native_ad;
    public static final int shimmerLayout = R.layout.fo_activity_native_full_screen;
    public static final int onboardingLayout = R.layout.fo_activity_onboarding;
    public static final int onboardingFirstLayout = R.layout.fo_fragment_onboarding_1;
    public static final int onboardingSecondLayout = R.layout.fo_fragment_onboarding_2;
    public static final int onboardingFullScreenLayout = R.layout.fo_fragment_onboarding_full_screen;
    public static final int onboardingLastLayout = R.layout.fo_fragment_onboarding_3;
    public static final int lockscreenWidget = R.layout.activity_lock_screen;
}
