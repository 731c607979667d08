package beautify.sdk;

import com.elrino.artimindchatbox.R;

/**
 * Resources of the makeup-template module, read from the app's R.
 */
public final class ImageRes {
    private ImageRes() {
    }

    /** The bundled template list, used while remote config has none. */
    public static final int rawStyles = R.raw.makeup_template_styles;
}
