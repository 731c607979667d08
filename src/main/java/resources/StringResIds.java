/*
 * Maps each offered language's name to its fo_ string resource id, thirteen languages listed
 * alphabetically by English name. The private constructor means the class is never instantiated
 * and only serves its constants.
 */
package resources;

import com.elrino.artimindchatbox.R;

/**
 * Names of the languages offered. Read from the app's R.
 */
public final class StringResIds {
    private StringResIds() {
    }

    public static final int afrikaans = R.string.fo_afrikaans;
    public static final int bengali = R.string.fo_bengali;
    public static final int chinese = R.string.fo_chinese;
    public static final int dutch = R.string.fo_dutch;
    public static final int english = R.string.fo_english;
    public static final int french = R.string.fo_french;
    public static final int german = R.string.fo_german;
    public static final int hindi = R.string.fo_hindi;
    public static final int indonesian = R.string.fo_indonesian;
    public static final int korean = R.string.fo_korean;
    public static final int portuguese = R.string.fo_portuguese;
    public static final int russian = R.string.fo_russian;
    public static final int spanish = R.string.fo_spanish;
}
