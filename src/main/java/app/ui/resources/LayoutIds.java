package app.ui.resources;

import com.elrino.artimindchatbox.R;

/**
 * The daily notification's collapsed and expanded layouts. Read from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int notification_daily_small = R.layout.notification_daily_small;
    public static final int notification_daily_large = R.layout.notification_daily_large;
}
