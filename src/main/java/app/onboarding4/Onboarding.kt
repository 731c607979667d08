package app.onboarding4

/**
 * A page of the onboarding pager.
 */
interface Onboarding {
    /** A page with a native ad that the host can cancel, e.g. when a later page's ad is not needed. */
    interface AdAwareChild : Onboarding {
        fun cancelAd()
    }
}
