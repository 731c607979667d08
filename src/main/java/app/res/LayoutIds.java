package app.res;

import com.elrino.artimindchatbox.R;

/**
 * Layouts of the settings host, the home tab, its slides, the all-styles screen, and of the native ad
 * its style grid places, read from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_main = R.layout.activity_main;
    public static final int fragmentHome = R.layout.fragment_more_pick_style;
    public static final int homeSlide = R.layout.fragment_image_home_slide;
    public static final int allStyle = R.layout.activity_more_all_style;
    public static final int nativeAdItem = R.layout.fo_native_ad;
    public static final int nativeAdPlaceholder = R.layout.iad_container;
}
