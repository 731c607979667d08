package app.beauty2;

import com.elrino.artimindchatbox.R;

/**
 * Colours of the beauty modules, read from the app's R.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int editorBackground = R.color.hub_editor_background;
    public static final int primary = R.color.erase_accent;
    public static final int text = R.color.erase_text;
}
