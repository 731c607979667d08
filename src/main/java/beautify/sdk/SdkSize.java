package beautify.sdk;

import com.elrino.artimindchatbox.R;

/**
 * The makeup-template module's compare icons, read from the app's R under the names the compare component reads:
 * {@code width} is the handle drawn in the result's corner (held, it shows the original), {@code height} the report
 * indicator.
 */
public final class SdkSize {
    private SdkSize() {
    }

    public static final int width = R.drawable.makeup_compare_handle;
    public static final int height = R.drawable.makeup_report_indicator;
}
