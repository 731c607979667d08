package res;

/**
 * Build flags of the home: a development build lists sample styles before the backend's arrive.
 */
public final class AppFlags {
    private AppFlags() {
    }

    public static final boolean useSampleStyles = com.main.coreai.BuildConfig.isDev;
}
