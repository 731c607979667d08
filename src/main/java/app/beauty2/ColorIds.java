package app.beauty2;

import com.elrino.artimindchatbox.R;

/**
 * Colours of the beauty modules, read from the app's R.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int primary = R.color.erase_accent;
    public static final int styleDividerDefault = R.color.clothes_style_divider_default;
    public static final int styleDividerSelected = R.color.clothes_style_divider_selected;
    public static final int styleTitleDefault = R.color.clothes_style_title_default;
    public static final int styleTitleSelected = R.color.clothes_style_title_selected;
    public static final int text = R.color.erase_text;
    public static final int toolDefault = R.color.clothes_tool_default;
    public static final int toolSelected = R.color.clothes_tool_selected;
}
