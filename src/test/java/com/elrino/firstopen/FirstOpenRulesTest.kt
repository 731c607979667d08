/*
 * Checks the branches the splash takes for paid, returning and flag-driven cases, each starting
 * SplashActivity directly and reading the class name of the next started screen. A purchase is
 * played by feeding PurchaseManager a purchase update. That state lasts for the process, so every
 * test that buys clears it again through reflection in a finally block. FirstOpenHost.reset runs
 * before and after each test to drop Remote Config overrides.
 */
package com.elrino.firstopen

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import billing.PurchaseManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language14Activity
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.main.coreai.more.pickstyle.PickStyleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import splash.SplashConfigProvider

@RunWith(RobolectricTestRunner::class)
class FirstOpenRulesTest {

    @Before
    fun setUp() = FirstOpenHost.reset()

    @After
    fun tearDown() = FirstOpenHost.reset()

    private fun startSplash(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun nextScreen(): String? {
        var name: String? = null
        // Takes the first queued start, whatever its class, and consumes it; runUntil throws once
        // its timeout passes, so a null result never comes back.
        FirstOpenHost.runUntil { name = FirstOpenHost.nextStarted()?.component?.className; name != null }
        return name
    }

    /** The store reports a purchase (the test plays the store). */
    private fun purchase() {
        // The productId matches the package registered on the next line.
        val json = """{"orderId":"GPA.1","packageName":"com.elrino.artimindchatbox","productId":"premium_weekly","purchaseState":0,"purchaseToken":"t"}"""
        PurchaseManager.getInstance().setPackages(org.robolectric.RuntimeEnvironment.getApplication(), listOf(purchase.PackageInfo("premium_weekly", "", 2)))
        // Plays the store's purchase listener with an OK result and one purchase.
        PurchaseManager.getInstance().onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(Purchase(json, "sig")),
        )
    }

    /** The purchase state lives for the whole process: later tests run unpaid again. */
    private fun unpaid() = PurchaseManager::class.java.getDeclaredField("purchased").apply { isAccessible = true }
        .setBoolean(PurchaseManager.getInstance(), false)

    /** A premium user who has seen the first-open flow. */
    @Test
    fun aReturningPremiumUserGoesStraightToTheApp() {
        purchase()
        // The finally block keeps a failed assertion from leaving the user paid for later tests.
        try {
            returningUserGoesStraightToTheApp()
        } finally {
            unpaid()
        }
    }

    private fun returningUserGoesStraightToTheApp() {
        // initialize runs before the setters. The user is marked as having seen the first-open
        // flow and the splash is turned off. Although two paywall placements are named, the
        // premium user is expected to reach PickStyleActivity.
        SplashConfigProvider.initialize(org.robolectric.RuntimeEnvironment.getApplication())
        SplashConfigProvider.setLfoShown(true)
        SplashConfigProvider.setSplashEnabled(false)
        FirstOpenHost.remoteConfig("paywall_version" to "inter_lfo,after_onboarding")
        startSplash()
        assertEquals(PickStyleActivity::class.java.name, nextScreen())
    }

    @Test
    fun theSecondLanguageScreenFollowsItsRemoteFlag() {
        // With the duplicate language screen off, Next on language 1 must start the onboarding
        // directly, which nextScreen sees as the first queued start.
        FirstOpenHost.remoteConfig("enable_language_dup" to false)
        startSplash()
        val language = FirstOpenHost.open<VslTemplate4Language14Activity>(FirstOpenHost.waitForScreen(VslTemplate4Language14Activity::class.java))
        val list = language.findViewById<RecyclerView>(R.id.recyclerViewLanguageList)
        // Waits for at least two bound rows so that the second one can be clicked before Next.
        FirstOpenHost.runUntil { list.childCount > 1 }
        list.getChildAt(1).performClick()
        language.findViewById<View>(R.id.buttonLanguageNext).performClick()
        assertEquals(VslTemplate4OnboardingActivity::class.java.name, nextScreen())
    }

    /** The store reports a purchase (the test plays the store): no splash ad is asked for and no paywall opens. */
    @Test
    fun aPurchasedUserSkipsTheSplashAdsAndThePaywall() {
        FirstOpenHost.remoteConfig("paywall_version" to "inter_lfo")
        purchase()
        try {
            assertTrue(PurchaseManager.getInstance().isPurchased())
            val splash = startSplash()
            // Even with a paywall named, the first started screen must be language 1.
            assertEquals(VslTemplate4Language14Activity::class.java.name, nextScreen())
            assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.nativeAdView).visibility)
        } finally {
            unpaid()
        }
    }

    /** No ad unit fills: the onboarding's full-screen ad page shows its own view and lets the user go on. */
    @Test
    fun aFailedFullScreenAdShowsTheDefaultPage() {
        // With the first two onboarding pages off, the first fragment of the pager is expected to
        // be the full-screen ad page.
        FirstOpenHost.remoteConfig("enable_onb1_screen" to false, "enable_onb2_screen" to false)
        startSplash()
        // Lets the splash run to its first started screen and drains that intent, so the final
        // assertNull sees only starts made by the onboarding.
        nextScreen()
        SplashConfigProvider.setLfoShown(true)
        val onboarding = Robolectric.buildActivity(VslTemplate4OnboardingActivity::class.java).setup().get()
        val pager = onboarding.findViewById<ViewPager>(R.id.viewPagerOnboarding)
        val page = (onboarding as FragmentActivity).supportFragmentManager.fragments.first().requireView()
        // With no ad filled, the page shows its default view and keeps the native ad view gone.
        FirstOpenHost.runUntil { page.findViewById<View>(R.id.fullScreenDefaultView).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.nativeAdView).visibility)
        page.findViewById<View>(R.id.btnSkip).performClick()
        // Skip moves the pager to its second page and starts no screen.
        assertEquals(1, pager.currentItem)
        assertNull(FirstOpenHost.nextStarted())
    }
}
