package app.language.res;

import com.elrino.artimindchatbox.R;

/**
 * Ids of a language row. Read from the app's R.
 */
public final class AppIds {
    private AppIds() {
    }

    public static final int checkboxLanguageItem = R.id.checkboxLanguageItem;
    public static final int flagLanguageItem = R.id.flagLanguageItem;
    public static final int lottieLanguageItem = R.id.lottieLanguageItem;
    public static final int titleLanguageItem = R.id.titleLanguageItem;
}
