package res;

import com.elrino.artimindchatbox.R;

/**
 * Fonts of the photo picker and coreai's countdown and the enhance result's slider, read from the app's R.
 */
public final class FontIds {
    private FontIds() {
    }

    public static final int body = R.font.app_font;
    public static final int caption = R.font.app_font;
    public static final int subtitle = R.font.app_font;
    public static final int title = R.font.app_font;
    public static final int font_regular = R.font.app_font;
    public static final int labelFont = R.font.app_font;
}
