package app.beauty2;

import com.elrino.artimindchatbox.R;

/**
 * Drawables of the beauty modules, read from the app's R.
 */
public final class DrawableRes {
    private DrawableRes() {
    }

    public static final int bg_btn_negative = R.drawable.bg_btn_negative;
    public static final int bg_btn_positive = R.drawable.bg_btn_positive;
    public static final int compareIcon = R.drawable.compare_icon;
    public static final int expandBackground = R.drawable.expand_background;
    public static final int icToolBottom = R.drawable.ic_tool_bottom;
    public static final int icToolHair = R.drawable.ic_tool_hair;
    public static final int icToolJacket = R.drawable.ic_tool_jacket;
    public static final int icToolOther = R.drawable.ic_tool_other;
    public static final int icToolTop = R.drawable.ic_tool_top;
    public static final int icRatio11 = R.drawable.ic_ratio11;
    public static final int icRatio23 = R.drawable.ic_ratio23;
    public static final int icRatio32 = R.drawable.ic_ratio32;
    public static final int icRatio45 = R.drawable.ic_ratio45;
    public static final int icRatio54 = R.drawable.ic_ratio54;
    public static final int reportIcon = R.drawable.report_icon;
    public static final int styleThumbnailFallback = R.drawable.style_thumbnail_fallback;
    public static final int styleThumbnailPlaceholder = R.drawable.style_thumbnail_placeholder;
}
