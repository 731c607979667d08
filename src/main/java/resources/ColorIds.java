package resources;

/**
 * The first and second index (0 and 1) that the app's tracker hands the generator state for its counts and
 * offsets.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int primary = 0;
    public static final int secondary = 1;
}
