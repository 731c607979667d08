package app.beauty2;

import com.elrino.artimindchatbox.R;

/**
 * Raw resources of the beauty modules, read from the app's R.
 */
public final class RawRes {
    private RawRes() {
    }

    // The beautify screens.
    public static final int beautyLoading = R.raw.loading;
    public static final int defaultConfig = R.raw.beautify_default_config;
}
