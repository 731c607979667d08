package app.res;

import com.elrino.artimindchatbox.R;

/**
 * Strings of the photo picker, read from the app's R.
 */
public final class Strings {
    private Strings() {
    }

    public static final int defaultFolderName = R.string.all_photos;
    public static final int permissionSettingsTitle = R.string.picker_permission_settings;
}
