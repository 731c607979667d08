/*
 * Holds the view ids of the onboarding pager and the full-screen native ad screens as static
 * constants taken from the app's R.
 */
package ids;

import com.elrino.artimindchatbox.R;

/**
 * Ids of the full-screen native ad screens' views. Read from the app's R.
 */
public final class AppIds {
    private AppIds() {
    }

    public static final int viewPagerOnboarding = R.id.viewPagerOnboarding;
    public static final int indicatorPageOnboarding = R.id.indicatorPageOnboarding;
    public static final int nativeAdView = R.id.nativeAdView;
    public static final int btnNextOnboarding = R.id.btnNextOnboarding;
    public static final int fullScreenDefaultView = R.id.fullScreenDefaultView;
    /**
     * The upper-case names point at R ids spelled differently, so VIEW_AD_CONTAINER_FULL is
     * viewAdContainerFull, and likewise for the shimmer and skip views.
     */
    public static final int VIEW_AD_CONTAINER_FULL = R.id.viewAdContainerFull;
    public static final int VIEW_AD_SHIMMER = R.id.viewAdShimmer;
    public static final int VIEW_INTRO_SKIP = R.id.viewIntroSkip;
}
