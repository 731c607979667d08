package app.beauty2;

import com.elrino.artimindchatbox.R;

/**
 * Fonts of the beauty modules' design system, read from the app's R.
 */
public final class AppFonts {
    private AppFonts() {
    }

    public static final int bold = R.font.app_font;
    public static final int medium = R.font.app_font;
    public static final int regular = R.font.app_font;
    public static final int semiBold = R.font.app_font;
}
