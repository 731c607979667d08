/*
 * Onboarding page that shows the second layout segment of the content config it is given.
 * newInstance stores that content under the argument key the base fragment reads back.
 */
package app.onboarding3

import app.compat.BundleBuilder.bundleOf
import app.config5.OnboardingConfig

class Onboarding22Fragment : OnboardingBaseFragment() {
    override val layoutResId: Int
        get() = screenType.layoutSegments[1]

    override fun screenName(): String {
        return "VslTemplate4Onboarding22Fragment"
    }

    companion object {
        fun newInstance(data: OnboardingConfig.OnboardingItem.OnboardingContent): Onboarding22Fragment {
            val fragment = Onboarding22Fragment()
            fragment.arguments = bundleOf("ARG_SCREEN_TYPE" to data)
            return fragment
        }
    }
}
