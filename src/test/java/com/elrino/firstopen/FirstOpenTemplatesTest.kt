/*
 * Gives each of templates 1 to 3 a hand-made config, applies it through that template's own entry
 * object, and registers a callback that stores the handed-over extras in FirstOpenHost. Each test
 * sets the template's remote flags through flags, opens its first language screen with a plain
 * intent, and picks a language. It then follows the queued starts, opening each screen from its
 * intent. Templates 1 and 2 are followed through four onboarding pages until the hand-over
 * arrives; template 3 stops once its onboarding is started.
 */
package com.elrino.firstopen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import answer.AnswerStore
import app.callback.FirstOpenSdk
import app.config5.LanguageConfig
import app.config5.NativeAdConfig
import app.config5.OnboardingConfig
import app.config5.SplashConfig
import app.config5.SystemConfig
import app.core.AppSingleton
import app.model.VslTemplate3AnswerModel
import app.model3.LanguageItem
import app.vsl.VslTemplate2LanguageModel
import config.ConfigManager
import talmezo.TalmeZo
import com.elrino.artimindchatbox.R
import com.elrino.firstopen.vsltemplate1.VslFOTemplate1Config
import com.elrino.firstopen.vsltemplate1.language.VslFOLanguage1Activity
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.elrino.firstopen.vsltemplate2.VslTemplate2Config
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2Language1Activity
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2Question1Activity
import com.elrino.firstopen.vsltemplate3.VslTemplate3Config
import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3Question1Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import components.AppComponents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.flags.RemoteConfig as Template3Flags
import app.remote.AdConfig as Template1Flags
import app.remoteconfig3.RemoteConfig as Template4Flags
import app.remoteconfigbase.RemoteConfigBase
import ui.language.LanguageModel

