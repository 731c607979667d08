package app.beauty2;

/**
 * Animations of the beauty modules: the platform's own.
 */
public final class AnimRes {
    private AnimRes() {
    }

    public static final int fadeIn = android.R.anim.fade_in;
    public static final int fadeOut = android.R.anim.fade_out;
}
