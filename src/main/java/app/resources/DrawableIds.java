package app.resources;

import com.elrino.artimindchatbox.R;

/** The ratio icons the image sizes name, read from the app's R. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int ratio1x1 = R.drawable.ic_ratio11;
    public static final int ratio2x3 = R.drawable.ic_ratio23;
    public static final int ratio3x2 = R.drawable.ic_ratio32;
    public static final int ratio4x5 = R.drawable.ic_ratio45;
    public static final int ratio5x4 = R.drawable.ic_ratio54;
}
