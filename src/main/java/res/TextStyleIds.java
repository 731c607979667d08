package res;

import com.elrino.artimindchatbox.R;

/**
 * Text styles (fonts) of the fitting photo picker, read from the app's R.
 */
public final class TextStyleIds {
    private TextStyleIds() {
    }

    public static final int headline = R.font.app_font;
    public static final int body = R.font.app_font;
    public static final int label = R.font.app_font;
}
