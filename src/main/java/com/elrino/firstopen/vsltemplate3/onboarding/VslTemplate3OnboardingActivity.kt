/*
 * Onboarding pager that builds one page per entry in the lazily loaded onboarding config, attaches
 * a dots indicator to the ViewPager and, when the flow ends, hands off to AppComponents.onReady.
 * Content pages get a native ad request and helper, while full-screen ad pages get neither, and
 * any other item type aborts page creation with IllegalStateException. onPageSelected preloads ads
 * for pages ahead. openNextScreen turns the onboarding flag off and passes on the chosen language.
 * setupContent requires both views to exist before the base setup runs.
 */
package com.elrino.firstopen.vsltemplate3.onboarding

import components.AppComponents
import app.core.AppSingleton
import app.compat.BundleBuilder
import res.AppIds
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.beauty.support.AnalyticsLogger
import app.config5.OnboardingConfig
import app.onboarding4.OnboardingViewPagerItem
import app.preload.NordaZoHelper
import app.preload.NordaZoManager
import app.prefs3.AppPreferences
import app.flags.RemoteConfig
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import kotlinx.coroutines.launch
import onboarding.OnboardingActivity

/**
 * Onboarding screen for VSL Template 3.
 */
class VslTemplate3OnboardingActivity : OnboardingActivity() {

    /**
     * Resolved on first access, which getLayoutId triggers, and then reused by createPages, so
     * both read the same config.
     */
    private val config: OnboardingConfig by lazy { AppComponents.getConfig.onboardingConfig }

    override fun getLayoutId(): Int = config.layoutId

    override fun getSplashConfigProvider(): AppPreferences = AppSingleton.getInstance()

    override fun createPages(): List<OnboardingViewPagerItem> {
        return config.listOnboarding.mapIndexed { index, item ->
            when (item) {
                is OnboardingConfig.OnboardingItem.OnboardingContent -> {
                    // Example: for a list of content, content, full-screen, page 0 uses the OB1
                    // request, page 1 a content request for index 1 with that index's priority,
                    // and page 2 no native ad. pageId is the list index, so the ids are 0, 1, 2.
                    val nativeConfig = if (index == 0) {
                        NordaZoHelper.createNativeOb1Request()
                    } else {
                        NordaZoHelper.createContentByIndexRequest(index, item.nativeAd.nativeAdIds, NordaZoManager.getPriorityForIndex(index))
                    }
                    OnboardingViewPagerItem(
                        fragment = OnboardingFragment.newInstance(item),
                        pageId = index.toLong(),
                        nativeConfig = nativeConfig,
                        nativeAdHelper = createNativeAdHelper(nativeConfig)
                    )
                }

                is OnboardingConfig.OnboardingItem.OnboardingAdFullScreen -> {
                    OnboardingViewPagerItem(
                        fragment = AdFullScreenOnboardingFragment.newInstance(item),
                        pageId = index.toLong(),
                        nativeConfig = null,
                        nativeAdHelper = null
                    )
                }

                else -> throw IllegalStateException("No type declare for ${item.javaClass.simpleName}")
            }
        }
    }

    override fun openNextScreen() {
        AnalyticsLogger.logCompleteObFlow()
        getSplashConfigProvider().setShowOnboarding(false)
        // Keeps any extras the activity was launched with and adds the stored language code under
        // AppComponents.languageCodeKey.
        val extras = intent.extras ?: BundleBuilder.createEmptyBundle()
        extras.putString(AppComponents.languageCodeKey, getSplashConfigProvider().getSelectedLanguage())
        AppComponents.onReady(this, extras)
    }

    override fun getViewPager(): ViewPager {
        return findViewById(AppIds.viewPagerOnboarding)
    }

    fun getDotsIndicator(): DotsIndicator {
        return findViewById(AppIds.indicatorPageOnboarding)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Both checks run before super.setupContent, so a layout lacking either id fails here with
        // a message naming it. The indicator is attached only after the base setup.
        if (findViewById<View>(AppIds.viewPagerOnboarding) == null) {
            throw IllegalArgumentException("Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml")
        }
        if (findViewById<View>(AppIds.indicatorPageOnboarding) == null) {
            throw IllegalArgumentException("Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml")
        }
        super.setupContent(savedInstanceState)
        getDotsIndicator().attachTo(getViewPager())
    }

    fun onPageSelected(position: Int) {
        // Only positions 0 and 1 trigger preloads. Every other position falls through the when
        // with no effect, and revisiting 0 or 1 calls the same preloads again.
        when (position) {
            0 -> {
                // First page: preload index 1 native and full screen floor 1
                if (RemoteConfig.isShow302Onb2) {
                    NordaZoManager.preloadByIndex(this, 1)
                }
                if (RemoteConfig.isShow303Onb3High1) {
                    NordaZoManager.preloadFullScreen2Floor1(this)
                }
            }
            1 -> {
                // Second page: run the full screen flow and preload index 3 native
                if (NordaZoManager.isFullScreenEnabled()) {
                    // Launched on lifecycleScope, so the flow is cancelled if the activity is
                    // destroyed before it finishes.
                    lifecycleScope.launch {
                        NordaZoManager.runFullScreenFlow(this@VslTemplate3OnboardingActivity)
                    }
                }
                if (RemoteConfig.isShow304Onb4) {
                    NordaZoManager.preloadByIndex(this, 3)
                }
            }
        }
    }
}
