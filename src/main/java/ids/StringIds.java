/*
 * Maps the labels of the result and save screens to the app's string resources as static
 * constants.
 */
package ids;

import com.elrino.artimindchatbox.R;

/** The result and save screens' strings. Read from the app's R. */
public final class StringIds {
    private StringIds() {
    }

    public static final int saveSuccessTitle = R.string.saves_save_success;
    public static final int promptCopied = R.string.saves_prompt_copied;
    public static final int exitTitle = R.string.saves_exit_title;
    public static final int exitMessage = R.string.saves_exit_message;
    /**
     * stayLabel is the save text, saves_exit_save; there is no separate stay string.
     */
    public static final int stayLabel = R.string.saves_exit_save;
    public static final int leaveLabel = R.string.saves_exit_leave;
    /**
     * saveSuccessToast and saveSuccessTitle are the same resource, so editing that string changes
     * both.
     */
    public static final int saveSuccessToast = R.string.saves_save_success;
    public static final int saveFailedToast = R.string.saves_save_failed;
    public static final int downloadStandardLabel = R.string.saves_quality_standard;
}
