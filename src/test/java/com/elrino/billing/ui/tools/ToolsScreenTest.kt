/*
 * Feeds a two-tool list to Remote Config through a system property, passes the activated config to
 * BillingSdk, opens VslToolsActivity and reads the composed labels. The first tool has a link and
 * the second has an empty direction. The test therefore waits for the first to appear and then
 * checks that the second is absent. The property is process-wide, so tearDown clears it for later
 * tests.
 */
package com.elrino.billing.ui.tools

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import app.sdk.BillingSdk
import com.elrino.firstopen.FirstOpenHost
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.labels

@RunWith(RobolectricTestRunner::class)
class ToolsScreenTest {

    @After
    fun tearDown() {
        System.clearProperty("firebase.remoteconfig.tools_config")
    }

    /** The screen lists the tools of the remote config; a tool with no link to open is left out. */
    @Test
    fun toolsScreenListsTheConfiguredTools() {
        // Each tool fills both %s slots: first the title, then the toolDirection link.
        val tool = """{"isFeature":false,"toolTitle":"%s","toolSubtitle":"Make a collage","imageUrl":"http://127.0.0.1:9/t.png","toolDirection":"%s"}"""
        System.setProperty(
            "firebase.remoteconfig.tools_config",
            """{"listTools":[${tool.format("Collage", "https://127.0.0.1:9/collage")},${tool.format("Broken", "")}]}""",
        )
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // Activation comes first so that the SDK reads the overriding list rather than the served
        // one.
        BillingSdk.updateRemoteConfig(FirebaseRemoteConfig.getInstance())

        val intent = Intent(RuntimeEnvironment.getApplication(), VslToolsActivity::class.java).putExtra("source", "home")
        val screen = Robolectric.buildActivity(VslToolsActivity::class.java, intent).setup().get()

        FirstOpenHost.runUntil { "Collage" in screen.laidOutLabels() }
        assertFalse("Broken" in screen.laidOutLabels())
    }

    /** Lays the screen out (nothing draws here, and a lazy list composes its rows while laid out), then reads it. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun VslToolsActivity.laidOutLabels(): List<String> {
        // The content view's first child is the ComposeView, and its first child is the Compose
        // root that exposes the semantics tree.
        val composeView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val root = composeView.getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        return root.semanticsOwner.unmergedRootSemanticsNode.labels()
    }
}
