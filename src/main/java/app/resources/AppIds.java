package app.resources;

import com.elrino.artimindchatbox.R;

/**
 * Ids of the language screen's views. Read from the app's R.
 */
public final class AppIds {
    private AppIds() {
    }

    public static final int buttonLanguageNext = R.id.buttonLanguageNext;
    public static final int nativeAdView = R.id.nativeAdView;
    public static final int recyclerViewLanguageList = R.id.recyclerViewLanguageList;
}
