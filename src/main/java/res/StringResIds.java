package res;

import com.elrino.artimindchatbox.R;

/**
 * Texts of the onboarding next button. Read from the app's R.
 */
public final class StringResIds {
    private StringResIds() {
    }

    public static final int firstText = R.string.fo_next;
    public static final int secondText = R.string.fo_continue;
}
