package I3;

import com.elrino.artimindchatbox.R;

/**
 * The interstitial native-ad screen's texts, read from the app's R.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int countdownSeconds = R.string.interstitial_native_countdown;
}
