/*
 * Runs the template-4 first-open flow end to end through FirstOpenHost. It launches the launcher
 * intent, then for each screen waits until that screen's intent is queued and builds the activity
 * from it, since Robolectric queues starts instead of running them. One test walks language 1,
 * language 2, the onboarding pager and page 5 to PickStyleActivity, and checks that the picked
 * language is kept in two stores. The other test sets the paywall remote flag and closes the
 * paywall. Taps go through click listeners or Compose semantics actions rather than touch events.
 */
package com.elrino.firstopen

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.prefs4.PreferenceStore
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.billing.ui.VslBillingActivity
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language14Activity
import com.elrino.firstopen.vsltemplate4.language.language2.VslTemplate4Language24Activity
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.elrino.firstopen.vsltemplate4.onboarding.ob5.VslTemplate4Onboarding5Activity
import com.main.coreai.more.pickstyle.PickStyleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import splash.SplashConfigProvider

@RunWith(RobolectricTestRunner::class)
class FirstOpenFlowTest {

    /**
     * Resetting on both sides keeps Remote Config overrides and a handed-over bundle from leaking
     * between tests, since both live in process-wide state.
     */
    @Before
    fun setUp() = FirstOpenHost.reset()

    @After
    fun tearDown() = FirstOpenHost.reset()

    /** With the app's own default flags: the launcher (the app's splash) -> language 1 -> language 2 -> onboarding pages -> page 5 -> the home screen. */
    @Test
    fun firstOpenRunsInOrderAndKeepsThePickedLanguage() {
        assertTrue(FirstOpenHost.launch() is SplashActivity)

        val language1 = FirstOpenHost.open<VslTemplate4Language14Activity>(FirstOpenHost.waitForScreen(VslTemplate4Language14Activity::class.java))
        // Picking on the first language screen is enough for it to start the second; only the
        // second screen needs its Next button.
        pick(language1, "Français")
        val language2 = FirstOpenHost.open<VslTemplate4Language24Activity>(FirstOpenHost.waitForScreen(VslTemplate4Language24Activity::class.java))
        pick(language2, "Français")
        language2.findViewById<View>(R.id.buttonLanguageNext).performClick()

        val onboarding = FirstOpenHost.open<VslTemplate4OnboardingActivity>(FirstOpenHost.waitForScreen(VslTemplate4OnboardingActivity::class.java))
        val pager = onboarding.findViewById<ViewPager>(R.id.viewPagerOnboarding)
        // The count is read once when the loop starts, giving one nextPage call per page, so the
        // last call moves past the final page and starts page 5.
        repeat(pager.adapter!!.count) {
            FirstOpenHost.runUntil { pager.adapter!!.count > 0 }
            onboarding.nextPage()
        }

        // No full-screen ad was preloaded, so page 5 opens; with none loading it keeps its skip hidden (README), so the
        // test goes on through the skip's own handler.
        val ob5 = FirstOpenHost.open<VslTemplate4Onboarding5Activity>(FirstOpenHost.waitForScreen(VslTemplate4Onboarding5Activity::class.java))
        ob5.findViewById<View>(R.id.txtSkipAd).performClick()
        val home = FirstOpenHost.waitForScreen(PickStyleActivity::class.java)
        // The home screen must be started with from_splash set, and the code fr must be kept both
        // in SplashConfigProvider and under the LanguageAppCode preference.
        assertTrue(home.getBooleanExtra("from_splash", false))
        assertFalse(FirstOpenHost.open<PickStyleActivity>(home).isFinishing)
        assertEquals("fr", SplashConfigProvider.getSelectedLanguage())
        assertEquals("fr", PreferenceStore(RuntimeEnvironment.getApplication()).getString("LanguageAppCode"))
    }

    /** An unpaid user meets the paywall the remote flag names; closing it goes on to the language screen. */
    @Test
    fun closingThePaywallGoesOn() {
        // With paywall_version set to inter_lfo, the splash is expected to start
        // VslBillingActivity before the language screen.
        FirstOpenHost.remoteConfig("paywall_version" to "inter_lfo")
        FirstOpenHost.launch()
        val paywall = FirstOpenHost.open<VslBillingActivity>(FirstOpenHost.waitForScreen(VslBillingActivity::class.java))
        click(paywall, "Close Billing Screen")
        // The close action finishes the paywall at once, and the language screen is started after
        // it.
        assertTrue(paywall.isFinishing)
        FirstOpenHost.waitForScreen(VslTemplate4Language14Activity::class.java)
    }


    private fun pick(activity: android.app.Activity, label: String) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewLanguageList)
        // Rows are bound on a later looper turn, so the list can be empty right after setup. The
        // match is on the exact title text among attached rows only, and first throws if no row
        // matches.
        FirstOpenHost.runUntil { list.childCount > 0 }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.titleLanguageItem).text == label }
        row.performClick()
    }

    /** Taps the Compose node with [description], as a user would. */
    private fun click(activity: android.app.Activity, description: String) {
        FirstOpenHost.runUntil { node(activity, description) != null }
        // The node is looked up again after the wait and its OnClick action is invoked directly,
        // which runs the same handler a tap would without any touch event.
        node(activity, description)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun node(activity: android.app.Activity, description: String): SemanticsNode? {
        // The as? cast gives null while the content view does not yet hold a Compose root, so
        // click keeps polling instead of throwing.
        val compose = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as? ViewRootForTest
            ?: return null
        // Searches the unmerged tree depth-first for the first node whose content description list
        // holds exactly the given string and that also has a click action.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null) node
            else node.children.firstNotNullOfOrNull(::find)
        return find(compose.semanticsOwner.unmergedRootSemanticsNode)
    }
}
