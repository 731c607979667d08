/*
 * Onboarding page whose layout comes from the layoutSegments entry at index 2; newInstance puts
 * the content in the arguments, where the base class's lazy screenType finds it.
 */
package app.onboarding2

import app.compat.BundleBuilder
import app.config5.OnboardingConfig

class Onboarding13Fragment : BaseOnboardingFragment() {

    /**
     * Throws unless layoutSegments has at least three entries.
     */
    override val layoutResId: Int
        get() = screenType.layoutSegments[2].toInt()

    override val fragmentTag: String
        get() = "VslTemplate4Onboarding13Fragment"

    companion object {
        fun newInstance(data: OnboardingConfig.OnboardingItem.OnboardingContent): Onboarding13Fragment {
            val fragment = Onboarding13Fragment()
            fragment.arguments = BundleBuilder.bundleOf("ARG_SCREEN_TYPE" to data)

            return fragment
        }
    }
}
