package ids;

import com.elrino.artimindchatbox.R;

/** The result and save screens' strings. Read from the app's R. */
public final class StringIds {
    private StringIds() {
    }

    public static final int saveSuccessTitle = R.string.saves_save_success;
}
