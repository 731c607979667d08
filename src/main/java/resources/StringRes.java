package resources;

import com.elrino.artimindchatbox.R;

/**
 * Strings of the restore screen and the settings, read from the app's R.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int report_sent_message = R.string.report_thanks;
    public static final int price_prefix = R.string.settings_price_prefix;
}
