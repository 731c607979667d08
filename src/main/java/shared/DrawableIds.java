package shared;

/**
 * The generator's batch size with HD on (the app's tracker hands it over; resources.DrawableIds has the default).
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int batchSizeHd = 2;
}
