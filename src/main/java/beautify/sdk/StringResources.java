package beautify.sdk;

import com.elrino.artimindchatbox.R;

/**
 * Strings of the makeup-template module, read from the app's R.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int reportMessage = R.string.makeup_report_thanks;
}
