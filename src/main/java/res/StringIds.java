/*
 * Holds the saving message and save-failure string ids read from the app's R.
 */
package res;

import com.elrino.artimindchatbox.R;

/** The result screens' string ids. */
public final class StringIds {
    private StringIds() {}

    public static final int savingMessage = R.string.saves_saving;
    public static final int save_failed = R.string.saves_save_failed;
}
