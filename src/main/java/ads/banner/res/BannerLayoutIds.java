package ads.banner.res;

import com.elrino.artimindchatbox.R;

/**
 * Layouts of the banner ad views, read from the app's R.
 */
public final class BannerLayoutIds {
    private BannerLayoutIds() {
    }

    public static final int BANNER_LAYOUT = R.layout.banner_ad_container;
}
