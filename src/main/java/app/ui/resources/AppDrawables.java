package app.ui.resources;

import com.elrino.artimindchatbox.R;

/**
 * Images of the paywall's package cards and benefit list. Read from the app's R.
 */
public final class AppDrawables {
    private AppDrawables() {
    }

    public static final int bulletIcon = R.drawable.paywall_bullet;
    public static final int imagePlaceholder = R.drawable.paywall_image_placeholder;
}
