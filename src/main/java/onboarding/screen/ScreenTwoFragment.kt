package onboarding.screen

import androidx.core.os.bundleOf
import app.config5.OnboardingConfig

/** Second onboarding screen — uses the second layout segment of its screen type. */
class ScreenTwoFragment : OnboardingScreenBaseFragment() {
    companion object {
        fun newInstance(data: OnboardingConfig.OnboardingItem.OnboardingContent): ScreenTwoFragment =
            ScreenTwoFragment().apply {
                arguments =
                    bundleOf(
                        "ARG_SCREEN_TYPE" to data,
                    )
            }
    }

    /**
     * Index 1 needs at least two layout segments, else IndexOutOfBoundsException.
     */
    override val layoutResId: Int get() =
        getScreenType().layoutSegments[1]
}
