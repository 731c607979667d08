/*
 * Drives, under Robolectric, two screens that no route in the app opens: the old three-slide
 * onboarding and the interstitial native ad screen. Each test builds the first activity itself. It
 * then follows the intents each screen starts through next, which checks the started component and
 * builds that activity from the same intent, so extras carry over as on a device. No ad fills in
 * these tests, so both flows run their no-fill paths: the slides hide their ad container, and the
 * ad screen's load reports a failure before the screen is launched.
 */
package com.elrino.artimindchatbox.classes.main.onboard

import android.content.Intent
import android.os.Looper
import android.view.View
import app.ads.model.AdCallback
import app.prefs4.PreferenceStore
import ads.nativead.NativeAdWrapper
import com.ads.control.ads.interstitial.nativead.InterstitialNativeAdActivity
import com.ads.control.ads.interstitial.nativead.InterstitialNativeAdRegistry
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.enum_.Keys
import com.elrino.artimindchatbox.classes.main.onboard.fragment.OnBoardingSlide1Fragment
import com.elrino.artimindchatbox.classes.main.onboard.fragment.OnBoardingSlide2Fragment
import com.elrino.artimindchatbox.classes.main.onboard.fragment.OnBoardingSlide3Fragment
import com.elrino.artimindchatbox.classes.main.onboard.slide.OnBoardingSlide1Activity
import com.elrino.artimindchatbox.classes.main.onboard.slide.OnBoardingSlide2Activity
import com.elrino.artimindchatbox.classes.main.onboard.slide.OnBoardingSlide3Activity
import com.main.coreai.more.pickstyle.PickStyleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Host
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Screens of other versions that nothing in the app opens (no route): each starts and goes on as its code says. */
@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest {

    /**
     * Pops the intent most recently started by from off the shadow's queue and asserts it names
     * expected. It then builds and sets up that activity from the intent. A later call on the same
     * activity sees the following started intent, not this one.
     */
    private fun <T : android.app.Activity> next(from: android.app.Activity, expected: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent.component?.className)
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    @Test
    fun theOldOnboardingSlidesGoOnToTheHomeWithNoAdFilling() {
        val slide1 = Robolectric.buildActivity(OnBoardingSlide1Activity::class.java).setup().get()
        // Its pages inflate through the app module's mapper.
        listOf(OnBoardingSlide1Fragment(), OnBoardingSlide2Fragment(), OnBoardingSlide3Fragment()).forEach {
            // commitNow attaches each fragment synchronously, so its view exists for the check on
            // the next line without running the looper.
            slide1.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            assertTrue(it.view != null)
        }
        // Runs work the activity posted during setup, so the ad container's visibility is read
        // only after it has settled.
        shadowOf(Looper.getMainLooper()).idle()
        // No native ad fills: the ad container goes.
        assertEquals(View.GONE, slide1.findViewById<View>(R.id.ctl_ads_container).visibility)
        assertTrue(Host.tap(slide1.findViewById(R.id.tv_action)))
        // The first slide finishes itself as it moves on, so it does not stay under slide two in
        // the task.
        assertTrue(slide1.isFinishing)
        val slide2 = next(slide1, OnBoardingSlide2Activity::class.java)
        assertTrue(Host.tap(slide2.findViewById(R.id.tv_action)))
        val slide3 = next(slide2, OnBoardingSlide3Activity::class.java)
        assertTrue(Host.tap(slide3.findViewById(R.id.tv_action)))

        val home = shadowOf(slide3).nextStartedActivity
        assertEquals(PickStyleActivity::class.java.name, home.component?.className)
        // The and-mask is non-zero only when FLAG_ACTIVITY_CLEAR_TASK is set, which clears the
        // slides from the task under the home screen.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The last slide records in preferences that onboarding was done. The default of false
        // makes a missing key fail the check.
        assertTrue(PreferenceStore(slide3).getBoolean(Keys.FIST_SELECT_ON_BOARDING.name, false))
    }

    @Test
    fun theInterstitialNativeAdScreenClosesOnlyAfterItsCountdown() {
        val host = Robolectric.buildActivity(OnBoardingSlide1Activity::class.java).setup().get()
        var failed = false
        val config = NativeAdWrapper("ca-app-pub-0000000000000000/0000000000", true, false, R.layout.layout_onboard_native)
        // The launch below passes the same key, inter_native, so it names the entry this load
        // used.
        InterstitialNativeAdRegistry.load(host, "inter_native", config, object : InterstitialNativeAdRegistry.AdLoadListener {
            override fun onLoaded(result: M3.AdResult) = Unit
            override fun onFailed() { failed = true }
        })
        // Idling runs the load's callbacks so that failed is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(failed) // no ad fills
        val events = mutableListOf<String>()
        InterstitialNativeAdActivity.launch(host, null, "inter_native", object : AdCallback() {
            override fun onAdClosed() { events += "closed" }
            override fun onAdDismissed() { events += "dismissed" }
        })
        // The launch goes out as an intent started from host, which next picks up to build the ad
        // screen.
        val screen = next(host, InterstitialNativeAdActivity::class.java)
        val close = screen.findViewById<View>(R.id.iconInterstitialNativeClose)
        assertEquals(View.GONE, close.visibility)
        screen.finish() // back before time: the screen stays
        assertFalse(screen.isFinishing)

        // The screen counts its time on the wall clock, the close icon's delay on the main looper.
        Thread.sleep(5_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.VISIBLE, close.visibility)
        assertTrue(Host.tap(close))
        assertTrue(screen.isFinishing)
        // Closing after the countdown reports onAdClosed before onAdDismissed. The list holds each
        // exactly once and in that order, with nothing from the earlier refused finish.
        assertEquals(listOf("closed", "dismissed"), events)
    }
}
