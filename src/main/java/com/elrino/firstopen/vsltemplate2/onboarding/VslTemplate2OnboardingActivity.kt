/*
 * Runs the onboarding pager, whose pages come from the remote onboarding config. Content entries
 * become fragments with a native ad request, and full-screen-ad entries become fragments without
 * one. onPageChanged preloads ads for pages further along as the user moves. When onboarding
 * finishes, the show-onboarding preference is cleared, the selected language code is added to the
 * launch extras and control passes to ConfigManager.onReady. setupContent insists the layout has
 * the pager and dots indicator before the base class sets up content.
 */
package com.elrino.firstopen.vsltemplate2.onboarding

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.nordazo.FullScreenConfigFactory
import app.nordazo.FullScreenPreloader
import app.beauty.support.AnalyticsLogger
import app.compat.BundleBuilder
import config.ConfigManager
import app.config5.OnboardingConfig
import app.config5.OnboardingConfig.OnboardingItem.OnboardingAdFullScreen
import app.config5.OnboardingConfig.OnboardingItem.OnboardingContent
import app.core3.SharedApp
import ids.AppIds
import app.onboarding4.OnboardingViewPagerItem
import app.prefs3.AppPreferences
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import kotlinx.coroutines.launch
import onboarding.OnboardingActivity
import talmezo.TalmeZo

class VslTemplate2OnboardingActivity : OnboardingActivity() {

    /**
     * Read once on first use, by createPages or getLayoutId, and reused after that.
     */
    private val config: OnboardingConfig by lazy { createConfig() }

    private fun createConfig(): OnboardingConfig {
        return ConfigManager.getConfig.onboardingConfig
    }

    override fun createPages(): List<OnboardingViewPagerItem> {
        // The list position is both the page id and the ad slot: the entry at index 2 gets id 2L
        // and a request built with getPriority(2). Any entry type other than the two handled makes
        // page creation throw.
        return config.listOnboarding.mapIndexed { index, raw ->
            when (raw) {
                is OnboardingContent -> {
                    val request = FullScreenConfigFactory.buildContentConfig(
                        index,
                        raw.ad.nativeAdIds,
                        FullScreenPreloader.getPriority(index)
                    )
                    OnboardingViewPagerItem(
                        OnboardingFragment.newInstance(raw),
                        index.toLong(),
                        request,
                        createNativeAdHelper(request)
                    )
                }

                is OnboardingAdFullScreen -> OnboardingViewPagerItem(
                    AdFullScreenOnboardingFragment.newInstance(raw),
                    index.toLong(),
                    null,
                    null
                )

                else -> error("No type declare for ${raw.javaClass.simpleName}")
            }
        }
    }

    override fun openNextScreen() {
        AnalyticsLogger.logCompleteObFlow()
        appPreferences.setShowOnboarding(false)

        // Incoming extras are reused so values the launcher passed travel on. putString replaces
        // any language code already stored under that key.
        val extras = intent.extras ?: BundleBuilder.createEmptyBundle()
        val configManager = ConfigManager
        extras.putString(
            configManager.languageCodeKey,
            appPreferences.getSelectedLanguage()
        )
        configManager.onReady(this, extras)
    }

    override fun getViewPager(): ViewPager = findViewById(AppIds.viewPagerOnboarding)

    fun getDotsIndicator(): DotsIndicator = findViewById(AppIds.indicatorPageOnboarding)

    /**
     * Preloads one step ahead. On page 0 it loads the slot-1 content ad, plus the floor ad if that
     * is not loaded yet. On page 1 it loads the full-screen ads and the slot-3 content. Every
     * other position does nothing.
     */
    fun onPageChanged(position: Int){
        when(position) {
            0 -> {
                if (TalmeZo.isShow302Onb2Native()) {
                    FullScreenPreloader.preloadContent(this, 1)
                }

                if (TalmeZo.isShow303Onb3NativeHigh1()) {
                    FullScreenPreloader.preloadFloor1IfMissing(this)
                }
            }
            1 -> {
                if (FullScreenPreloader.isFullScreenEnabled()) {
                    lifecycleScope.launch {
                        FullScreenPreloader.preloadFullScreenAds(this@VslTemplate2OnboardingActivity)
                    }
                }

                if(TalmeZo.isShow304Onb4Native()) {
                    FullScreenPreloader.preloadContent(this, 3)
                }

            }
            else -> return
        }

    }

    override fun getLayoutId(): Int = config.layoutId
    override fun getSplashConfigProvider(): AppPreferences = SharedApp.getInstance()
    /**
     * This is a getter, so SharedApp.getInstance() is called on every access.
     */
    private val appPreferences get() = getSplashConfigProvider()

    override fun setupContent(savedInstanceState: Bundle?) {
        // Checked before super.setupContent, so a layout lacking these ids fails with this
        // IllegalArgumentException message instead of a null-pointer error from getViewPager() or
        // getDotsIndicator().
        requireNotNull(findViewById<ViewPager?>(AppIds.viewPagerOnboarding)) {
            "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml"
        }
        requireNotNull(findViewById<DotsIndicator?>(AppIds.indicatorPageOnboarding)) {
            "Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml"
        }
        super.setupContent(savedInstanceState)
        getDotsIndicator().attachTo(getViewPager())
    }
}
