package ids;

import com.elrino.artimindchatbox.R;

/** The result and save screens' art. Read from the app's R. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int openFeatureButtonBackground = R.drawable.saves_open_feature_button;
    public static final int watermarkIcon = R.drawable.watermark;
    public static final int downloadStandardIcon = R.drawable.hub_ic_download;
}
