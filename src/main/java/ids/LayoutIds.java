package ids;

import com.elrino.artimindchatbox.R;

/** The result and save screens' layouts. Read from the app's R. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activityRemoveObjectSaveSuccessfully = R.layout.activity_save_successfully_enhance;
    public static final int activitySyneVanResult = R.layout.activity_out_painting_result;
}
