package com.elrino.firstopen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers of the first-open tests: the app's splash (the launcher) runs the template-4 flow; templates 1 to 3 hand over to the test. */
object FirstOpenHost {
    /** What a template's flow handed to its host at its end. */
    @Volatile
    var handedOver: android.os.Bundle? = null

    /** Opens the app as the launcher does. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private val keys = mutableSetOf<String>()

    /** Remote Config values for this run, over the served ones (`firebase.remoteconfig.<key>`). */
    fun remoteConfig(vararg values: Pair<String, Any>) = values.forEach { (key, value) ->
        keys += key
        System.setProperty("firebase.remoteconfig.$key", value.toString())
    }

    fun reset() {
        handedOver = null
        keys.forEach { System.clearProperty("firebase.remoteconfig.$it") }
        keys.clear()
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
