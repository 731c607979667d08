package app.resources;

import com.elrino.artimindchatbox.R;

/** Strings of the style list's messages. Read from the app's R. */
public final class StringRes {
    private StringRes() {
    }

    public static final int networkError = R.string.home_network_error;
    public static final int generalError = R.string.home_general_error;
}
