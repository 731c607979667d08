package app.ids;

import com.elrino.artimindchatbox.R;

/**
 * Ids of the onboarding pages' ad views, the old onboarding screen's layout and the settings' language row. Read from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int shimmerContainerNative = R.id.shimmer_container_native;
    public static final int onboarding = R.layout.activity_onboarding;
    public static final int languageItem = R.layout.item_language_setting;
    public static final int syneVanSave = R.layout.activity_save_successfully_enhance;
}
