package res;

import com.elrino.artimindchatbox.R;

/**
 * Colours of the onboarding next button. Read from the app's R.
 */
public final class AppColors {
    private AppColors() {
    }

    public static final int firstTextColor = R.color.fo_first_text;
    public static final int secondBackground = R.color.fo_second_background;
    public static final int secondTextColor = R.color.fo_second_text;
}
