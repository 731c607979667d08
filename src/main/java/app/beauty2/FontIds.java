package app.beauty2;

import com.elrino.artimindchatbox.R;

/**
 * Fonts of the fitting screens, read from the app's R.
 */
public final class FontIds {
    private FontIds() {
    }

    public static final int watermarkFont = R.font.app_font;
}
