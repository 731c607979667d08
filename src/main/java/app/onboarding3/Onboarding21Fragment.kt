/*
 * Onboarding page that shows the first layout segment of the content config it is given.
 * newInstance stores that content under the argument key the base fragment reads back.
 */
package app.onboarding3

import app.compat.BundleBuilder.bundleOf
import app.config5.OnboardingConfig

class Onboarding21Fragment : OnboardingBaseFragment() {
    override val layoutResId: Int
        get() = screenType.layoutSegments[0]

    override fun screenName(): String {
        return "VslTemplate4Onboarding21Fragment"
    }

    companion object {
        fun newInstance(data: OnboardingConfig.OnboardingItem.OnboardingContent): Onboarding21Fragment {
            val fragment = Onboarding21Fragment()
            fragment.arguments = bundleOf("ARG_SCREEN_TYPE" to data)
            return fragment
        }
    }
}
