package ids;

import com.elrino.artimindchatbox.R;

/** The result and save screens' art. Read from the app's R. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int openFeatureButtonBackground = R.drawable.saves_open_feature_button;
}
