package res;

import com.elrino.artimindchatbox.R;

/**
 * Colours of coreai's countdown, the settings' status bar and the reward dialog, read from the app's R.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int statusBar = R.color.settings_status_bar;
    public static final int gradientEnd = R.color.countdown_gradient_end;
    public static final int gradientStart = R.color.countdown_gradient_start;
    public static final int rewardDescriptionColor = R.color.reward_description;
    public static final int defaultDescriptionColor = R.color.reward_description_default;
}
