/*
 * Onboarding page whose layout comes from the layoutSegments entry at index 1; newInstance puts
 * the content in the arguments, where the base class's lazy screenType finds it.
 */
package app.onboarding2

import app.compat.BundleBuilder
import app.config5.OnboardingConfig

class Onboarding12Fragment : BaseOnboardingFragment() {

    /**
     * Throws unless layoutSegments has at least two entries.
     */
    override val layoutResId: Int
        get() = screenType.layoutSegments[1].toInt()

    override val fragmentTag: String
        get() = "VslTemplate4Onboarding12Fragment"

    companion object {
        fun newInstance(data: OnboardingConfig.OnboardingItem.OnboardingContent): Onboarding12Fragment {
            val fragment = Onboarding12Fragment()
            fragment.arguments = BundleBuilder.bundleOf("ARG_SCREEN_TYPE" to data)

            return fragment
        }
    }
}
