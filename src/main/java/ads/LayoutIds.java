package ads;

import com.elrino.artimindchatbox.R;

/**
 * Ids of the template-3 language screen's ad views. Read from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int shimmerContainerNative = R.id.shimmer_container_native;
}
