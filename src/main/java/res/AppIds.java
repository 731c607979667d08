package res;

import com.elrino.artimindchatbox.R;

/**
 * Ids of the onboarding screen, its full-screen ad page and the question screens. Read from the app's R.
 */
public final class AppIds {
    private AppIds() {
    }

    public static final int adContainer = R.id.adContainer;
    public static final int btnSkip = R.id.btnSkip;
    public static final int fullScreenDefaultView = R.id.fullScreenDefaultView;
    public static final int indicatorPageOnboarding = R.id.indicatorPageOnboarding;
    public static final int nativeAdView = R.id.nativeAdView;
    public static final int nextButton = R.id.nextButton;
    public static final int recyclerViewAnswerList = R.id.recyclerViewAnswerList;
    public static final int buttonQuestionNext = R.id.buttonQuestionNext;
    public static final int viewPagerOnboarding = R.id.viewPagerOnboarding;
}
