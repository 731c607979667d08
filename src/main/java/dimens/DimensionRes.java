package dimens;

import com.elrino.artimindchatbox.R;

/**
 * Dimensions of the erase view, read from the app's R.
 */
public final class DimensionRes {
    private DimensionRes() {
    }

    public static final int compareIconSize = R.dimen.compare_icon_size;
    public static final int reportIconSize = R.dimen.report_icon_size;
}
