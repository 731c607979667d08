package res;

import com.elrino.artimindchatbox.R;

/**
 * Text sizes of the reward dialog, read from the app's R.
 */
public final class DimenRes {
    private DimenRes() {
    }

    public static final int rewardDescriptionTextSize = R.dimen.reward_description_text;
    public static final int defaultDescriptionTextSize = R.dimen.reward_description_text_default;
}
