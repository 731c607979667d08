/*
 * Runs the onboarding pager of the first-open flow. The pages and layout come from FirstOpenSdk's
 * onboarding config. Content pages carry a native ad request and full-screen ad pages carry none.
 * setupContent checks that the layout has the pager and dots views, lets the base class set up,
 * then links the dots to the pager. As pages are selected, ads are preloaded or shown for later
 * slots. When onboarding ends, openNextScreen turns off the onboarding flag, adds the selected
 * language to the launch extras and hands control to FirstOpenSdk.onReady.
 */
package com.elrino.firstopen.vsltemplate1.onboarding

import app.beauty.support.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.callback.FirstOpenSdk
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.compat.BundleBuilder
import app.config5.OnboardingConfig
import ids.AppIds
import instance.AppSingleton
import kotlinx.coroutines.launch
import onboarding.OnboardingActivity
import app.onboarding4.OnboardingViewPagerItem
import app.preload4.NativePreloader
import app.preload4.PreloadRequests
import app.prefs3.AppPreferences
import app.remote.AdConfig

class VslFOOnboardingActivity : OnboardingActivity() {

    /**
     * The config is read once, on first access, and getLayoutId and createPages then share that
     * same instance for the activity's life.
     */
    private val configLazy = lazy { loadConfig() }
    private val config: OnboardingConfig by configLazy

    private fun loadConfig(): OnboardingConfig {
        return FirstOpenSdk.getConfig.onboardingConfig
    }

    override fun getSplashConfigProvider(): AppPreferences = AppSingleton.obtain()
    /**
     * This is a getter, so each use calls getSplashConfigProvider again rather than caching a
     * value.
     */
    private val appPreferences get() = getSplashConfigProvider()

    override fun getViewPager(): ViewPager = findViewById(AppIds.viewPagerOnboarding)

    /**
     * The view is looked up again on every access. It assumes setupContent has already checked
     * that the id exists.
     */
    val dotsIndicator: DotsIndicator
        get() = findViewById(AppIds.indicatorPageOnboarding)

    override fun createPages(): List<OnboardingViewPagerItem> {
        // Each page's id is its list index, so ids run 0, 1, 2 and so on and match pager
        // positions. The same index picks the request limit from NativePreloader.
        return config.listOnboarding.mapIndexed { index, it ->
            when (it) {
                is OnboardingConfig.OnboardingItem.OnboardingContent -> {
                    val nativeRequest = PreloadRequests.buildRequest(
                        index = index,
                        adUnitIds = it.ad.nativeAdIds,
                        limit = NativePreloader.getRequestLimit(index)
                    )
                    // createNativeAdHelper is called while the pages are built, so each content page
                    // carries its ad result from the start.
                    OnboardingViewPagerItem(
                        fragment = OnboardingFragment.create(it),
                        pageId = index.toLong(),
                        nativeConfig = nativeRequest,
                        nativeAdHelper = createNativeAdHelper(nativeRequest)
                    )
                }

                is OnboardingConfig.OnboardingItem.OnboardingAdFullScreen -> {
                    OnboardingViewPagerItem(
                        fragment = FullScreenOnboardingFragment.create(it),
                        pageId = index.toLong(),
                        nativeConfig = null,
                        nativeAdHelper = null
                    )
                }

                else -> {
                    // Any other OnboardingItem subtype makes page building throw
                    // IllegalStateException, naming the class.
                    error("No type declare for ${it.javaClass.simpleName}")
                }
            }
        }
    }

    override fun openNextScreen() {
        AnalyticsLogger.logCompleteObFlow()
        appPreferences.setShowOnboarding(false)
        // Without launch extras, an empty bundle is used so the language code can still be passed
        // on.
        val data = intent.extras ?: BundleBuilder.createEmptyBundle()
        data.putString(FirstOpenSdk.languageCodeKey, appPreferences.getSelectedLanguage())
        FirstOpenSdk.onReady(this, data)
    }

    override fun getLayoutId(): Int {
        return config.layoutId
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // These checks fail fast with a clear message, before super.setupContent runs against a
        // layout that lacks the pager or dots.
        requireNotNull(findViewById<View>(AppIds.viewPagerOnboarding)) {
            "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml"
        }
        requireNotNull(findViewById<View>(AppIds.indicatorPageOnboarding)) {
            "Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml"
        }
        super.setupContent(savedInstanceState)
        dotsIndicator.attachTo(getViewPager())
    }

    fun onPageSelected(position: Int) {
        // The method acts only on positions 0 and 1. Every other position does nothing, and it
        // shows only ad slots 1 and 3.
        when (position) {
            0 -> {
                // On reaching the first page, the ad for slot 1 is shown ahead of time and the
                // first floor is preloaded if it is still empty.
                if (AdConfig.isOnb2NativeShown()) {
                    NativePreloader.showPreloadAd(this, 1)
                }
                if (AdConfig.isOnb3NativeHigh1Shown()) {
                    NativePreloader.preloadFirstFloorIfEmpty(this)
                }
            }

            1 -> {
                if (NativePreloader.isNativeEnabled()) {
                    // The preload runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        NativePreloader.runPreload(this@VslFOOnboardingActivity)
                    }
                }
                if (AdConfig.isOnb4NativeShown()) {
                    NativePreloader.showPreloadAd(this, 3)
                }
            }
        }
    }
}
