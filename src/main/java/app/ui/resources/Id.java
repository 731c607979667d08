package app.ui.resources;

import com.elrino.artimindchatbox.R;

/**
 * Views of the daily notification's layouts. Read from the app's R.
 */
public final class Id {
    private Id() {
    }

    public static final int iv_thumb = R.id.iv_thumb;
    public static final int tv_title = R.id.tv_title;
}
