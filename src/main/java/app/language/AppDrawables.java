package app.language;

import com.elrino.artimindchatbox.R;

/**
 * The check marks of template 2's language rows. Read from the app's R.
 */
public final class AppDrawables {
    private AppDrawables() {
    }

    public static final int selectedIcon = R.drawable.fo_check_on;
    public static final int unselectedIcon = R.drawable.fo_check_off;
}
