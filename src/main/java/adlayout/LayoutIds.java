package adlayout;

import com.elrino.artimindchatbox.R;

/**
 * Ids of the full-screen ad page's ad views. Read from the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int shimmerContainer = R.id.shimmer_container_native;
    public static final int shimmerContainerNative = R.id.shimmer_container_native;
}
