package resources;

import com.elrino.artimindchatbox.R;

/**
 * Ids of the splash layout's views. Read from the app's R.
 */
public final class Id {
    private Id() {
    }

    public static final int logo = R.id.logo;
    public static final int action_setting_fragment_to_language_fragment = R.id.action_setting_fragment_to_language_fragment;
}
