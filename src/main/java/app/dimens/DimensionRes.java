package app.dimens;

import com.elrino.artimindchatbox.R;

/**
 * Dimensions of the fitting watermark, read from the app's R.
 */
public final class DimensionRes {
    private DimensionRes() {
    }

    public static final int watermarkCornerRadius = R.dimen.fitting_watermark_corner_radius;
    public static final int watermarkMargin = R.dimen.fitting_watermark_margin;
}
