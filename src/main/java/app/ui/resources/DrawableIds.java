package app.ui.resources;

import com.elrino.artimindchatbox.R;

/**
 * The daily notification's small icon. Read from the app's R.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int ic_notification = R.drawable.ic_notification;
}
