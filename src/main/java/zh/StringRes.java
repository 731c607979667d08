/*
 * Exposes the tools intro's string resource ids under names of its own, each copied from a
 * differently named R.string entry; the private constructor leaves only the static fields to use.
 */
package zh;

import com.elrino.artimindchatbox.R;

/**
 * Texts of the tools intro, read from the app's R.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int enhanceIntroTitle = R.string.intro_enhance_title;
    public static final int enhanceIntroDescription = R.string.intro_enhance_description;
    public static final int enhanceIntroButton = R.string.intro_enhance_button;
    public static final int removeObject = R.string.intro_remove_object;
    public static final int removeObjectIntroDescription = R.string.intro_remove_object_description;
}
