/*
 * Onboarding page whose layout comes from the layoutSegments entry at index 4; newInstance puts
 * the content in the arguments, where the base class's lazy screenType finds it.
 */
package app.onboarding2

import app.compat.BundleBuilder
import app.config5.OnboardingConfig

class Onboarding15Fragment : BaseOnboardingFragment() {

    /**
     * Throws unless layoutSegments has at least five entries.
     */
    override val layoutResId: Int
        get() = screenType.layoutSegments[4].toInt()

    override val fragmentTag: String
        get() = "VslTemplate4Onboarding15Fragment"

    companion object {
        fun newInstance(data: OnboardingConfig.OnboardingItem.OnboardingContent): Onboarding15Fragment {
            val fragment = Onboarding15Fragment()
            fragment.arguments = BundleBuilder.bundleOf("ARG_SCREEN_TYPE" to data)

            return fragment
        }
    }
}
