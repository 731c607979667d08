/*
 * Opens template 3's onboarding directly after applying a config with one language and four pages
 * and registering the hand-over callback. It sets the selected language to fr in AppSingleton, in
 * place of the language screen. The onb5 flag is turned off and applied to template 4's config
 * before the activity is built. The test then checks that the pager holds four pages, advances
 * once per page, and waits until the extras handed to the app carry fr.
 */
package com.elrino.firstopen

import android.content.Intent
import answer.AnswerStore
import androidx.viewpager.widget.ViewPager
import app.config5.LanguageConfig
import app.config5.NativeAdConfig
import app.config5.OnboardingConfig
import app.config5.SplashConfig
import app.config5.SystemConfig
import app.core.AppSingleton
import app.model3.LanguageItem
import app.remoteconfig3.RemoteConfig as Template4RemoteConfig
import com.elrino.artimindchatbox.R
import com.elrino.firstopen.vsltemplate3.VslTemplate3Config
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import components.AppComponents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Template 3's onboarding, opened as its language screen opens it: pages swiped, the flow handed to the app. */
@RunWith(RobolectricTestRunner::class)
class Template3OnboardingTest {

    @Before
    fun setUp() = FirstOpenHost.reset()

    @After
    fun tearDown() = FirstOpenHost.reset()

    @Test
    fun onboardingPagesRunAndHandTheLanguageToTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val ad = NativeAdConfig(List(4) { "ca-app-pub-0000000000000000/000000003$it" }, R.layout.fo_native_ad)
        val content = OnboardingConfig.OnboardingItem.OnboardingContent(R.layout.fo_fragment_onboarding_1, List(5) { R.layout.fo_fragment_onboarding_1 }, ad)
        AppComponents.initialize(app)
        // The config is applied before the activity is built, since the pager's page count is
        // checked against it.
        AppComponents.applyConfig(
            VslTemplate3Config(
                SplashConfig(emptyList(), null, emptyList(), null, null),
                LanguageConfig(R.layout.fo_activity_language, R.layout.fo_item_language, ad, ad, listOf(LanguageItem(null, "fr", "fr")), null),
                OnboardingConfig(
                    R.layout.fo_activity_onboarding,
                    listOf(content, content, OnboardingConfig.OnboardingItem.OnboardingAdFullScreen(R.layout.fo_fragment_onboarding_full_screen, ad), content),
                ),
                SystemConfig(false, false, false),
                AnswerStore(R.layout.fo_activity_question, emptyList()),
            )
        )
        AppComponents.setCallback { _, extras -> FirstOpenHost.handedOver = extras }
        AppSingleton.getInstance().setSelectedLanguage("fr")
        // The shared onboarding base opens template 4's fifth page unless its flag is off.
        FirstOpenHost.remoteConfig("enable_onb5_screen" to false)
        // Activation follows the override and comes before initialize and applyDefaults, so
        // template 4's config sees the flag off.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        Template4RemoteConfig.initialize(app)
        Template4RemoteConfig.applyDefaults(FirebaseRemoteConfig.getInstance())

        val onboarding = FirstOpenHost.open<VslTemplate3OnboardingActivity>(Intent(app, VslTemplate3OnboardingActivity::class.java))
        val pager = onboarding.findViewById<ViewPager>(R.id.viewPagerOnboarding)
        // The full-screen ad page counts as one page, giving four pages for the four items
        // configured.
        assertEquals(4, pager.adapter!!.count)
        repeat(pager.adapter!!.count) { onboarding.nextPage() }

        // Reads the code under AppComponents' own key once the hand-over has arrived.
        FirstOpenHost.runUntil { FirstOpenHost.handedOver != null }
        assertEquals("fr", FirstOpenHost.handedOver!!.getString(AppComponents.languageCodeKey))
    }
}
