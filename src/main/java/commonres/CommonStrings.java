package commonres;

import com.elrino.artimindchatbox.R;

/**
 * Shared dialog texts, read from the app's R.
 */
public final class CommonStrings {
    private CommonStrings() {
    }

    public static final int descriptionWithoutReward = R.string.reward_description_without_reward;
}
