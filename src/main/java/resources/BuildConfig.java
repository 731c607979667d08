package resources;

/**
 * Build constants as Android's build writes them; this build is the release one.
 */
public final class BuildConfig {
    private BuildConfig() {
    }

    public static final boolean build_debug = false;
}
