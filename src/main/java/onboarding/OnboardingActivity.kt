/*
 * Hosts the onboarding pager: subclasses supply the pages, the pager and the next screen, while
 * this class builds the adapter in setupContent and acts as the OnboardingParent that page
 * fragments call back into. Pages ask it for their ad helper and index, advance with nextPage and
 * cancel the next page's ad. setupContent must run before any of those calls, since they read the
 * late-initialized adapter. At the last page, nextPage chooses between an interstitial, the ob5
 * activity and the subclass's next screen.
 */
package onboarding

import android.os.Bundle
import android.util.Log
import ads.nativead.NativeAdHelper
import androidx.viewpager.widget.ViewPager
import app.ads.display2.AdRequestBuilder
import app.ads.result.PreloadRequest
import app.ads4.InterstitialAdManager
import app.ads4.NativeAdFactory
import base.BaseActivity
import app.onboarding4.Onboarding
import app.onboarding4.OnboardingViewPagerItem
import app.onboarding4.OnboardingPagerAdapter
import app.onboarding4.OnboardingParent
import app.preload2.NativeAdDisplay
import app.remoteconfig3.RemoteConfig
import com.elrino.firstopen.vsltemplate4.onboarding.ob5.VslTemplate4Onboarding5Activity

abstract class OnboardingActivity : BaseActivity(), OnboardingParent {
    protected lateinit var pagerAdapter: OnboardingPagerAdapter
        private set

    abstract fun createPages(): List<OnboardingViewPagerItem>

    fun createNativeAdHelper(config: PreloadRequest): NativeAdHelper {
        // Builds a native ad loader from the preload request, enabling preload under its key and
        // disabling reload.
        val loader = NativeAdFactory.createNativeAdLoader(this, this, NativeAdFactory.createNativeAdConfig(config.adUnitId, config.showOnReady, true, config.loadIndex))
        loader.setEnablePreload(config.autoLoad, config.preloadKey)
        loader.setAdRequest(AdRequestBuilder.builder().setReloadEnabled(false).build())
        return loader
    }

    abstract fun openNextScreen()

    abstract fun getViewPager(): ViewPager

    // Cancels the ad of the first ad-aware page after the current one
    override fun cancelNextPageAd() {
        val currentIndex = getViewPager().currentItem
        // Example: with current item 1 and ad-aware pages at 0 and 3, page 3 is cancelled; if no
        // ad-aware page follows the current one, nothing is cancelled.
        pagerAdapter.pages.mapIndexed { index, page -> index to page.fragment }
            .firstOrNull { (index, fragment) -> fragment is Onboarding.AdAwareChild && index > currentIndex }
            ?.let { (it.second as? Onboarding.AdAwareChild)?.cancelAd() }
    }

    override fun getNativeAdHelper(children: Onboarding) = pagerAdapter.pages[indexOf(children)].nativeAdHelper

    override fun indexOf(children: Onboarding) = pagerAdapter.findPageIndex { it == children }!!

    override fun nextPage() {
        val currentIndex = getViewPager().currentItem
        Log.d("OnboardingFlow", "nextPage: lastIndex = ${pagerAdapter.pages.lastIndex}")
        if (pagerAdapter.pages.lastIndex == currentIndex) {
            Log.d("OnboardingFlow", "nextPage: current page = $currentIndex")
            // The interstitial is shown only when one is loaded, the splash-home flag is on and
            // its unit ID matches the splash one; otherwise the flow skips it.
            if (InterstitialAdManager.loadedAd == null || !RemoteConfig.isShowInterSplashHome || InterstitialAdManager.loadedAd?.getAdUnitId() != RemoteConfig.splashInterNId) {
                // A pending full-screen preload or a disabled ob5 flag goes straight to the next
                // screen; otherwise the ob5 activity opens.
                if (NativeAdDisplay.hasAnyFullScreenPreload() || !RemoteConfig.isEnableOnb5Screen) {
                    openNextScreen()
                    finish()
                } else {
                    Log.d("OnboardingFlow", "nextPage: start ob5 activity")
                    VslTemplate4Onboarding5Activity.start(this)
                    finish()
                }
            } else {
                Log.d("OnboardingFlow", "nextPage: interstitialAd = ${InterstitialAdManager.loadedAd}")
                // Navigation and finish run in the callback passed to showAd instead of right
                // away.
                InterstitialAdManager.showAd(this, InterstitialAdManager.loadedAd) {
                    openNextScreen()
                    finish()
                }
            }
        } else {
            getViewPager().let {
                it.currentItem = it.currentItem + 1
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        pagerAdapter = OnboardingPagerAdapter(supportFragmentManager, createPages().toMutableList(), this)
        pagerAdapter.attachToViewPager(getViewPager())
    }
}
