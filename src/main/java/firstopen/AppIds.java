package firstopen;

import com.elrino.artimindchatbox.R;

/**
 * Ids of the template-3 language screen. Read from the app's R.
 */
public final class AppIds {
    private AppIds() {
    }

    public static final int recyclerViewLanguageList = R.id.recyclerViewLanguageList;
    public static final int buttonLanguageNext = R.id.buttonLanguageNext;
    public static final int nativeAdView = R.id.nativeAdView;
}
