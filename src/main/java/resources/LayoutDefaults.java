package resources;

import com.elrino.artimindchatbox.R;

/**
 * Default layouts of the first-open screens. Read from the app's R.
 */
public final class LayoutDefaults {
    private LayoutDefaults() {
    }

    public static final int NATIVE_OB5_LAYOUT_ID = R.layout.fo_activity_onboarding5;
}
