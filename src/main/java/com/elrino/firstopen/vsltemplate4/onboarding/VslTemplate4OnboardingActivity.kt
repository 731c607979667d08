/*
 * Onboarding activity that builds up to four pager pages from RemoteConfig flags and the
 * VslTemplate4Sdk onboarding config. It chooses each page's fragment class according to which
 * native ads NativeAdDisplay reports as preloaded. When the flow ends, openNextScreen either opens
 * the billing screen or passes a bundle carrying the selected language to VslTemplate4Sdk.onReady.
 * A ConfigListener registered in onCreate sends every billing outcome to that same handoff.
 * setupContent checks that the required view ids exist before the base class builds the pager, and
 * resetPages can later rebuild the pages in place.
 */
package com.elrino.firstopen.vsltemplate4.onboarding

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import callbacks.ConfigListener
import app.sdk.BillingSdk
import app.compat.BundleBuilder
import com.elrino.billing.ui.VslBillingActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.config5.OnboardingConfig
import app.preload2.NativeAdDisplay
import app.preload2.NativeAdLoader
import onboarding.OnboardingActivity
import app.onboarding2.BaseOnboardingFragment
import app.onboarding2.Onboarding11Fragment
import app.onboarding2.Onboarding12Fragment
import app.onboarding2.Onboarding13Fragment
import app.onboarding2.Onboarding14Fragment
import app.onboarding2.Onboarding15Fragment
import app.onboarding3.Onboarding21Fragment
import app.onboarding3.Onboarding22Fragment
import app.onboarding3.OnboardingBaseFragment
import app.ui.onboarding.OnboardingAdFragment
import onboarding.screen.OnboardingScreenBaseFragment
import onboarding.screen.ScreenOneFragment
import onboarding.screen.ScreenTwoFragment
import app.onboarding4.OnboardingPageFragment
import app.onboarding4.OnboardingViewPagerItem
import app.paywall2.PayWallRepository
import app.prefs3.AppPreferences
import billing.PurchaseManager
import app.remoteconfig3.RemoteConfig
import res.AppIds
import splash.SplashConfigProvider
import app.beauty.support.AnalyticsLogger
import app.beauty.support.restartApp
import app.elroto.VslTemplate4Sdk

class VslTemplate4OnboardingActivity : OnboardingActivity() {

    /**
     * Resolved on first use, for example by getLayoutId or createPages, not when the activity is
     * constructed.
     */
    private val config: OnboardingConfig by lazy {
        VslTemplate4Sdk.getConfig.onboardingConfig
    }

    override fun getLayoutId(): Int {
        return config.layoutId
    }

    override fun getSplashConfigProvider(): AppPreferences {
        return SplashConfigProvider
    }

    private fun launchNextScreen() {
        // Reuses the launching intent's extras when there are any, so whatever they carried is
        // passed on together with the language code.
        val extras = intent.extras ?: BundleBuilder.createEmptyBundle()
        // This local name shadows the config field; here it means the VslTemplate4Sdk object, not
        // the onboarding config.
        val config = VslTemplate4Sdk
        extras.putString(config.languageCodeKey, getSplashConfigProvider().getSelectedLanguage())
        config.onReady(this, extras)
    }

