package app.adresources;

import com.elrino.artimindchatbox.R;

/**
 * Ids of the language screen's ad views. Read from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int shimmer_container_native = R.id.shimmer_container_native;
}
