/*
 * Onboarding page whose layout comes from the layoutSegments entry at index 3; newInstance puts
 * the content in the arguments, where the base class's lazy screenType finds it.
 */
package app.onboarding2

import app.compat.BundleBuilder
import app.config5.OnboardingConfig

class Onboarding14Fragment : BaseOnboardingFragment() {

    /**
     * Throws unless layoutSegments has at least four entries.
     */
    override val layoutResId: Int
        get() = screenType.layoutSegments[3].toInt()

    override val fragmentTag: String
        get() = "VslTemplate4Onboarding14Fragment"

    companion object {
        fun newInstance(data: OnboardingConfig.OnboardingItem.OnboardingContent): Onboarding14Fragment {
            val fragment = Onboarding14Fragment()
            fragment.arguments = BundleBuilder.bundleOf("ARG_SCREEN_TYPE" to data)

            return fragment
        }
    }
}
