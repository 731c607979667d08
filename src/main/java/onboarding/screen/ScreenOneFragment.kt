package onboarding.screen

import androidx.core.os.bundleOf
import app.config5.OnboardingConfig

/** First onboarding screen fragment — uses the first layout segment of its screen type. */
class ScreenOneFragment : OnboardingScreenBaseFragment() {
    companion object {
        /**
         * Stored under the key the base fragment reads.
         */
        fun newInstance(data: OnboardingConfig.OnboardingItem.OnboardingContent): ScreenOneFragment =
            ScreenOneFragment().apply {
                arguments =
                    bundleOf(
                        "ARG_SCREEN_TYPE" to data,
                    )
            }
    }

    /**
     * Index 0 replaces the base layoutId; an empty list throws IndexOutOfBoundsException.
     */
    override val layoutResId: Int get() =
        getScreenType().layoutSegments[0]
}
