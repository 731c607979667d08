package com.elrino.firstopen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.config5.LanguageConfig
import app.config5.NativeAdConfig
import app.config5.OnboardingConfig
import app.config5.SplashConfig
import app.elroto.VslTemplate4Config
import app.model3.LanguageItem
import app.splash.BaseSplashActivity
import com.elrino.artimindchatbox.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Plays the host app's splash (SplashActivity, which opens the home screen and is not in the build yet): the
 * template-4 config the first-open screens read, and the hand-over at the end of the flow, which it records.
 */
class HostSplashActivity : BaseSplashActivity() {
    override fun getLayoutId() = R.layout.fo_activity_splash

    override fun setupContent(savedInstanceState: Bundle?) {}

    override fun handleRemoteConfig(remoteConfig: FirebaseRemoteConfig) {}

    override fun getSplashLanguage(): String? = null

    override fun openNextScreen(context: Context, extras: Bundle?) {
        FirstOpenHost.handedOver = extras ?: Bundle()
    }

    override fun getSplashLogger() = VslTemplate4Config(
        SplashConfig(ids(2), ad(3, R.layout.fo_native_ad_full_screen), ids(5), ad(2, R.layout.fo_native_ad), R.layout.fo_activity_native_full_screen),
        LanguageConfig(
            R.layout.fo_activity_language, R.layout.fo_item_language, ad(4, R.layout.fo_native_ad), ad(4, R.layout.fo_native_ad),
            listOf("en-US", "fr", "hi", "de").map { LanguageItem(null, it, it) }, null,
        ),
        OnboardingConfig(
            R.layout.fo_activity_onboarding,
            listOf(
                OnboardingConfig.OnboardingItem.OnboardingContent(R.layout.fo_fragment_onboarding_1, List(5) { R.layout.fo_fragment_onboarding_1 }, ad(4, R.layout.fo_native_ad)),
                OnboardingConfig.OnboardingItem.OnboardingContent(R.layout.fo_fragment_onboarding_2, List(2) { R.layout.fo_fragment_onboarding_2 }, ad(2, R.layout.fo_native_ad)),
                OnboardingConfig.OnboardingItem.OnboardingAdFullScreen(R.layout.fo_fragment_onboarding_full_screen, ad(4, R.layout.fo_native_ad_full_screen)),
                OnboardingConfig.OnboardingItem.OnboardingContent(R.layout.fo_fragment_onboarding_3, List(2) { R.layout.fo_fragment_onboarding_3 }, ad(2, R.layout.fo_native_ad)),
            ),
        ),
    )

    private fun ids(count: Int) = List(count) { "ca-app-pub-0000000000000000/00000000${10 + it}" }

    private fun ad(count: Int, layout: Int) = NativeAdConfig(ids(count), layout)
}

object FirstOpenHost {
    /** What the flow handed to the host at its end. */
    @Volatile
    var handedOver: Bundle? = null

    /** Remote Config values for this run, from a properties file the setting names. */
    fun remoteConfig(vararg values: Pair<String, Any>) {
        val file = File.createTempFile("remote-config", ".properties")
        file.writeText(values.joinToString("\n") { (key, value) -> "$key=$value" })
        System.setProperty("firebase.remoteconfig.file", file.absolutePath)
    }

    fun reset() {
        handedOver = null
        System.clearProperty("firebase.remoteconfig.file")
    }

    /** Runs the main looper (its clock too) while background work goes on, until the condition holds. */
    fun runUntil(seconds: Int = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting")
    }

    /** The next screen some activity started, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Waits until the flow starts a screen of [type], and gives its intent. */
    fun waitForScreen(type: Class<*>): Intent {
        var found: Intent? = null
        runUntil {
            found = generateSequence { nextStarted() }.firstOrNull { it.component?.className == type.name }
            found != null
        }
        return found!!
    }

    /** Opens the screen the flow started last, as Android would. */
    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
