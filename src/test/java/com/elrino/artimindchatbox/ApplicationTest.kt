/*
 * Checks that the application Robolectric creates is the one ArtimindChatBoxApplication.instance
 * holds, and that its start initialised BasePrefers.
 */
package com.elrino.artimindchatbox

import com.elrino.artimindchatbox.utils.BasePrefers
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {
    @Test
    fun startsAsTheManifestSaysAndInitialisesPrefs() {
        val app = RuntimeEnvironment.getApplication()
        // assertSame compares identity, so a second application object would fail.
        assertSame(app, ArtimindChatBoxApplication.instance)
        // BasePrefers throws until the application has initialised it.
        BasePrefers.prefsInstance
    }
}
