/*
 * Onboarding page whose layout comes from the layoutSegments entry at index 0; newInstance puts
 * the content in the arguments, where the base class's lazy screenType finds it.
 */
package app.onboarding2

import app.compat.BundleBuilder
import app.config5.OnboardingConfig

class Onboarding11Fragment : BaseOnboardingFragment() {

    /**
     * Throws if layoutSegments is empty.
     */
    override val layoutResId: Int
        get() = screenType.layoutSegments[0].toInt()

    override val fragmentTag: String
        get() = "VslTemplate4Onboarding11Fragment"

    companion object {
        fun newInstance(data: OnboardingConfig.OnboardingItem.OnboardingContent): Onboarding11Fragment {
            val fragment = Onboarding11Fragment()
            fragment.arguments = BundleBuilder.bundleOf("ARG_SCREEN_TYPE" to data)

            return fragment
        }
    }
}
