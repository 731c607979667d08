package res;

import com.elrino.artimindchatbox.R;

/**
 * Layouts of the photo picker's native ad, read from the app's R: the app's native ad layout.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int iad_container = R.layout.fo_native_ad;
    public static final int iad_medium = R.layout.fo_native_ad;
}
