package language.res;

import com.elrino.artimindchatbox.R;

/**
 * The selection marks of a template-3 language row. Read from the app's R.
 */
public final class LanguageDrawables {
    private LanguageDrawables() {
    }

    public static final int selectedBackground = R.drawable.fo_check_on;
    public static final int unselectedBackground = R.drawable.fo_check_off;
}
