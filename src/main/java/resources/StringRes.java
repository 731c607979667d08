package resources;

import com.elrino.artimindchatbox.R;

/**
 * Strings of the restore screen, read from the app's R.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int report_sent_message = R.string.report_thanks;
}
