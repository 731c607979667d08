package com.elrino.artimindchatbox.classes.main

import android.view.View
import org.robolectric.RuntimeEnvironment
import app.prefs4.PreferenceStore
import com.cyrilix.control.dialog.RateAppEmojiDialog
import com.elrino.artimindchatbox.R
import com.main.coreai.more.pickstyle.PickStyleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings (job 15): the home opens the settings, which show in the saved language and offer the rating. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    private fun settings(): MainActivity {
        val home = Robolectric.buildActivity(PickStyleActivity::class.java).setup().get()
        home.findViewById<View>(R.id.back_button).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun theSettingsShowInTheSavedLanguageAndTheirRateEntryOpensTheRating() {
        PreferenceStore(RuntimeEnvironment.getApplication()).putString("LanguageAppCode", "fr")
        val activity = settings()
        assertEquals("fr", activity.resources.configuration.locales[0].language)

        activity.findViewById<View>(R.id.btnRate).performClick()

        assertTrue(ShadowDialog.getLatestDialog() is RateAppEmojiDialog)
    }

    @Test
    fun inEnglishTheSettingsOfferNoRating() {
        PreferenceStore(RuntimeEnvironment.getApplication()).putString("LanguageAppCode", "en-US")
        assertEquals(View.GONE, settings().findViewById<View>(R.id.btnRate).visibility)
    }
}
