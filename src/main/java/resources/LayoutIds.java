package resources;

import com.elrino.artimindchatbox.R;

/**
 * Layouts of the first-open screens that the splash hands to the first-open SDK. Read from the app's R.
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
    public static final int fragment_setting = R.layout.fragment_setting;
    public static final int lockscreenWidget = R.layout.activity_lock_screen;

    /** Not layouts: the generator's page sizes (by the native size option), counts and widths that the app's tracker hands to its state. */
    public static final int pageSizeLarge = 3;
    public static final int pageSizeMedium = 2;
    public static final int pageSizeDefault = 1;
    public static final int rotation = 0;
    public static final int seed = 0;
    public static final int selectedIndex = 0;
    public static final int imageCountSmall = 1;
    public static final int imageCountDefault = 4;
    public static final int previewWidthLarge = 1024;
    public static final int previewWidthDefault = 512;
    public static final int progressPercent = 0;
    public static final int totalSteps = 100;
    public static final int queuePosition = 3;
}
