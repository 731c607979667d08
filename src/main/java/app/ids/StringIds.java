package app.ids;

import com.elrino.artimindchatbox.R;

/**
 * The old onboarding's button texts. Read from the app's R.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int next = R.string.onboard_next;
    public static final int getStarted = R.string.onboard_get_started;
}
