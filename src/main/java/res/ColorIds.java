package res;

import com.elrino.artimindchatbox.R;

/**
 * Colours of coreai's countdown and the settings' status bar, read from the app's R.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int statusBar = R.color.settings_status_bar;
    public static final int gradientEnd = R.color.countdown_gradient_end;
    public static final int gradientStart = R.color.countdown_gradient_start;
}
