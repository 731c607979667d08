package app.res;

import com.elrino.artimindchatbox.R;

/**
 * Colours of the home's style grid, read from the app's R.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int titleColor = R.color.home_style_title;
}
