package app.language.res;

import com.elrino.artimindchatbox.R;

/**
 * The selection marks of a language row. Read from the app's R.
 */
public final class LanguageDrawables {
    private LanguageDrawables() {
    }

    public static final int SELECTED = R.drawable.fo_check_on;
    public static final int UNSELECTED = R.drawable.fo_check_off;
}
