package app.text;

import com.elrino.artimindchatbox.R;

/**
 * Text sizes of the fitting watermark, read from the app's R.
 */
public final class TextDimens {
    private TextDimens() {
    }

    public static final int watermarkTextSize = R.dimen.fitting_watermark_text_size;
}
