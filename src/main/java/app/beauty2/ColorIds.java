/*
 * Maps the colour names used by the beauty modules to colour ids in the app's R, so module code
 * never refers to R directly. Several names resolve to the same id: status_bar, statusBar and
 * pickerTertiary; text_normal and defaultText; text_selected, selectedText and pickerPrimary. Each
 * value is a resource id, not a colour, so it must be resolved through a Context or Resources.
 */
package app.beauty2;

import com.elrino.artimindchatbox.R;

/**
 * Colours of the beauty modules, read from the app's R.
 */
public final class ColorIds {
    /**
     * Private, so the class is never instantiated and serves only as a holder for static ids.
     */
    private ColorIds() {
    }

    // The fitting screens.
    public static final int watermarkBackground = R.color.fitting_watermark_background;
    public static final int watermarkText = R.color.fitting_watermark_text;
    public static final int status_bar = R.color.fitting_status_bar;
    public static final int text_normal = R.color.fitting_text_normal;
    public static final int text_selected = R.color.fitting_text_selected;
    public static final int selectedText = R.color.fitting_text_selected;
    public static final int defaultText = R.color.fitting_text_normal;
    public static final int statusBar = R.color.fitting_status_bar;
    public static final int pickerPrimary = R.color.fitting_text_selected;
    public static final int pickerSecondary = R.color.picker_background;
    public static final int pickerTertiary = R.color.fitting_status_bar;

    /**
     * The remaining ids belong to the hub editor, erase and clothes screens. The title and divider
     * colours come in default and selected pairs.
     */
    public static final int editorBackground = R.color.hub_editor_background;
    public static final int primary = R.color.erase_accent;
    public static final int styleDividerDefault = R.color.clothes_style_divider_default;
    public static final int styleDividerSelected = R.color.clothes_style_divider_selected;
    public static final int styleTitleDefault = R.color.clothes_style_title_default;
    public static final int styleTitleSelected = R.color.clothes_style_title_selected;
    public static final int text = R.color.erase_text;
    public static final int toolDefault = R.color.clothes_tool_default;
    public static final int toolSelected = R.color.clothes_tool_selected;
    public static final int borderColor = R.color.rounded_image_border;
}
