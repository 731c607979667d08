package app.beauty2;

import com.elrino.artimindchatbox.R;

/**
 * Animations of the beauty modules, read from the app's R.
 */
public final class AnimRes {
    private AnimRes() {
    }

    public static final int fadeIn = android.R.anim.fade_in;
    public static final int fadeOut = R.anim.clothes_fade_out;
}