    /**
     * Each flag adds one page, in order 1 to 4, reading fixed indexes 0 to 3 of listOnboarding. A
     * cast fails with ClassCastException if the item at an index is of another kind, and a shorter
     * list throws IndexOutOfBoundsException. With every flag off, the result is empty.
     */
    override fun createPages(): List<OnboardingViewPagerItem> {
        val pages = mutableListOf<OnboardingViewPagerItem>()

        if (RemoteConfig.isEnableOnb1Screen) {
            val cfg = config.listOnboarding[0] as OnboardingConfig.OnboardingItem.OnboardingContent
            val adConfig = NativeAdLoader.buildLfoConfig()
            // The page layout follows the native ad that was preloaded for it
            val fragment: BaseOnboardingFragment =
                when {
                    // Branches are checked in order: hasLfoPreload wins over the three
                    // PRELOAD_KEY_NATIVE_OB1_2FLOOR keys, and with none of them preloaded the page
                    // uses Onboarding15Fragment.
                    NativeAdDisplay.hasLfoPreload() -> Onboarding11Fragment.newInstance(cfg)
                    NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR") -> Onboarding12Fragment.newInstance(
                        cfg
                    )
                    NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") -> Onboarding13Fragment.newInstance(
                        cfg
                    )
                    NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2") -> Onboarding14Fragment.newInstance(
                        cfg
                    )
                    else -> Onboarding15Fragment.newInstance(cfg)
                }
            pages.add(
                OnboardingViewPagerItem(
                    fragment = fragment,
                    pageId = System.nanoTime(),
                    nativeConfig = adConfig,
                    nativeAdHelper = createNativeAdHelper(adConfig)
                )
            )
        }

        if (RemoteConfig.isEnableOnb2Screen) {
            val cfg = config.listOnboarding[1] as OnboardingConfig.OnboardingItem.OnboardingContent
            // The same index 1 goes to both createContentConfigOrLfo and resolveAdCount, together
            // with the page's nativeAdIds; page four passes 3 in the same way.
            val adConfig = NativeAdLoader.createContentConfigOrLfo(
                1,
                cfg.ad.nativeAdIds,
                NativeAdDisplay.resolveAdCount(1)
            )
            val fragment: OnboardingBaseFragment =
                if (NativeAdDisplay.hasLfoPreload()) Onboarding21Fragment.newInstance(cfg)
                else Onboarding22Fragment.newInstance(cfg)
            pages.add(
                OnboardingViewPagerItem(
                    fragment = fragment,
                    pageId = System.nanoTime(),
                    nativeConfig = adConfig,
                    nativeAdHelper = createNativeAdHelper(adConfig)
                )
            )
        }

        if (RemoteConfig.isEnableOnb3Screen) {
            val cfg =
                config.listOnboarding[2] as OnboardingConfig.OnboardingItem.OnboardingAdFullScreen
            // The full-screen ad page has no native config, so createNativeAdHelper is never
            // called for it.
            val fragment = OnboardingAdFragment.newInstance(cfg)
            pages.add(
                OnboardingViewPagerItem(
                    fragment = fragment,
                    pageId = 0,
                    nativeConfig = null,
                    nativeAdHelper = null
                )
            )
        }

        if (RemoteConfig.isEnableOnb4Screen) {
            val cfg = config.listOnboarding[3] as OnboardingConfig.OnboardingItem.OnboardingContent
            val adConfig = NativeAdLoader.createContentConfigOrLfo(
                3,
                cfg.ad.nativeAdIds,
                NativeAdDisplay.resolveAdCount(3)
            )
            // As on page two, only hasLfoPreload decides between the two fragment classes.
            val fragment: OnboardingScreenBaseFragment =
                if (NativeAdDisplay.hasLfoPreload()) ScreenOneFragment.newInstance(cfg)
                else ScreenTwoFragment.newInstance(cfg)

            pages.add(
                OnboardingViewPagerItem(
                    fragment = fragment,
                    pageId = System.nanoTime(),
                    nativeConfig = adConfig,
                    nativeAdHelper = createNativeAdHelper(adConfig)
                )
            )
        }

        return pages
    }

    override fun openNextScreen() {
        AnalyticsLogger.logCompleteObFlow()
        // Billing is shown only when the remote paywall version string contains "after_onboarding"
        // and no purchase is recorded; a user who has purchased always goes straight on.
        val needShowBillingScreen =
            PayWallRepository.getRemoteVersion().contains("after_onboarding")
                    && !PurchaseManager.getInstance().isPurchased()
        if (needShowBillingScreen) {
            // launchNextScreen is not called here; the listener set in onCreate continues the flow
            // once billing reports a purchase, a close or a continue.
            VslBillingActivity.start(this, "after_onboarding")
        } else {
            launchNextScreen()
        }
    }

    override fun getViewPager(): ViewPager {
        return findViewById(AppIds.viewPagerOnboarding)
    }

    /**
     * Looked up on each call; setupContent has already checked that the id exists.
     */
    fun getDotsIndicator(): DotsIndicator {
        return findViewById(AppIds.indicatorPageOnboarding)
    }

    fun resetPages() {
        // Does nothing when hasLfoPreload is true. Otherwise the pages are rebuilt from the
        // current flags and preload state, each fragment is marked ready, and the existing adapter
        // receives the new list. Every fragment must be an OnboardingPageFragment, or the cast
        // throws.
        if (!NativeAdDisplay.hasLfoPreload()) {
            val adapter = pagerAdapter

            val newPages = this.createPages()
            for (page in newPages) {
                (page.fragment as OnboardingPageFragment).markReady()
            }

            adapter.updatePages(newPages)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val sdk = VslTemplate4Sdk
        // restartApp is called if the SDK is either not initialized or not configured, before the
        // base class sets up the screen.
        if (!sdk.isInitialized || !sdk.isConfigured) {
            restartApp()
        }
        super.onCreate(savedInstanceState)

        // Purchase, close and continue all go on to the next screen, so the billing screen
        // opened from onAllPagesDone never stops the flow.
        BillingSdk.setConfigListener(object : ConfigListener {
            override fun onPurchased(source: String) {
                launchNextScreen()
            }

            override fun onClose(source: String) {
                launchNextScreen()
            }

            override fun onContinue(source: String) {
                launchNextScreen()
            }
        })
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Both ids are checked before super.setupContent, so a layout that lacks one fails here
        // with a message naming the missing id.
        if (findViewById<View>(AppIds.viewPagerOnboarding) == null) {
            throw IllegalArgumentException("Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml")
        }
        if (findViewById<View>(AppIds.indicatorPageOnboarding) == null) {
            throw IllegalArgumentException("Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml")
        }

        super.setupContent(savedInstanceState)
        // The indicator is attached only after the base class has set up the pager content.
        getDotsIndicator().attachTo(getViewPager())
    }
}
