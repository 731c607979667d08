package app.res;

import com.elrino.artimindchatbox.R;

/**
 * The home's slide images and the style grid's placeholder, read from the app's R.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int slideOne = R.drawable.home_slide_one;
    public static final int slideTwo = R.drawable.home_slide_two;
    public static final int slideThree = R.drawable.home_slide_three;
    public static final int placeholderImage = R.drawable.home_style_placeholder;
}
