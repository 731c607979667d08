package res;

import com.elrino.artimindchatbox.R;

/**
 * Layouts of the photo picker's native ad, read from the app's R: its loading placeholder, and the app's native ad.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int iad_container = R.layout.iad_container;
    public static final int iad_medium = R.layout.fo_native_ad;
}
