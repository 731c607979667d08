/*
 * Groups a page fragment with its pager id and an optional preload request and NativeAdHelper.
 */
package app.onboarding4

import ads.nativead.NativeAdHelper
import androidx.fragment.app.Fragment
import app.ads.result.PreloadRequest

data class OnboardingViewPagerItem(
    val fragment: Fragment,
    val pageId: Long,
    val nativeConfig: PreloadRequest? = null,
    val nativeAdHelper: NativeAdHelper? = null,
)
