package app.onboarding4

import ads.nativead.NativeAdHelper

/**
 * The onboarding screen as its pages see it.
 */
interface OnboardingParent {
    /** The native-ad helper made for [children]'s page, if the page has an ad. */
    fun getNativeAdHelper(children: Onboarding): NativeAdHelper?

    fun indexOf(children: Onboarding): Int

    /** Moves to the next page, or leaves onboarding after the last one. */
    fun nextPage()

    fun cancelNextPageAd()
}
