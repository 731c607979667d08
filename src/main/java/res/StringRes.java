package res;

import com.elrino.artimindchatbox.R;

/**
 * Strings of coreai's countdown, read from the app's R.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int label_minute = R.string.label_minute;
    public static final int label_second = R.string.label_second;
}
