package app.ids;

import com.elrino.artimindchatbox.R;

/**
 * Art of the settings' language rows: the check marks and the row's background. Read from the app's R.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int selectedIcon = R.drawable.plan_selected_icon;
    public static final int unselectedIcon = R.drawable.plan_unselected_icon;
    public static final int itemBackground = R.drawable.settings_language_item_bg;
}
