package zh;

import com.elrino.artimindchatbox.R;

/**
 * coreai's item and dialog layouts under the names their binding bases inflate them by, read from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int item_badge = R.layout.item_folder_app;
    public static final int item_countdown = R.layout.dialog_popup_sub;
    public static final int item_header = R.layout.item_in_app;
    public static final int item_icon = R.layout.dialog_sub_transaction_error;
    public static final int item_stats = R.layout.dialog_permission_request;
}
