package zh;

import com.elrino.artimindchatbox.R;

/**
 * Drawables of the tools intro (the before and after pictures of its slider), read from the app's R.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int enhanceIntroFirst = R.drawable.intro_enhance_before;
    public static final int enhanceIntroSecond = R.drawable.intro_enhance_after;
    public static final int removeObjectIntroFirst = R.drawable.intro_remove_object_before;
    public static final int removeObjectIntroSecond = R.drawable.intro_remove_object_after;
}