/** First-open templates 1 to 3, which no route opens: each opened as a splash would, a language picked, on to the next screen. */
@RunWith(RobolectricTestRunner::class)
class FirstOpenTemplatesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Four ad unit ids, built by appending the index 0 to 3, are shared with the native ad layout
     * by every page and screen below.
     */
    private val ad = NativeAdConfig(List(4) { "ca-app-pub-0000000000000000/000000004$it" }, R.layout.fo_native_ad)
    private val page = OnboardingConfig.OnboardingItem.OnboardingContent(R.layout.fo_fragment_onboarding_1, List(5) { R.layout.fo_fragment_onboarding_1 }, ad)
    private val splash = SplashConfig(emptyList(), null, emptyList(), null, null)
    /**
     * Four pages, the third of them a full-screen ad page, which is why the tests call nextPage
     * four times to get past the last page.
     */
    private val onboarding = OnboardingConfig(R.layout.fo_activity_onboarding, listOf(page, page, OnboardingConfig.OnboardingItem.OnboardingAdFullScreen(R.layout.fo_fragment_onboarding_full_screen, ad), page))

    @Before
    fun setUp() = FirstOpenHost.reset()

    @After
    fun tearDown() = FirstOpenHost.reset()

    /** Template 1: language 1 -> onboarding pages -> the app gets the picked language. */
    @Test
    fun template1LanguageAndOnboardingHandTheLanguageToTheApp() {
        // Only fr gets the display name Français, which is the label that pick matches; the other
        // languages show their code.
        val languages = LanguageConfig(R.layout.fo_activity_language, R.layout.fo_item_language, ad, ad, listOf("en-US", "fr", "hi").map { LanguageModel(null, if (it == "fr") "Français" else it, it) }, null)
        FirstOpenSdk.initialize(app)
        FirstOpenSdk.applyConfig(VslFOTemplate1Config(splash, languages, onboarding, SystemConfig(false, false, false)))
        // The extras bundle handed over at the flow's end is kept for the assertions.
        FirstOpenSdk.setCallback { _, extras -> FirstOpenHost.handedOver = extras }
        // The duplicate language screen is off, so Next on language 1 leads straight to
        // onboarding.
        flags(Template1Flags, "enable_language_dup" to false)

        val language = FirstOpenHost.open<VslFOLanguage1Activity>(Intent(app, VslFOLanguage1Activity::class.java))
        pick(language, "Français")
        language.findViewById<View>(R.id.buttonLanguageNext).performClick()
        val onboarding = FirstOpenHost.open<VslFOOnboardingActivity>(FirstOpenHost.waitForScreen(VslFOOnboardingActivity::class.java))
        repeat(4) { onboarding.nextPage() }
        // The hand-over may land on a later looper turn, so the test polls for it before reading
        // the language code under the SDK's own key.
        FirstOpenHost.runUntil { FirstOpenHost.handedOver != null }
        assertEquals("fr", FirstOpenHost.handedOver!!.getString(FirstOpenSdk.languageCodeKey))
    }

    /** Template 2: language 1 -> the question screen -> onboarding pages -> the app gets the picked language. */
    @Test
    fun template2LanguageQuestionAndOnboardingHandTheLanguageToTheApp() {
        val languages = LanguageConfig(R.layout.fo_activity_language, R.layout.fo_item_language, ad, ad, listOf("en-US", "fr", "hi").map { VslTemplate2LanguageModel(null, if (it == "fr") "Français" else it, it) }, null)
        ConfigManager.initialize(app)
        // Template 2 adds the question layout and two ad configs to the same splash, language,
        // onboarding and system parts.
        ConfigManager.applyConfig(VslTemplate2Config(splash, languages, onboarding, SystemConfig(false, false, false), R.layout.fo_activity_question, ad, ad))
        ConfigManager.setCallback { _, extras -> FirstOpenHost.handedOver = extras }
        flags(TalmeZo, "enable_language_dup" to false)

        val language = FirstOpenHost.open<VslTemplate2Language1Activity>(Intent(app, VslTemplate2Language1Activity::class.java))
        pick(language, "Français")
        language.findViewById<View>(R.id.buttonLanguageNext).performClick()
        val question = FirstOpenHost.open<VslTemplate2Question1Activity>(FirstOpenHost.waitForScreen(VslTemplate2Question1Activity::class.java))
        // Next on the question screen is clicked without choosing an answer.
        question.findViewById<View>(R.id.buttonQuestionNext).performClick()
        val onboarding = FirstOpenHost.open<VslTemplate2OnboardingActivity>(FirstOpenHost.waitForScreen(VslTemplate2OnboardingActivity::class.java))
        repeat(4) { onboarding.nextPage() }
        FirstOpenHost.runUntil { FirstOpenHost.handedOver != null }
        assertEquals("fr", FirstOpenHost.handedOver!!.getString(ConfigManager.languageCodeKey))
    }

    /** Template 3: language 1 -> the question screen (an answer preset) -> onboarding. */
    @Test
    fun template3LanguageAndQuestionLeadToOnboarding() {
        val languages = LanguageConfig(R.layout.fo_activity_language, R.layout.fo_item_language, ad, ad, listOf("en-US", "fr", "hi", "de").map { LanguageItem(null, it, it) }, null)
        // The first answer carries true; this is the preset answer the test relies on to find Next
        // already enabled.
        val answers = listOf(VslTemplate3AnswerModel(R.string.fo_onboarding_title_1, null, true), VslTemplate3AnswerModel(R.string.fo_onboarding_title_2, null, false))
        AppComponents.initialize(app)
        AppComponents.applyConfig(VslTemplate3Config(splash, languages, onboarding, SystemConfig(false, false, false), AnswerStore(R.layout.fo_activity_question, answers)))
        // Native ads on both question screens are turned off, as is the duplicate language screen.
        flags(Template3Flags, "enable_language_dup" to false, "show_205_qes1_n_native" to false, "show_206_qes2_n_native" to false)

        val language = FirstOpenHost.open<VslTemplate3Language1Activity>(Intent(app, VslTemplate3Language1Activity::class.java))
        pick(language, "Français")
        language.findViewById<View>(R.id.buttonLanguageNext).performClick()
        // The picked code is read back from AppSingleton right after Next, before any further
        // screen is opened.
        assertEquals("fr", AppSingleton.getInstance().getSelectedLanguage())

        val question = FirstOpenHost.open<VslTemplate3Question1Activity>(FirstOpenHost.waitForScreen(VslTemplate3Question1Activity::class.java))
        question.findViewById<View>(R.id.buttonQuestionNext).apply { assertTrue(isEnabled) }.performClick()
        // Only the start of the onboarding is checked; the screen itself is not opened.
        FirstOpenHost.waitForScreen(VslTemplate3OnboardingActivity::class.java)
    }

    /** The template's remote flags for this run; the shared onboarding base opens template 4's fifth page unless its flag is off. */
    private fun flags(template: RemoteConfigBase, vararg values: Pair<String, Any>) {
        // The enable_onb5_screen override is written first, so a caller passing the same key
        // overwrites it in the property.
        FirstOpenHost.remoteConfig("enable_onb5_screen" to false, *values)
        // The properties are set before fetchAndActivate so that the activated values include
        // them; template 4's config is initialized before defaults are applied to it.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        Template4Flags.initialize(app)
        // Both configs take the activated values, since the shared onboarding base reads template
        // 4's flag while the template reads its own.
        listOf(template, Template4Flags).forEach { it.applyDefaults(FirebaseRemoteConfig.getInstance()) }
    }

    private fun pick(activity: Activity, label: String) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewLanguageList)
        // Waits for bound rows, then clicks the first attached row whose title equals the label;
        // first throws if no row does.
        FirstOpenHost.runUntil { list.childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleLanguageItem).text == label }.performClick()
    }
}
